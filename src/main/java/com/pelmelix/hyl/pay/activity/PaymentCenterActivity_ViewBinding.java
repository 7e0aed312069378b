/*
 * Connects the activity's views and pay button to its fields and method. The constructor stores
 * the title view and recycler view in the target's fields and sends pay-button taps to
 * clickPayment through a debouncing listener. Unbind undoes each step and can run only once.
 */
package com.pelmelix.hyl.pay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class PaymentCenterActivity_ViewBinding<T extends PaymentCenterActivity> implements Unbinder {
  protected T target;

  private View payView;

  public PaymentCenterActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(view, R.id.titleview, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    payView = Utils.findRequiredView(view, R.id.tv_pay, "method 'clickPayment'");
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPayment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.recyclerView = null;

    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
