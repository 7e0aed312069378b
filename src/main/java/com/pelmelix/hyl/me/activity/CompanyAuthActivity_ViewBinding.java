/*
 * Connects CompanyAuthActivity's public view fields to views found by id under the given root
 * view. It sends taps on the licence image, the shopfront image and the next button to
 * clickBuiness, clickFaceFront and clickNext, each through a DebouncingOnClickListener. The
 * constructor must run before the activity uses those fields. unbind undoes all of this and may be
 * called only once.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.base.view.AuthImage;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class CompanyAuthActivity_ViewBinding<T extends CompanyAuthActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View businessClick;
    private View faceClick;
    private View nextClick;

    public CompanyAuthActivity_ViewBinding(final T target, View paramView) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has the wrong type, so the layout and the field types must match.
        target.companyNameEdit = Utils.findRequiredViewAsType(paramView, R.id.et_name, "field 'companyNameEdit'", PelmelixEditText.class);
        target.busCodeEdit = Utils.findRequiredViewAsType(paramView, R.id.et_bus_code, "field 'busCodeEdit'", PelmelixEditText.class);
        target.detailsAddressEdit = Utils.findRequiredViewAsType(paramView, R.id.et_details_address, "field 'detailsAddressEdit'", PelmelixEditText.class);
        target.nameEdit = Utils.findRequiredViewAsType(paramView, R.id.et_bus_name, "field 'nameEdit'", PelmelixEditText.class);
        View view;
        // The view is looked up once as a plain View, so the same instance serves as both the
        // typed field and the click source.
        view = Utils.findRequiredView(paramView, R.id.iv_business, "field 'businessImage' and method 'clickBuiness'");
        target.businessImage = Utils.castView(view, R.id.iv_business, "field 'businessImage'", AuthImage.class);
        businessClick = view;
        businessClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.clickBuiness();
            }
        });
        view = Utils.findRequiredView(paramView, R.id.iv_face_front, "field 'faceImage' and method 'clickFaceFront'");
        target.faceImage = Utils.castView(view, R.id.iv_face_front, "field 'faceImage'", AuthImage.class);
        faceClick = view;
        faceClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.clickFaceFront();
            }
        });
        view = Utils.findRequiredView(paramView, R.id.btn_next, "field 'summitBtn' and method 'clickNext'");
        target.summitBtn = Utils.castView(view, R.id.btn_next, "field 'summitBtn'", Button.class);
        nextClick = view;
        nextClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.clickNext();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(paramView, R.id.titleview, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.companyNameEdit = null;
        target.busCodeEdit = null;
        target.detailsAddressEdit = null;
        target.nameEdit = null;
        target.businessImage = null;
        target.faceImage = null;
        target.summitBtn = null;
        target.titleView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        businessClick.setOnClickListener(null);
        businessClick = null;
        faceClick.setOnClickListener(null);
        faceClick = null;
        nextClick.setOnClickListener(null);
        nextClick = null;

        this.target = null;
    }
}
