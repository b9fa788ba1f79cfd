/*
 * Attaches ChangePwdActivity's title, toolbar, back image, three password fields and submit button
 * to its fields by id. Back and submit clicks go to onViewClicked through debouncing listeners.
 * unbind nulls every field, detaches both listeners and may be called only once.
 */
package cn.com.dordanor.beefrog.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * The views that carry listeners are kept here so unbind can still reach them after it has
   * nulled the activity's fields.
   */
  private View mLeftImgView;

  private View btSubmitView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // An activity binds against its window's decor view, so each id is searched for in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws it
    // when the view has the wrong type, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onViewClicked'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    mLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edOldPwd = Utils.findRequiredViewAsType(source, R.id.ed_oldPwd, "field 'edOldPwd'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_newPwd, "field 'edNewPwd'", EditText.class);
    target.edConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ed_confirmPwd, "field 'edConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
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
    ChangePwdActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mLeftImg = null;
    target.edOldPwd = null;
    target.edNewPwd = null;
    target.edConfirmPwd = null;
    target.btSubmit = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners hold
    // through these views.
    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
