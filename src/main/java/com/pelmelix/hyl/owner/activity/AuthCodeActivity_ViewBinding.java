/*
 * Connects AuthCodeActivity to its layout. The constructor finds the required views by id and puts
 * them in the target's fields. It also sends login button taps to clickLogin through a debouncing
 * listener, so quick repeat taps are dropped. unbind clears the fields and the listener; a second
 * call throws IllegalStateException.
 */
package com.pelmelix.hyl.owner.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;

public class AuthCodeActivity_ViewBinding<T extends AuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View loginBtnView;

  public AuthCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the text names the field.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEdit'", EditText.class);
    target.getSmsLayout = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'getSmsLayout'", GetSmsLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'clickLogin'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEdit = null;
    target.getSmsLayout = null;
    target.titleView = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
