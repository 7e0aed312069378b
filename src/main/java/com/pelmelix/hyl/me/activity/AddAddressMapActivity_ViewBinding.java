/*
 * Butter Knife view binding for AddAddressMapActivity. The constructor looks up the ll_title and
 * mapview views under source and stores them, type-checked, in the target's public fields. unbind
 * clears those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.view.HylMapView;
import com.pelmelix.hyl.me.view.MapTitleView;

public class AddAddressMapActivity_ViewBinding<T extends AddAddressMapActivity> implements Unbinder {
    protected T target;

    public AddAddressMapActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has the wrong type, and the
        // quoted field name appears in that error.
        target.mapTitleView = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mapTitleView'", MapTitleView.class);
        target.hylMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'hylMapView'", HylMapView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapTitleView = null;
        target.hylMapView = null;

        this.target = null;
    }
}
