/*
 * Wires RechargeActivity to its layout. Four views are looked up by id and assigned to the
 * activity's fields, and the bank text and the next button get debounced click listeners that call
 * clickSelectBank and clickRecharge. The two clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;
  
  private View selectBankView;
  
  private View nextView;
  
  public RechargeActivity_ViewBinding(final T target, final View source) {
    this.target = target;
    
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    View view;
    // The bank text is both a field and a click target, so it is fetched once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'selectBankText' and method 'clickSelectBank'");
    target.selectBankText = Utils.castView(view, R.id.tv_select_bank, "field 'selectBankText'", TextView.class);
    selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectBank();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'moneyEdit'", EditText.class);
    // btn_next has no field on the activity and is used only for its click.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickRecharge'");
    this.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.selectBankText = null;
    target.gridView = null;
    target.moneyEdit = null;

    selectBankView.setOnClickListener(null);
    selectBankView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
