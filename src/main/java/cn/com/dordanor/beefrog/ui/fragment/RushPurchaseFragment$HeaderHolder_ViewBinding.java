/*
 * Fills a RushPurchaseFragment list header's HeaderHolder with its banner pager, time text and
 * countdown view, all looked up by id in the header view. HeaderHolder's constructor reaches this
 * binding through ButterKnife.bind. unbind nulls all three fields and may run only once. A missing
 * or wrongly typed view fails here, with the field named.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;
import cn.com.dordanor.beefrog.view.timer.GoodsDetailTimerView;

import com.jude.rollviewpager.RollPagerView;

public class RushPurchaseFragment$HeaderHolder_ViewBinding implements Unbinder {
  private RushPurchaseFragment.HeaderHolder target;

  @UiThread
  public RushPurchaseFragment$HeaderHolder_ViewBinding(RushPurchaseFragment.HeaderHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RollPagerView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", GoodsDetailTimerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushPurchaseFragment.HeaderHolder target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.timeText = null;
    target.timerView = null;
  }
}
