/*
 * Serves the ButterKnife.bind call in TeamWorkAdapter.convert: it finds the img and storeName
 * views in a row and writes them into the adapter's fields, and unbind clears both once.
 */
package cn.com.dordanor.beefrog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class TeamWorkAdapter_ViewBinding implements Unbinder {
  private TeamWorkAdapter target;

  @UiThread
  public TeamWorkAdapter_ViewBinding(TeamWorkAdapter target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    // Each new bind replaces the previous row's views in these same two fields.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWorkAdapter target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.storeName = null;
  }
}
