/*
 * Wires an activity's fields and its back-button click to views found under a given root, and
 * undoes all of it in unbind. The constructor looks up each required view by id, stores it in the
 * activity's package-visible fields and keeps the clicked view so unbind can detach its listener.
 * unbind then clears everything and may be called only once.
 */
package cn.com.dordanor.beefrog.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

import im.delight.android.webview.AdvancedWebView;

public class MyWebActivity_ViewBinding implements Unbinder {
  private MyWebActivity target;

  private View mLeftImgClickView;

  @UiThread
  public MyWebActivity_ViewBinding(MyWebActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebActivity_ViewBinding(final MyWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or of another type,
    // rather than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", AdvancedWebView.class);
    // Kept in a field only so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onViewClicked'");
    mLeftImgClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mWebView = null;

    // Detaching the listener drops the view's reference to the activity held through the anonymous
    // class.
    mLeftImgClickView.setOnClickListener(null);
    mLeftImgClickView = null;
  }
}
