/*
 * Binds each view field of a CarGoodsInfoSelectActivity to the view with the matching id under a
 * source view, and clears the fields again on unbind. The constructor must run after the layout
 * exists, since every lookup is required. unbind may run once only, and any later call throws
 * IllegalStateException.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.view.hylview.HylGridView;

public class CarGoodsInfoSelectActivity_ViewBinding<T extends CarGoodsInfoSelectActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing under source or its view is not of the
   * stated class. The quoted text names the field in that error.
   */
  public CarGoodsInfoSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", HylGridView.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'weightLayout'", LinearLayout.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridView2'", HylGridView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.grid1Text = Utils.findRequiredViewAsType(source, R.id.tv_gridview1, "field 'grid1Text'", TextView.class);
    target.grid2Text = Utils.findRequiredViewAsType(source, R.id.tv_gridview2, "field 'grid2Text'", TextView.class);
    target.volumeEdit = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'volumeEdit'", EditText.class);
    target.weightEdit = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'weightEdit'", EditText.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'volumeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already spent, so a second unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.weightLayout = null;
    target.gridView2 = null;
    target.titleView = null;
    target.grid1Text = null;
    target.grid2Text = null;
    target.volumeEdit = null;
    target.weightEdit = null;
    target.volumeLayout = null;

    // Dropping the reference releases the activity and arms the check above for any repeat call.
    this.target = null;
  }
}
