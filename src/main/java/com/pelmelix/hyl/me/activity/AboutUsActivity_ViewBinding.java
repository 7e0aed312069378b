/*
 * Wires AboutUsActivity's six rows to its click methods. The constructor finds each row by id in
 * the source view, keeps it in a field and sets a debouncing listener that calls the matching
 * target method. unbind clears those listeners and references. It works only once: it nulls
 * target, so a second call throws.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View relVersionUpdate;

  private View relService;

  private View relAboutUs;

  private View relGoods;

  private View relGoodsOrder;

  private View relPersonal;

  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the method in its message, so a layout
    // without this row fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.rel_version_update, "method 'clickVersion'");
    relVersionUpdate = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread. This keeps a double tap from opening two screens or starting two version
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service, "method 'clickService'");
    relService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "method 'clickAboutUs'");
    relAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_goods, "method 'clickGoods'");
    relGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_goods_order, "method 'clickGoodsOrder'");
    relGoodsOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodsOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_personal, "method 'clickPersonal'");
    relPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonal();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the null check catch a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each listener is cleared before its field is nulled, so the views no longer point back to
    // the activity.
    relVersionUpdate.setOnClickListener(null);
    relVersionUpdate = null;

    relService.setOnClickListener(null);
    relService = null;

    relAboutUs.setOnClickListener(null);
    relAboutUs = null;

    relGoods.setOnClickListener(null);
    relGoods = null;

    relGoodsOrder.setOnClickListener(null);
    relGoodsOrder = null;

    relPersonal.setOnClickListener(null);
    relPersonal = null;

    this.target = null;
  }
}
