/*
 * Connects WalletActivity's layout to the activity. The constructor finds the balance text and the
 * title view, then attaches debounced click listeners to four rows, each calling one of the
 * activity's click methods. Unbind later undoes all of it. Each row view is kept in a field only
 * so that unbind can remove its listener.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View rlMoneyView;

  private View rlBindingCardView;

  private View rlPayListView;

  private View rlSetupView;

  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has another type, and names
    // the field or method in the message.
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyText'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_money, "method 'clickRecharge'");
    rlMoneyView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not start two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_binding_card, "method 'clickBindingCard'");
    rlBindingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBindingCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_list, "method 'clickPayList'");
    rlPayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPayList();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setup, "method 'clickSetup'");
    rlSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSetup();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyText = null;
    target.titleView = null;

    // Listeners are removed and references dropped so that the views and the activity no longer
    // hold each other after the screen goes away.
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlBindingCardView.setOnClickListener(null);
    rlBindingCardView = null;
    rlPayListView.setOnClickListener(null);
    rlPayListView = null;
    rlSetupView.setOnClickListener(null);
    rlSetupView = null;

    this.target = null;
  }
}
