package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class MyContractActivity_ViewBinding<T extends MyContractActivity> implements Unbinder {
  protected T target;

  public MyContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusText = b.a(source, R.id.tv_status, "field 'statusText'", TextView.class);
    target.companyNameText = b.a(source, R.id.tv_company_name, "field 'companyNameText'", TextView.class);
    target.codeText = b.a(source, R.id.tv_code, "field 'codeText'", TextView.class);
    target.beginTimeText = b.a(source, R.id.tv_begin_time, "field 'beginTimeText'", TextView.class);
    target.endTimeText = b.a(source, R.id.tv_end_time, "field 'endTimeText'", TextView.class);
    target.saleMsgText = b.a(source, R.id.tv_sale, "field 'saleMsgText'", TextView.class);
    target.nameText = b.a(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.phoneText = b.a(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
    target.IdNumberText = b.a(source, R.id.tv_id_number, "field 'IdNumberText'", TextView.class);
    target.agreementLayout = b.a(source, R.id.ll_supplementary_agreement, "field 'agreementLayout'", LinearLayout.class);
    target.scrollView = b.a(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titleView = b.a(source, R.id.titleview, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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

    this.target = null;
  }
}
