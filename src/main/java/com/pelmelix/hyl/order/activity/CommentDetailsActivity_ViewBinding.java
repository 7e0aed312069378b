/*
 * Connects CommentDetailsActivity's annotated fields to views in its layout and routes clicks on
 * the bottom button to clickBottom. The constructor finds each view by id and fails if a required
 * view is absent or of the wrong type. unbind clears every reference and the click listener so the
 * views can be freed, and it can succeed only once.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.CommentDriverView;
import com.pelmelix.hyl.order.view.CommentMsgView;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

public class CommentDetailsActivity_ViewBinding<T extends CommentDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the bottom button so that unbind can remove its click listener.
   */
  private View view2131493442;

  public CommentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    target.commentMsgView = Utils.findRequiredViewAsType(source, R.id.ll_comment_msg, "field 'commentMsgView'", CommentMsgView.class);
    target.commentDriverView = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'commentDriverView'", CommentDriverView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEdit'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The same view is both the btnText field and the click target, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'btnText' and method 'clickBottom'");
    target.btnText = Utils.castView(view, R.id.tv_btn, "field 'btnText'", TextView.class);
    view2131493442 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap reaches clickBottom once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBottom(clickedView);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleView = null;
    target.commentMsgView = null;
    target.commentDriverView = null;
    target.contentEdit = null;
    target.scrollView = null;
    target.btnText = null;
    target.emptyLayout = null;

    view2131493442.setOnClickListener(null);
    view2131493442 = null;

    this.target = null;
  }
}
