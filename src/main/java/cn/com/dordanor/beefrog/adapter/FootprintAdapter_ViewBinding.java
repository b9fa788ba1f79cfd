/*
 * Looks up a time TextView and a nested RecyclerView in one footprint item view and stores them in
 * the target; unbind first drops its own reference to the target, then nulls both fields so the
 * views are no longer held.
 */
package cn.com.dordanor.beefrog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class FootprintAdapter_ViewBinding implements Unbinder {
  private FootprintAdapter target;

  @UiThread
  public FootprintAdapter_ViewBinding(FootprintAdapter target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The string argument only names the field in the error thrown when the id is missing or the
    // view has the wrong class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.mRecyclerView = null;
  }
}
