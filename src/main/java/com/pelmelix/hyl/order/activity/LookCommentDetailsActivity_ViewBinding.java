/*
 * Butter Knife binding for LookCommentDetailsActivity. The constructor looks up eight views in
 * source by id, casts each to its declared type and assigns it into the activity's public fields.
 * unbind nulls those fields and drops the target, so it may be called once per binding.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.CommentDriverView;
import com.pelmelix.hyl.order.view.CommentMsgView;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

public class LookCommentDetailsActivity_ViewBinding<T extends LookCommentDetailsActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails with an exception naming the field when an id is missing from the
   * layout or has a different view type, so the layout must contain all eight ids.
   */
  public LookCommentDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commentMsgView = Utils.findRequiredViewAsType(source, R.id.ll_comment_msg, "field 'commentMsgView'", CommentMsgView.class);
    target.commentDriverView = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'commentDriverView'", CommentDriverView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'radioGroup'", RadioGroup.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", EmptyLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb_short, "field 'radioButton'", RadioButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentMsgView = null;
    target.commentDriverView = null;
    target.contentEdit = null;
    target.radioGroup = null;
    target.emptyLayout = null;
    target.radioButton = null;
    target.scrollView = null;
    target.titleView = null;

    // Dropping the reference lets the activity be collected even while this binder object is still
    // held.
    this.target = null;
  }
}
