/*
 * Binds OrderDetailsActivity's view fields to views in a source layout and routes four clicks to
 * its handlers, then undoes all of it in unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which throws when a required view is missing or has the wrong
 * type. The four clickable views are kept in fields so unbind can remove their listeners. Clicks
 * go through ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks. unbind
 * clears the fields, detaches the listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.OrderDetailsMsgView;
import com.pelmelix.hyl.order.view.OrderDetailsPriceView;
import com.pelmelix.hyl.order.view.OrderDetailsTopView;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * The type bound lets the same binding serve subclasses of the activity.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {

    /**
     * Null after unbind; unbind uses that to detect a repeated call.
     */
    protected T target;

    /**
     * These four fields hold, in order, the pay button, the first button, the look view and the
     * again view, kept only for detaching listeners.
     */
    private View view2131493492;

    private View view2131493464;

    private View view2131493482;

    private View view2131493438;

    public OrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text is used only in the error message when the view is missing or of the
        // wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'topView'", OrderDetailsTopView.class);
        target.msgView = Utils.findRequiredViewAsType(source, R.id.ll_msg_view, "field 'msgView'", OrderDetailsMsgView.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_view, "field 'couponView'", OrderDetailsPriceView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalText'", TextView.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_msg, "field 'msgLayout'", LinearLayout.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'moneyLayout'", LinearLayout.class);

        View view;
        // Views that are both a field and a click target are found once, then cast, and the same
        // view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_btn, "field 'payText' and method 'clickOpenPayment'");
        target.payText = Utils.castView(view, R.id.tv_pay_btn, "field 'payText'", TextView.class);
        view2131493492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOpenPayment();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_first_btn, "field 'firstBtnText' and method 'clickFirstBtn'");
        target.firstBtnText = Utils.castView(view, R.id.tv_first_btn, "field 'firstBtnText'", TextView.class);
        view2131493464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFirstBtn();
            }
        });

        target.overLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_over, "field 'overLayout'", LinearLayout.class);

        // tv_look and tv_agin have no field on the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'clickLookComment'");
        view2131493482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLookComment();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agin, "method 'clickAgin'");
        view2131493438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAgin();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.scrollView = null;
        target.bottomLayout = null;
        target.topView = null;
        target.msgView = null;
        target.couponView = null;
        target.totalText = null;
        target.msgLayout = null;
        target.moneyLayout = null;
        target.payText = null;
        target.firstBtnText = null;
        target.overLayout = null;

        // Removing each listener drops the listener's reference to the target before the stored
        // view is cleared.
        view2131493492.setOnClickListener(null);
        view2131493492 = null;
        view2131493464.setOnClickListener(null);
        view2131493464 = null;
        view2131493482.setOnClickListener(null);
        view2131493482 = null;
        view2131493438.setOnClickListener(null);
        view2131493438 = null;

        this.target = null;
    }
}
