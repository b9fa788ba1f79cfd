/*
 * Wires a SearchFilterPop's views from a source view. The constructor looks up the RecyclerView
 * and the confirm TextView by id, stores them in the target's fields and sends confirm clicks to
 * target.onViewClicked through a debouncing listener. unbind undoes all of this and may run only
 * once.
 */
package cn.com.dordanor.beefrog.popWin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class SearchFilterPop_ViewBinding implements Unbinder {
  private SearchFilterPop target;

  /**
   * Kept so unbind can still detach the confirm view's click listener after the target's confirm
   * field has been nulled.
   */
  private View confirmView;

  @UiThread
  public SearchFilterPop_ViewBinding(final SearchFilterPop target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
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
    SearchFilterPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
