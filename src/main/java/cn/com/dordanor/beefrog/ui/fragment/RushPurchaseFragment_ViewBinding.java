/*
 * Sets a RushPurchaseFragment's refresh layout and RecyclerView from the views with the matching
 * ids in its root view, and unbind clears both. A missing view, or one with an unexpected type,
 * makes the constructor throw with the field named.
 */
package cn.com.dordanor.beefrog.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class RushPurchaseFragment_ViewBinding implements Unbinder {
  private RushPurchaseFragment target;

  @UiThread
  public RushPurchaseFragment_ViewBinding(RushPurchaseFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushPurchaseFragment target = this.target;
    // Only one unbind may run; after it, target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
  }
}
