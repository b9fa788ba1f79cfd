/*
 * Binds PayGoodsSuccessActivity's toolbar, title, three clickable views and three text fields from
 * a root view. The back image, home button and order button each get a debounced listener that
 * forwards the tapped view to onClick, which tells them apart by id. unbind, allowed once, nulls
 * the fields and detaches those listeners.
 */
package cn.com.dordanor.beefrog.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class PayGoodsSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PayGoodsSuccessActivity target;

  /**
   * The three views below are kept only to detach their listeners in unbind: the back image, the
   * home button and the order button, in that order.
   */
  private View view2131296612;

  private View view2131296355;

  private View view2131296361;

  @UiThread
  public PayGoodsSuccessActivity_ViewBinding(PayGoodsSuccessActivity target) {
    // The decor view covers the whole window, so each id may be anywhere in the window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGoodsSuccessActivity_ViewBinding(final PayGoodsSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "field 'btHome' and method 'onClick'");
    target.btHome = Utils.castView(view, R.id.bt_home, "field 'btHome'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order, "field 'btOrder' and method 'onClick'");
    target.btOrder = Utils.castView(view, R.id.bt_order, "field 'btOrder'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views need no listener, so they are bound straight to their fields.
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGoodsSuccessActivity target = this.target;
    // A second call throws rather than reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.mLeftImg = null;
    target.btHome = null;
    target.btOrder = null;
    target.consignee = null;
    target.address = null;
    target.price = null;

    // Detaching the listeners releases the anonymous callbacks, each of which holds a reference to
    // the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
