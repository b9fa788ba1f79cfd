/*
 * Binds the erjiname TextView and the nested mRecyclerView from a classify item view into the
 * target, and clears them in unbind. Unbinding is one-shot: the target reference is nulled before
 * the fields, so any later call sees null and throws.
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

public class GoodsClassifyTwoAdapter_ViewBinding implements Unbinder {
  private GoodsClassifyTwoAdapter target;

  @UiThread
  public GoodsClassifyTwoAdapter_ViewBinding(GoodsClassifyTwoAdapter target, View source) {
    this.target = target;

    target.erjiname = Utils.findRequiredViewAsType(source, R.id.erjiname, "field 'erjiname'", TextView.class);
    // Both lookups throw during construction if the id is absent or the view class differs, so the
    // layout and the field types must match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyTwoAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erjiname = null;
    target.mRecyclerView = null;
  }
}
