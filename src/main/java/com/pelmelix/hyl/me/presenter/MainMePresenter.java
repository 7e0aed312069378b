/*
 * Loads the cached user profile when the view is created and shows it, and can later refresh it
 * from the network. Both paths pass through displayView, which renders the data, then the auth
 * status, then the contract status. Both also update the userInfoRsp field that getUserInfoRsp
 * returns.
 */
package com.pelmelix.hyl.me.presenter;

import com.pelmelix.hyl.api.GetUserInfoApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.IView.IMainMeView;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;

public class MainMePresenter extends BasePresenter<IMainMeView> {

    private IMainMeView mainMeView;

    private UserInfoRsp userInfoRsp;

    @Override
    public void onCreateView() {
        super.onCreateView();
        // displayView dereferences mainMeView, so this must run before it, and getUserInfo also
        // needs onCreateView to have run first.
        mainMeView = getView();
        // Whatever the cache returns is stored and handed to the view unchanged.
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        displayView(userInfoRsp);
    }

    public UserInfoRsp getUserInfoRsp() {
        return userInfoRsp;
    }

    public void getUserInfo(){
        GetUserInfoApi userInfoApi = new GetUserInfoApi();
        userInfoApi.request(new INetRequestCallBack<UserInfoRsp>() {
            @Override
            public void onSuccess(UserInfoRsp responseData) {
                // The stored copy is replaced before rendering, so getUserInfoRsp then returns the
                // fresh profile.
                userInfoRsp = responseData;
                displayView(responseData);
            }

            @Override
            public void onEnd() {

            }
        });
    }

    private void displayView(UserInfoRsp user) {
        mainMeView.displayData(user);
        mainMeView.displayAuthStatus();
        mainMeView.displayContractStatus(user);
    }

}
