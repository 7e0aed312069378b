/*
 * Connects BindingBankCardActivity to its layout. The constructor looks up the title, name and
 * number views and assigns them to the activity's fields. It also attaches debounced click
 * listeners that call clickNext for the next button and clickOpenCamera for the camera icon.
 * unbind clears those fields and listeners and may run only once.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class BindingBankCardActivity_ViewBinding<T extends BindingBankCardActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;
    private View view2131492946;
    private View view2131493105;

    public BindingBankCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEdit'", TextView.class);
        target.numEdit = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'numEdit'", EditText.class);
        // The required lookups throw if the id is missing from the layout, naming the field or
        // method in the message.
        view2131492946 = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
        // The debouncing listener drops a second tap that arrives before the first click is
        // handled, so a double tap does not start two queries.
        view2131492946.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNext();
            }
        });
        view2131493105 = Utils.findRequiredView(source, R.id.iv_camera, "method 'clickOpenCamera'");
        view2131493105.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOpenCamera();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind fails here rather than clearing fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleView = null;
        target.nameEdit = null;
        target.numEdit = null;

        view2131492946.setOnClickListener(null);
        view2131492946 = null;
        view2131493105.setOnClickListener(null);
        view2131493105 = null;

        this.target = null;
    }
}
