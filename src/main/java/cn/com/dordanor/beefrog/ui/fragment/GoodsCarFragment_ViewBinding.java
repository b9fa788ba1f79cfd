/*
 * Binds GoodsCarFragment's title bar, price summary, list, refresh layout and footer bar views by
 * id into its fields. Three of them, mRight, selectAll and buyNow, are hooked to onViewClicked
 * through debouncing listeners. A missing id or a wrong view type throws IllegalStateException in
 * the constructor. unbind may run only once: it nulls every bound field and then detaches the
 * three listeners through the views kept in view2131296618, view2131296772 and view2131296364.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class GoodsCarFragment_ViewBinding implements Unbinder {
  private GoodsCarFragment target;

  /**
   * Holds the mRight view so unbind can remove its listener.
   */
  private View view2131296618;

  /**
   * Holds the selectAll view for the same purpose.
   */
  private View view2131296772;

  /**
   * Holds the buyNow view for the same purpose.
   */
  private View view2131296364;

  @UiThread
  public GoodsCarFragment_ViewBinding(final GoodsCarFragment target, View source) {
    this.target = target;

    View view;
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The untyped lookup is used because the one view is both cast into the field and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", TextView.class);
    view2131296618 = view;
    // All three listeners call the same onViewClicked with the clicked view, so that method has to
    // tell the three apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.expressText = Utils.findRequiredViewAsType(source, R.id.expressText, "field 'expressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLay = Utils.findRequiredViewAsType(source, R.id.priceLay, "field 'priceLay'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLeft and footerBar are looked up last; where they come in this sequence has no effect,
    // since each lookup is independent.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.footerBar = Utils.findRequiredViewAsType(source, R.id.footer_bar, "field 'footerBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCarFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImg = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.toolbar = null;
    target.expressText = null;
    target.priceText = null;
    target.price = null;
    target.priceLay = null;
    target.recyclerView = null;
    target.refresh = null;
    target.parentLay = null;
    target.selectAll = null;
    target.buyNow = null;
    target.mLeft = null;
    target.footerBar = null;

    // The listeners are removed after the fields are nulled, which works because the kept views
    // are used rather than the target's fields.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
