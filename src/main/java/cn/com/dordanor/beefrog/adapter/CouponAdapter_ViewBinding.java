/*
 * Wires three TextViews of a coupon item view into the target's price, couponInfo and time fields,
 * and undoes this in unbind. The constructor is marked for the UI thread, and after one unbind the
 * target no longer holds the views.
 */
package cn.com.dordanor.beefrog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class CouponAdapter_ViewBinding implements Unbinder {
  private CouponAdapter target;

  @UiThread
  public CouponAdapter_ViewBinding(CouponAdapter target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.couponInfo = Utils.findRequiredViewAsType(source, R.id.couponInfo, "field 'couponInfo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.couponInfo = null;
    target.time = null;
  }
}
