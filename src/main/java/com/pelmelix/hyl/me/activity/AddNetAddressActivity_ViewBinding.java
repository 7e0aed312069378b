/*
 * Connects AddNetAddressActivity's public view fields and click methods to the views under a root
 * view, and undoes that in unbind. The constructor looks up each view by id, casts it and assigns
 * it to the target. Four views also get a DebouncingOnClickListener that forwards to the matching
 * click method, and those views are kept so unbind can detach the listeners. unbind nulls every
 * field, listener and finally target, so a second call throws.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class AddNetAddressActivity_ViewBinding<T extends AddNetAddressActivity>
    implements Unbinder {

  /**
   * Cleared last in unbind; null marks bindings already released.
   */
  protected T target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View faceClickTarget;

  private View addressClickTarget;

  private View saveClickTarget;

  private View locationClickTarget;

  public AddNetAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    target.netNameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'netNameEdit'", PelmelixEditText.class);
    target.doorEdit = Utils.findRequiredViewAsType(source, R.id.et_door, "field 'doorEdit'", PelmelixEditText.class);
    target.name1Edit = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'name1Edit'", PelmelixEditText.class);
    target.phone1Edit = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'phone1Edit'", PelmelixEditText.class);
    target.name2Edit = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'name2Edit'", PelmelixEditText.class);
    target.phone2Edit = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'phone2Edit'", PelmelixEditText.class);
    target.oneRadio = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'oneRadio'", RadioButton.class);
    target.twoRadio = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'twoRadio'", RadioButton.class);
    target.threeRadio = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'threeRadio'", RadioButton.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast; tv_address
    // and btn_save follow the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'faceImage' and method 'clickFace'");
    target.faceImage = Utils.castView(view, R.id.iv_face, "field 'faceImage'", ImageView.class);
    faceClickTarget = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'detailsText' and method 'clickAddressDetails'");
    target.detailsText = Utils.castView(view, R.id.tv_address, "field 'detailsText'", TextView.class);
    addressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddressDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'clickSave'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    saveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // ll_location has no field; only its click method is bound.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'clickLocationDetails'");
    locationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocationDetails();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.titleView = null;
    target.netNameEdit = null;
    target.doorEdit = null;
    target.name1Edit = null;
    target.phone1Edit = null;
    target.name2Edit = null;
    target.phone2Edit = null;
    target.oneRadio = null;
    target.twoRadio = null;
    target.threeRadio = null;
    target.faceImage = null;
    target.detailsText = null;
    target.saveBtn = null;

    // Detaching listeners stops the views from calling into the activity once bindings are
    // cleared.
    faceClickTarget.setOnClickListener(null);
    faceClickTarget = null;
    addressClickTarget.setOnClickListener(null);
    addressClickTarget = null;
    saveClickTarget.setOnClickListener(null);
    saveClickTarget = null;
    locationClickTarget.setOnClickListener(null);
    locationClickTarget = null;

    this.target = null;
  }
}
