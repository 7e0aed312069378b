/*
 * Connects the six help-menu rows of a HelpAndFeedActivity layout to its click methods, and later
 * detaches them. The constructor finds each row by id in source, keeps the view in a field and
 * sets a listener that calls the matching method on target. unbind clears those listeners and
 * fields, and works only once.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;

public class HelpAndFeedActivity_ViewBinding<T extends HelpAndFeedActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * The views are kept only so that unbind can remove their listeners.
   */
  private View feedView;
  private View personalAuthView;
  private View useCarView;
  private View accountAuthView;
  private View applyView;
  private View callView;

  public HelpAndFeedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source lacks the id; the text names the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_feed, "method 'clickFeedBack'");
    feedView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives in quick succession,
    // so a fast double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_auth, "method 'clickPersonalAuth'");
    personalAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonalAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_car, "method 'clickUseCar'");
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUseCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_auth, "method 'clickAccountAuth'");
    accountAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'clickApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'clickCall'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCall();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than calling into views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    feedView.setOnClickListener(null);
    feedView = null;
    personalAuthView.setOnClickListener(null);
    personalAuthView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    accountAuthView.setOnClickListener(null);
    accountAuthView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
