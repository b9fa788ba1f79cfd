/*
 * Connects a GoodsDetailActivity's fields to the views of its layout and routes seven clickable
 * views to its onViewClicked method. Plain fields are looked up by id and cast. Each clickable
 * view is also kept in a private field of this binding, so that unbind can take its listener off
 * again. unbind first nulls every activity field, then removes the seven listeners; it may run
 * only once.
 */
package cn.com.dordanor.beefrog.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.view.MyScrollView;
import cn.com.dordanor.beefrog.view.timer.GoodsDetailTimerView;

import com.jude.rollviewpager.RollPagerView;

import im.delight.android.webview.AdvancedWebView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept only for unbind: each holds one clickable view whose listener must be removed. They
   * follow the click-wiring order below.
   */
  private View view2131230990;
  private View view2131230894;
  private View view2131230896;
  private View view2131230898;
  private View view2131230901;
  private View view2131230875;
  private View view2131230891;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast and the listener setup.
    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view is of another type.
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // Clickable views are first found as plain Views, so the error message can name both the field
    // and the method, and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.mRightImg, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    view2131230990 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then calls onViewClicked with the clicked view. The activity tells the buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar text views and the layout containers, bound without listeners.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // Banner, name, price and countdown views of the goods header, bound without listeners.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RollPagerView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.oldPriceText = Utils.findRequiredViewAsType(source, R.id.oldPriceText, "field 'oldPriceText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", TextView.class);
    target.monthSoldCount = Utils.findRequiredViewAsType(source, R.id.monthSoldCount, "field 'monthSoldCount'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", GoodsDetailTimerView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.priceUnit, "field 'priceUnit'", TextView.class);
    target.goodsRush = Utils.findRequiredViewAsType(source, R.id.goodsRush, "field 'goodsRush'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // chooseType is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.chooseType, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = Utils.castView(view, R.id.chooseType, "field 'chooseType'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Web view and containers, bound without listeners.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", AdvancedWebView.class);
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // bt_buyCar and bt_collection are LinearLayouts that act as buttons, each forwarding its
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_buyCar, "field 'btBuyCar' and method 'onViewClicked'");
    target.btBuyCar = Utils.castView(view, R.id.bt_buyCar, "field 'btBuyCar'", LinearLayout.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_collection, "field 'btCollection' and method 'onViewClicked'");
    target.btCollection = Utils.castView(view, R.id.bt_collection, "field 'btCollection'", LinearLayout.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is kept as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // addCar and buyNow are TextViews that forward their clicks to onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.addCar, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.addCar, "field 'addCar'", TextView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    target.couponLay = Utils.findRequiredViewAsType(source, R.id.couponLay, "field 'couponLay'", LinearLayout.class);
    // view is also kept as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bottom_lay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottom_lay'", RelativeLayout.class);
    target.soldOut = Utils.findRequiredViewAsType(source, R.id.soldOut, "field 'soldOut'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", CheckBox.class);
    // Last of the seven click sources. Its view goes into the final stored field.
    view = Utils.findRequiredView(source, R.id.bt_coupon, "field 'btCoupon' and method 'onViewClicked'");
    target.btCoupon = Utils.castView(view, R.id.bt_coupon, "field 'btCoupon'", TextView.class);
    view2131230891 = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind throws before anything is touched, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound activity field, clickable ones included. The stored copies below still
    // point at the views.
    target.mLeftImg = null;
    target.mTitle = null;
    target.mRightImg = null;
    target.mLeft = null;
    target.mRight = null;
    target.toolbar = null;
    target.scrollView = null;
    target.banner = null;
    target.goodsName = null;
    target.oldPriceText = null;
    target.price = null;
    target.oldPrice = null;
    target.monthSoldCount = null;
    target.timerView = null;
    target.priceUnit = null;
    target.goodsRush = null;
    target.timeText = null;
    target.coupon = null;
    target.express = null;
    target.address = null;
    target.chooseType = null;
    target.mWebView = null;
    target.parentLay = null;
    target.constraintLayout = null;
    target.btBuyCar = null;
    target.btCollection = null;
    target.line = null;
    target.addCar = null;
    target.buyNow = null;
    target.bottomBar = null;
    target.couponLay = null;
    target.view = null;
    target.bottom_lay = null;
    target.soldOut = null;
    target.collection = null;
    target.btCoupon = null;

    // Takes each click listener off through the stored view and then drops that reference, so the
    // views no longer point back to the activity through the listeners.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
