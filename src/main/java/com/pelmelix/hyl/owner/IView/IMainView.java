/*
 * Interface for the main screen: react to bottom radio-button taps with their checked state, and
 * ask for location permission.
 */
package com.pelmelix.hyl.owner.IView;

import android.widget.RadioButton;

import com.pelmelix.hyl.base.mvp.IBaseView;

public interface IMainView extends IBaseView {

    void clickBottomGroup(RadioButton rb, boolean checkState);

    void locationPression();


}
