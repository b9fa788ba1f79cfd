/*
 * Assigns the view found under R.id.tv, cast to TextView, to the target's tv field, and sets that
 * field back to null in unbind, which throws if the bindings were already cleared.
 */
package cn.com.dordanor.beefrog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class SearchFilterItemAdapter_ViewBinding implements Unbinder {
  private SearchFilterItemAdapter target;

  @UiThread
  public SearchFilterItemAdapter_ViewBinding(SearchFilterItemAdapter target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated call fails the check above.
    this.target = null;

    target.tv = null;
  }
}
