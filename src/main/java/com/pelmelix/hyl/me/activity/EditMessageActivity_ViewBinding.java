/*
 * Binds EditMessageActivity's titleView field to the layout view with id titleview, and clears it
 * again on unbind.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;

public class EditMessageActivity_ViewBinding<T extends EditMessageActivity> implements Unbinder {
    protected T target;

    public EditMessageActivity_ViewBinding(T target, View view) {
        this.target = target;

        // Throws if the layout has no view with that id or it is not a TitleView.
        target.titleView = Utils.findRequiredViewAsType(view, R.id.titleview, "field 'titleView'",
                TitleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; after it, target is null and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleView = null;

        this.target = null;
    }
}
