/*
 * Connects MainMeFragment's public view fields and click methods to the views of its layout. The
 * constructor looks up each required view by id, assigns it to the matching field of the target,
 * and attaches a debouncing click listener that calls the matching method. Every view that carries
 * a listener is also kept in a field of this object. unbind reverses all of this: it clears the
 * target's fields, removes each listener, drops the kept views and finally the target, so a second
 * call throws.
 */
package com.pelmelix.hyl.me.fragemnt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.hylview.CircleImageView;

public class MainMeFragment_ViewBinding<T extends MainMeFragment> implements Unbinder {
    /**
     * The fragment being bound. It is set to null at the end of unbind, and that is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * This and the fields below are kept only so unbind can remove each view's listener and then
     * drop the view.
     */
    private View headClickView;
    private View companyClickView;
    private View personalAuthView;
    private View messageView;
    private View walletView;
    private View scoreView;
    private View couponView;
    private View orderListView;
    private View addressView;
    private View contractView;
    private View exceptionView;
    private View invoiceView;
    private View userManagerView;
    private View settingView;



    /**
     * source is the root view that is searched. Every lookup is a required one, so ButterKnife's
     * Utils throws an IllegalStateException naming the field or method from the description string
     * when an id is missing from the layout.
     */
    public MainMeFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;

        // iv_head is both a field and a click target. It is found once as a plain View, then cast
        // for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'headImage' and method 'clickHead'");
        // castView checks the type and throws, quoting the description, if the view is not a
        // CircleImageView.
        target.headImage = Utils.castView(view, R.id.iv_head, "field 'headImage'",
                CircleImageView.class);
        this.headClickView = view;
        // The debouncing listener ignores further clicks for a short while after one is handled,
        // so a quick double tap calls clickHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHead();
            }
        });

        // Views without a click method are found and cast in one call. They are not kept here,
        // because unbind only has to null the target's field.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nameText'", TextView.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyText'", TextView.class);
        target.walletText = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'walletText'", TextView.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreText'", TextView.class);
        target.couponText = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'couponText'", TextView.class);

        target.authImage = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'authImage'", ImageView.class);
        target.authText = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'authText'", TextView.class);
        target.contractImage = Utils.findRequiredViewAsType(source, R.id.iv_contract, "field 'contractImage'",
                ImageView.class);
        target.redImage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'redImage'", ImageView.class);
        // Like iv_head, ll_company backs both the companyLayout field and clickCompany, so it goes
        // through the same find, cast and keep steps.
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'companyLayout' and method 'clickCompany'");
        target.companyLayout = Utils.castView(view, R.id.ll_company, "field 'companyLayout'",
                LinearLayout.class);
        this.companyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCompany();
            }
        });
        target.companyAuthImage = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'companyAuthImage'", ImageView.class);

        // ll_personal_auth and the views after it have a click method but no field. Each view is
        // kept only for unbind.
        view = Utils.findRequiredView(source, R.id.ll_personal_auth, "method 'clickPersonalAuth'");
        this.personalAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPersonalAuth();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'clickMessage'");
        this.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'clickWallet'");
        this.walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_score, "method 'clickScore'");
        this.scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickScore();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'clickCoupon'");
        this.couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_list, "method 'clickMyOrderList'");
        this.orderListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyOrderList();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'clickAddress'");
        this.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'clickContract'");
        this.contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickContract();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exception, "method 'clickException'");
        this.exceptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickException();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'clickInvoice'");
        this.invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInvoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_mananger, "method 'clickUserManager'");
        this.userManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserManager();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'clickSetting'");
        this.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSetting();
            }
        });
    }

    /**
     * Must be called at most once per binding, after which the target's bound fields are null and
     * no longer usable.
     */
    @Override
    public void unbind() {
        T t = this.target;
        // target is null only after an earlier unbind has finished, so a second call fails here
        // before touching anything.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target's fields releases the views it held, including the two that also
        // carry listeners.
        t.headImage = null;
        t.nameText = null;
        t.companyText = null;
        t.walletText = null;
        t.scoreText = null;
        t.couponText = null;

        t.authImage = null;
        t.authText = null;
        t.contractImage = null;
        t.redImage = null;
        t.companyLayout = null;
        t.companyAuthImage =null;


        // Each listener is removed before its view is dropped, so the view no longer holds the
        // anonymous listener that references target.
        this.headClickView.setOnClickListener(null);
        this.headClickView = null;
        this.companyClickView.setOnClickListener(null);
        this.companyClickView = null;
        this.personalAuthView.setOnClickListener(null);
        this.personalAuthView = null;
        this.messageView.setOnClickListener(null);
        this.messageView = null;
        this.walletView.setOnClickListener(null);
        this.walletView = null;
        this.scoreView.setOnClickListener(null);
        this.scoreView = null;
        this.couponView.setOnClickListener(null);
        this.couponView = null;
        this.orderListView.setOnClickListener(null);
        this.orderListView = null;
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.contractView.setOnClickListener(null);
        this.contractView = null;
        this.exceptionView.setOnClickListener(null);
        this.exceptionView = null;
        this.invoiceView.setOnClickListener(null);
        this.invoiceView = null;
        this.userManagerView.setOnClickListener(null);
        this.userManagerView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;

        // Cleared last, so its null value marks the binding as fully released.
        this.target = null;
    }
}
