/*
 * Wires the settings screen's views to a SettingActivity with ButterKnife. The constructor looks
 * up four views into the activity's fields and attaches click listeners to nine views, each
 * forwarding to one of the activity's click methods; unbind undoes both. The nine clickable views
 * are kept in fields so that unbind can detach their listeners later. unbind may run only once
 * after construction, because a second call finds target already null and throws.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is nulled last and doubles as the
   * already-unbound flag.
   */
  protected T target;

  private View view2131493341;

  private View view2131493348;

  private View view2131493342;

  private View view2131493345;

  private View view2131493340;

  private View view2131493350;

  private View view2131493358;

  private View view2131493346;

  private View view2131493376;

  /**
   * Each required lookup throws if the id is missing from source, so every bound view must exist
   * in the layout passed in.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.h5Edit = Utils.findRequiredViewAsType(source, R.id.et_url_h5, "field 'h5Edit'", EditText.class);
    target.interfaceEdit = Utils.findRequiredViewAsType(source, R.id.et_url_interface, "field 'interfaceEdit'", EditText.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeText'", TextView.class);
    // The auth row is both a field and a click target, so one lookup feeds the cast below and the
    // listener after it.
    view = Utils.findRequiredView(source, R.id.rel_auth, "field 'authLayout' and method 'clickAuthAccount'");
    target.authLayout = Utils.castView(view, R.id.rel_auth, "field 'authLayout'", RelativeLayout.class);
    view2131493341 = view;
    // The debouncing listener collapses rapid repeat taps, so a burst of taps on a row runs its
    // action once instead of opening duplicate screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickAuthAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pwd, "method 'clickRestPswd'");
    view2131493348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickRestPswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feedback, "method 'clickFeedBack'");
    view2131493342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_help, "method 'clickHelpAndFeed'");
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickHelpAndFeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "method 'clickAboutUs'");
    view2131493340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_version_update, "method 'clickUpdateVersion'");
    view2131493350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickUpdateVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'clickClean'");
    view2131493358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_logout, "method 'clickLogout'");
    view2131493346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_safe, "method 'clickSafely'");
    view2131493376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSafely();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, before it can touch the view fields that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields and every listener drops the references between the views and
    // the activity, so after teardown neither keeps the other reachable.
    target.h5Edit = null;
    target.interfaceEdit = null;
    target.sizeText = null;
    target.authLayout = null;

    view2131493341.setOnClickListener(null);
    view2131493341 = null;
    view2131493348.setOnClickListener(null);
    view2131493348 = null;
    view2131493342.setOnClickListener(null);
    view2131493342 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493340.setOnClickListener(null);
    view2131493340 = null;
    view2131493350.setOnClickListener(null);
    view2131493350 = null;
    view2131493358.setOnClickListener(null);
    view2131493358 = null;
    view2131493346.setOnClickListener(null);
    view2131493346 = null;
    view2131493376.setOnClickListener(null);
    view2131493376 = null;

    // Nulled last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
