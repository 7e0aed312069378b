/*
 * Connects ForgetPwdActivity to its layout. The constructor finds the five required views by id
 * and puts them in the target's fields. It also sends OK button taps to clickSetPswd through a
 * debouncing listener, so quick double taps do not send two requests. unbind clears the fields and
 * the listener, and throws IllegalStateException if it is called again.
 */
package com.pelmelix.hyl.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the OK button.
   */
  private View btnOkView;

  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the text names the field.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'pwdEdit'", EditText.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descText'", TextView.class);
    target.getSmsLayout = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'getSmsLayout'", GetSmsLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickSetPswd'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSetPswd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEdit = null;
    target.pwdEdit = null;
    target.descText = null;
    target.getSmsLayout = null;
    target.titleView = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
