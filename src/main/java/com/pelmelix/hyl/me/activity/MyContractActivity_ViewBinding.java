/*
 * Connects MyContractActivity's twelve view fields to views under a given root, and later clears
 * them. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with a
 * message naming the field if the view is missing or of the wrong type. unbind nulls every field
 * and then drops the target, so it can succeed only once.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class MyContractActivity_ViewBinding<T extends MyContractActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  protected T target;

  public MyContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id is read from R, and the view is cast to the field's declared type.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyNameText'", TextView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeText'", TextView.class);
    target.beginTimeText = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'beginTimeText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeText'", TextView.class);
    target.saleMsgText = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'saleMsgText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
    target.IdNumberText = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'IdNumberText'", TextView.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.ll_supplementary_agreement, "field 'agreementLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call, made after target was nulled, ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusText = null;
    target.companyNameText = null;
    target.codeText = null;
    target.beginTimeText = null;
    target.endTimeText = null;
    target.saleMsgText = null;
    target.nameText = null;
    target.phoneText = null;
    target.IdNumberText = null;
    target.agreementLayout = null;
    target.scrollView = null;
    target.titleView = null;

    // Dropping the target makes later unbind calls fail at the check above.
    this.target = null;
  }
}
