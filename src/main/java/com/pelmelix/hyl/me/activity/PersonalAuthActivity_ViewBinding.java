/*
 * Connects PersonalAuthActivity's annotated fields to views found under the given root view.
 * Clicks on the two card images, the portrait image and the next button are routed to their
 * handler methods. The constructor looks up each view and fails if one is missing or of the wrong
 * type, keeping the four clickable views so unbind can remove their listeners later. unbind clears
 * every field and listener, and throws if it is called a second time.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class PersonalAuthActivity_ViewBinding<T extends PersonalAuthActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View view2131493157;

  private View view2131493156;

  private View view2131493166;

  private View view2131492951;

  public PersonalAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEdit'", PelmelixEditText.class);
    target.cardNumEdit = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'cardNumEdit'", PelmelixEditText.class);
    // One lookup serves both the field and the click listener. The message names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_idcard_font, "field 'fontImage' and method 'clicIDCardFont'");
    target.fontImage = Utils.castView(view, R.id.iv_idcard_font, "field 'fontImage'", ImageView.class);
    view2131493157 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicIDCardFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'backImage' and method 'clickIDCardBack'");
    target.backImage = Utils.castView(view, R.id.iv_idcard_back, "field 'backImage'", ImageView.class);
    view2131493156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIDCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal, "field 'personalImage' and method 'clickPersonal'");
    target.personalImage = Utils.castView(view, R.id.iv_personal, "field 'personalImage'", ImageView.class);
    view2131493166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'clickNext'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    view2131492951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.lableImage = Utils.findRequiredViewAsType(source, R.id.iv_lable, "field 'lableImage'", ImageView.class);
    target.failText = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'failText'", TextView.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'failLayout'", LinearLayout.class);
    target.topProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_progress, "field 'topProgressLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEdit = null;
    target.cardNumEdit = null;
    target.fontImage = null;
    target.backImage = null;
    target.personalImage = null;
    target.nextBtn = null;
    target.lableImage = null;
    target.failText = null;
    target.failLayout = null;
    target.topProgressLayout = null;
    target.titleView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    view2131493157.setOnClickListener(null);
    view2131493157 = null;
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131493166.setOnClickListener(null);
    view2131493166 = null;
    view2131492951.setOnClickListener(null);
    view2131492951 = null;

    this.target = null;
  }
}
