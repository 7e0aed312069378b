/*
 * Connects UseCarActivity's view fields to the layout views with the matching ids and makes the
 * create button call clickCreateOrder, while unbind undoes both. Each findRequiredViewAsType and
 * findRequiredView call throws when its view is missing or has the wrong type, and the string
 * argument names the field or method for that error. DebouncingOnClickListener drops a click that
 * follows another one too quickly, which keeps a fast double tap from running clickCreateOrder
 * twice.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.UseCarADView;
import com.pelmelix.hyl.order.view.UseCarCostView;
import com.pelmelix.hyl.order.view.UseCarLineSelectView;
import com.pelmelix.hyl.order.view.UseCarLoadUnLoadView;
import com.pelmelix.hyl.order.view.UseCarReceiptView;
import com.pelmelix.hyl.order.view.UseCarTimeView;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class UseCarActivity_ViewBinding<T extends UseCarActivity> implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The create button is kept so unbind can remove its listener.
     */
    private View view2131492946;

    public UseCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'adView'", UseCarADView.class);
        target.selectLineView = Utils.findRequiredViewAsType(source, R.id.ll_line_select, "field 'selectLineView'", UseCarLineSelectView.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.ll_load_view, "field 'loadView'", UseCarLoadUnLoadView.class);
        target.unLoadView = Utils.findRequiredViewAsType(source, R.id.ll_unload_view, "field 'unLoadView'", UseCarLoadUnLoadView.class);
        target.comeTimeView = Utils.findRequiredViewAsType(source, R.id.ll_come, "field 'comeTimeView'", UseCarTimeView.class);
        target.getOutTimeView = Utils.findRequiredViewAsType(source, R.id.ll_get_out, "field 'getOutTimeView'", UseCarTimeView.class);
        target.costView = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'costView'", UseCarCostView.class);
        target.receiptView = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'receiptView'", UseCarReceiptView.class);
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remarkEdit'", EditText.class);
        target.receiptChcek = Utils.findRequiredViewAsType(source, R.id.cb_receipt, "field 'receiptChcek'", CheckBox.class);
        target.goodsTypeEdit = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'goodsTypeEdit'", PelmelixEditText.class);
        target.carLengthTypeEdit = Utils.findRequiredViewAsType(source, R.id.ll_car_length_type, "field 'carLengthTypeEdit'", PelmelixEditText.class);
        target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLayout'", AgreementLayout.class);

        // All fields are assigned before the listener is attached, so clickCreateOrder never sees
        // an unbound view.
        view2131492946 = Utils.findRequiredView(source, R.id.btn_create, "method 'clickCreateOrder'");
        view2131492946.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickCreateOrder();
            }
        });
    }

    /**
     * A second call throws IllegalStateException; otherwise every bound field is nulled and the
     * button's listener removed, so the activity holds no view afterwards and the button no longer
     * reaches it.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.adView = null;
        target.selectLineView = null;
        target.loadView = null;
        target.unLoadView = null;
        target.comeTimeView = null;
        target.getOutTimeView = null;
        target.costView = null;
        target.receiptView = null;
        target.remarkEdit = null;
        target.receiptChcek = null;
        target.goodsTypeEdit = null;
        target.carLengthTypeEdit = null;
        target.agreementLayout = null;

        view2131492946.setOnClickListener(null);
        view2131492946 = null;

        this.target = null;
    }
}
