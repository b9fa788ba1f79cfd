/*
 * Wires MineFragment's views and click handlers by resource id. The constructor looks up each
 * required view in source and assigns ten display fields on the target. It also attaches a
 * debounced listener to eleven buttons, and every listener forwards the clicked view to
 * target.onViewClicked. The target and the button views are kept so that unbind() can null the
 * fragment's fields and detach every listener. unbind works once: the first call clears target,
 * and any later call throws.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MineFragment target;

  /**
   * Button views are held only so unbind can remove their listeners; the fragment itself has no
   * fields for them.
   */
  private View btOrderAllView;

  private View btOrderPayView;

  private View btOrderShipView;

  private View btOrderTakeView;

  private View btCouponView;

  private View btCollectionView;

  private View btFootprintView;

  private View btMsgView;

  private View btMyInfoView;

  private View btSettingView;

  private View btServiceView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or has the
   * wrong type, and the quoted text names the field or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each button lookup in turn, then stored into the matching field.
    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_couponCount, "field 'tvCouponCount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_payCount, "field 'tvPayCount'", TextView.class);
    target.tvShipCount = Utils.findRequiredViewAsType(source, R.id.tv_shipCount, "field 'tvShipCount'", TextView.class);
    target.tvTakeCount = Utils.findRequiredViewAsType(source, R.id.tv_takeCount, "field 'tvTakeCount'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msgCount, "field 'tvMsgCount'", TextView.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_serviceTel, "field 'tvServiceTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_orderAll, "method 'onViewClicked'");
    btOrderAllView = view;
    // ButterKnife's debouncing listener ignores further clicks on all such listeners until a reset
    // posted to the main thread runs, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_orderPay, "method 'onViewClicked'");
    btOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_orderShip, "method 'onViewClicked'");
    btOrderShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_orderTake, "method 'onViewClicked'");
    btOrderTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_coupon, "method 'onViewClicked'");
    btCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_collection, "method 'onViewClicked'");
    btCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_footprint, "method 'onViewClicked'");
    btFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_msg, "method 'onViewClicked'");
    btMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_myInfo, "method 'onViewClicked'");
    btMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding: the service button, whose handler may place a call.
    view = Utils.findRequiredView(source, R.id.bt_service, "method 'onViewClicked'");
    btServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor; runs on a bound instance only.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // After this, MineFragment.refresh sees ivHeader as null and returns without touching views.
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvBalance = null;
    target.tvPoints = null;
    target.tvCouponCount = null;
    target.tvPayCount = null;
    target.tvShipCount = null;
    target.tvTakeCount = null;
    target.tvMsgCount = null;
    target.tvServiceTel = null;

    // Detaching the anonymous listeners drops their captured reference to the fragment; each
    // button field is then nulled too.
    btOrderAllView.setOnClickListener(null);
    btOrderAllView = null;
    btOrderPayView.setOnClickListener(null);
    btOrderPayView = null;
    btOrderShipView.setOnClickListener(null);
    btOrderShipView = null;
    btOrderTakeView.setOnClickListener(null);
    btOrderTakeView = null;
    btCouponView.setOnClickListener(null);
    btCouponView = null;
    btCollectionView.setOnClickListener(null);
    btCollectionView = null;
    btFootprintView.setOnClickListener(null);
    btFootprintView = null;
    btMsgView.setOnClickListener(null);
    btMsgView = null;
    btMyInfoView.setOnClickListener(null);
    btMyInfoView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    btServiceView.setOnClickListener(null);
    btServiceView = null;
  }
}
