/*
 * View contract for the cargo picker: reading launch extras and loading dictionary data.
 */
package com.pelmelix.hyl.order.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;

public interface ICarGoodsInfoView extends IBaseView {

    void getIntentData();

    void getBaseDictionary();
}
