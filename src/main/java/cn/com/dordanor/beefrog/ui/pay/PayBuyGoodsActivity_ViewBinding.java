/*
 * Binds PayBuyGoodsActivity's toolbar, title, back image, price text and pay button from a root
 * view. Taps on the back image and the pay button go to its onClick through debounced listeners.
 * unbind may run only once; it nulls the bound fields and detaches both listeners.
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

public class PayBuyGoodsActivity_ViewBinding implements Unbinder {
  private PayBuyGoodsActivity target;

  /**
   * Held only so unbind can detach the back image's listener. view2131296362 does the same for the
   * pay button.
   */
  private View view2131296612;

  private View view2131296362;

  @UiThread
  public PayBuyGoodsActivity_ViewBinding(PayBuyGoodsActivity target) {
    // Without an explicit root, lookups run over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBuyGoodsActivity_ViewBinding(final PayBuyGoodsActivity target, View source) {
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
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The pay button's view is looked up once and used both for the btPay field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBuyGoodsActivity target = this.target;
    // Fails on a second call, because the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.mLeftImg = null;
    target.price = null;
    target.btPay = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
