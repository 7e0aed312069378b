/*
 * Wires WriteBankMsgActivity's layout into its eight view fields and attaches debounced click
 * listeners to the expiry field and the next button, which call clickTime and clickBinding. Unbind
 * clears the fields and the listeners. Lookup failures throw while the binding is being built, so
 * a layout missing any bound id fails then rather than on the first click.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.view.BindCardGetMsgLayout;
import com.pelmelix.hyl.view.baseview.TitleView;

public class WriteBankMsgActivity_ViewBinding<T extends WriteBankMsgActivity> implements Unbinder {
  protected T target;

  private View etTimeView;

  private View btnNextView;

  public WriteBankMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", EditText.class);
    View view;
    // The expiry field is both a bound field and a click target, so it is looked up once as a
    // plain View, then cast to EditText for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'timeEdit' and method 'clickTime'");
    target.timeEdit = Utils.castView(view, R.id.et_time, "field 'timeEdit'", EditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickTime();
      }
    });
    target.ccv2Edit = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'ccv2Edit'", EditText.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'smsLayout'", BindCardGetMsgLayout.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLayout'", AgreementLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'creditLayout'", LinearLayout.class);
    target.cardTypeText = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'cardTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickBinding'");
    btnNextView = view;
    // The debounce keeps a double tap on the next button from running clickBinding twice in one
    // pass, which would send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBinding();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.phoneEdit = null;
    target.timeEdit = null;
    target.ccv2Edit = null;
    target.smsLayout = null;
    target.agreementLayout = null;
    target.creditLayout = null;
    target.cardTypeText = null;

    etTimeView.setOnClickListener(null);
    etTimeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
