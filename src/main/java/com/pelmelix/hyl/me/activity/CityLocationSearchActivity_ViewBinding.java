/*
 * Binds the three views of CityLocationSearchActivity by id into its public fields and clears
 * those fields again on unbind.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.view.PoiTitleView;
import com.pelmelix.hyl.me.view.SearchCityView;
import com.pelmelix.hyl.me.view.SearchLocationView;

public class CityLocationSearchActivity_ViewBinding<T extends CityLocationSearchActivity> implements Unbinder {

    protected T target;

    public CityLocationSearchActivity_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup is required: ButterKnife throws if the id is missing from the layout or if
        // the view has a different type.
        target.poiTitleView = Utils.findRequiredViewAsType(view, R.id.titleview, "field 'poiTitleView'", PoiTitleView.class);
        target.selectCityView = Utils.findRequiredViewAsType(view, R.id.ll_city_search, "field 'selectCityView'", SearchCityView.class);
        target.poiView = Utils.findRequiredViewAsType(view, R.id.lv_like, "field 'poiView'", SearchLocationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first call.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.poiTitleView = null;
        target.selectCityView = null;
        target.poiView = null;

        this.target = null;
    }

}
