/*
 * Binds SecuritySettingActivity: it assigns titleView and attaches debounced click listeners to
 * the modify and forget-password rows, calling clickModify and clickForgetPwd. The row views are
 * held only so unbind can remove those listeners; unbind then nulls the field and the references.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class SecuritySettingActivity_ViewBinding<T extends SecuritySettingActivity> implements Unbinder {
  protected T target;
  
  /**
   * Held only to detach the listener in unbind; neither row has a field on the activity.
   */
  private View modifyPasswordView;
  
  private View forgetPasswordView;

  public SecuritySettingActivity_ViewBinding(final T target, final View source) {
    this.target = target;
    
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'clickModify'");
    this.modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_password, "method 'clickForgetPwd'");
    this.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a null target means the bindings were already
    // cleared and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;

    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;

    this.target = null;
  }
}
