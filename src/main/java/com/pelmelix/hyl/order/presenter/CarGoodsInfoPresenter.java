/*
 * Ties ICarGoodsInfoView to BasePresenter and adds no members of its own.
 */
package com.pelmelix.hyl.order.presenter;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.order.IView.ICarGoodsInfoView;

public class CarGoodsInfoPresenter extends BasePresenter<ICarGoodsInfoView> {



}
