/*
 * Binds one SimpleDraweeView from an item view into the target's img field, and unbind releases
 * it; the constructor does the lookup, and unbind can succeed only once.
 */
package cn.com.dordanor.beefrog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.dordanor.beefrog.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class BrandStreetTopAdapter_ViewBinding implements Unbinder {
  private BrandStreetTopAdapter target;

  @UiThread
  public BrandStreetTopAdapter_ViewBinding(BrandStreetTopAdapter target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or holds a view of another class; the quoted
    // text only names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandStreetTopAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
