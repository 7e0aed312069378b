/*
 * Connects MainActivity to its layout. The constructor finds the bottom group, title layout and
 * title text by id and assigns them to the activity's public fields. It then adds a checked-change
 * listener to each of the three radio buttons, and each listener forwards to clickBottomGroup.
 * unbind undoes all of this and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.pelmelix.hyl.owner.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelix.hyl.owner.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
	/**
	 * Set in the constructor; becomes null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;

	/**
	 * The radio buttons are kept so unbind can remove their listeners.
	 */
	private View rbOneView;
	private View rbTwoView;
	private View rbThreeView;

	public MainActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// ButterKnife's findRequiredViewAsType throws if the id is missing from the source view or
		// the view is not of the given type.
		target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'bottomGroup'", RadioGroup.class);
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLayout'", LinearLayout.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
		rbOneView = Utils.findRequiredView(source, R.id.rb_one, "method 'clickBottomGroup'");
		((CompoundButton) rbOneView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Both checked and unchecked changes are forwarded; clickBottomGroup ignores the
				// unchecked ones. The button is cast to RadioButton to match that method's
				// parameter.
				target.clickBottomGroup((RadioButton) Utils.castParam(buttonView, "onCheckedChanged", 0, "clickBottomGroup", 0),isChecked);
			}
		});
		rbTwoView = Utils.findRequiredView(source, R.id.rb_two, "method 'clickBottomGroup'");
		((CompoundButton) rbTwoView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.clickBottomGroup((RadioButton) Utils.castParam(buttonView, "onCheckedChanged", 0, "clickBottomGroup", 0),isChecked);
			}
		});
		rbThreeView = Utils.findRequiredView(source, R.id.rb_three, "method 'clickBottomGroup'");
		((CompoundButton) rbThreeView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.clickBottomGroup((RadioButton) Utils.castParam(buttonView, "onCheckedChanged", 0, "clickBottomGroup", 0),isChecked);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.bottomGroup = null;
		target.titleLayout = null;
		target.titleText = null;

		((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
		rbOneView = null;
		((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
		rbTwoView = null;
		((CompoundButton) rbThreeView).setOnCheckedChangeListener(null);
		rbThreeView = null;

		this.target = null;
	}
}
