/*
 * ButterKnife view binding for PersonalMessageActivity. The constructor looks up each annotated
 * field's view in the source by id and assigns it with a type check, and unbind sets the same
 * eight fields back to null. unbind may be called only once per binding.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.hylview.CircleImageView;

public class PersonalMessageActivity_ViewBinding<T extends PersonalMessageActivity> implements Unbinder {
    protected T target;

    public PersonalMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the message names the field given here.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.idCardText = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
        target.nickNameText = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'nickNameText'", TextView.class);
        target.sexText = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexText'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneText'", TextView.class);
        target.phoneAuthImage = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'phoneAuthImage'", ImageView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headImage'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameText = null;
        target.idCardText = null;
        target.statusText = null;
        target.nickNameText = null;
        target.sexText = null;
        target.phoneText = null;
        target.phoneAuthImage = null;
        target.headImage = null;

        // Clearing target is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
