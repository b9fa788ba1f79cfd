/*
 * Binds SecurityActivity's views from a root view into the activity's fields and sends taps on the
 * change-password, security and left-image views to its onViewClicked through debounced listeners.
 * unbind may run only once. It nulls the bound fields and detaches those three listeners.
 */
package cn.com.dordanor.beefrog.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind. A null value marks the bindings as already
   * released.
   */
  private SecurityActivity target;

  /**
   * This view and the next two are kept only so unbind can detach their click listeners after the
   * activity's own fields are cleared.
   */
  private View btChangePwdView;

  private View btSecurityView;

  private View mLeftImgView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must sit
    // somewhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_changePwd, "field 'btChangePwd' and method 'onViewClicked'");
    target.btChangePwd = Utils.castView(view, R.id.bt_changePwd, "field 'btChangePwd'", TextView.class);
    btChangePwdView = view;
    // The listener is debounced, so a burst of taps reaches onViewClicked once. The security and
    // left-image views share the same method, and each passes the tapped view along as the only
    // thing that tells the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_security, "field 'btSecurity' and method 'onViewClicked'");
    target.btSecurity = Utils.castView(view, R.id.bt_security, "field 'btSecurity'", TextView.class);
    btSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onViewClicked'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    mLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.parentLay = null;
    target.btChangePwd = null;
    target.btSecurity = null;
    target.mLeft = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;

    // Listeners are removed after the fields are cleared. The stored view references let this work
    // even though target's fields are already null.
    btChangePwdView.setOnClickListener(null);
    btChangePwdView = null;
    btSecurityView.setOnClickListener(null);
    btSecurityView = null;
    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
  }
}
