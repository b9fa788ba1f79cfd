/*
 * Binds the two price EditTexts of SearchFilterPop.HeaderHolder. The constructor looks up lowPrice
 * and heightPrice in the given view and throws if either is missing or is not an EditText. unbind
 * clears both fields and drops the target; it may run only once, and a second call throws
 * IllegalStateException.
 */
package cn.com.dordanor.beefrog.popWin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

public class SearchFilterPop$HeaderHolder_ViewBinding implements Unbinder {
  private SearchFilterPop.HeaderHolder target;

  @UiThread
  public SearchFilterPop$HeaderHolder_ViewBinding(SearchFilterPop.HeaderHolder target, View source) {
    this.target = target;

    target.lowPrice = Utils.findRequiredViewAsType(source, R.id.lowPrice, "field 'lowPrice'", EditText.class);
    target.heightPrice = Utils.findRequiredViewAsType(source, R.id.heightPrice, "field 'heightPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterPop.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lowPrice = null;
    target.heightPrice = null;
  }
}
