/*
 * Connects RegisterActivity to its layout. The constructor finds six views by id and assigns them
 * to the activity's public fields. It also routes btn_ok clicks to clickRegister through a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind clears those fields,
 * removes the click listener and drops target, so calling it a second time throws
 * IllegalStateException.
 */
package com.pelmelix.hyl.owner.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
	protected T target;

	/**
	 * The button is kept so unbind can remove its click listener.
	 */
	private View btnOkView;

	public RegisterActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the layout or the view is not of the given
		// type.
		target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PelmelixEditText.class);
		target.compayEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_company, "field 'compayEdit'", PelmelixEditText.class);
		target.pswdEdit = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'pswdEdit'", PelmelixEditText.class);
		target.getSmsLayout = Utils.findRequiredViewAsType(source, R.id.ll_get_sms, "field 'getSmsLayout'", GetSmsLayout.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
		target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'agreementLayout'", AgreementLayout.class);
		btnOkView = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickRegister'");
		((View) btnOkView).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// Each accepted click calls clickRegister; the presenter's check there decides
				// whether a request is sent.
				target.clickRegister();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is null only after a previous unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.phoneEdit = null;
		target.compayEdit = null;
		target.pswdEdit = null;
		target.getSmsLayout = null;
		target.titleView = null;
		target.agreementLayout = null;

		((View) btnOkView).setOnClickListener(null);
		btnOkView = null;

		this.target = null;
	}
}
