/*
 * Sets up the main screen and starts two background requests. onMvpCreate asks the view for its
 * title and location permission, runs a GPS check and creates the CheckVersionApi that
 * onActivityResult later forwards to. It then requests dictionary data and user info. Dictionary
 * data is stored as JSON through BaseInfoService, and the user-info reply decides whether a web
 * view activity opens.
 */
package com.pelmelix.hyl.owner.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.api.CheckVersionApi;
import com.pelmelix.hyl.api.GetBaseDictionay;
import com.pelmelix.hyl.api.GetUserInfoApi;
import com.pelmelix.hyl.base.Interface.ActivityResultProxy;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.model.db.BaseInfoDB;
import com.pelmelix.hyl.model.rsp.BaseDictionaryRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.IView.IMainView;

public class MainPresenter extends BasePresenter<IMainView>  implements ActivityResultProxy {

    private Activity mContext;
    /**
     * Created in onMvpCreate and used by onActivityResult, so activity results are expected only
     * after onMvpCreate has run.
     */
    private CheckVersionApi checkVersionApi;

    public MainPresenter(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public void onMvpCreate() {
        IMainView iMainView = getView();
        iMainView.initViewTitle();
        iMainView.locationPression();
        OwnerUtil.hasGps(mContext);
        checkVersionApi = new CheckVersionApi(null,mContext);
        getBaseDictonary();

        requestUserInfo();
    }

    /**
     * 获取字典数据
     */
    private void getBaseDictonary() {
        new GetBaseDictionay().request(new INetRequestCallBack<BaseDictionaryRsp>() {
            @Override
            public void onSuccess(BaseDictionaryRsp baseDictionaryRsp) {
                // The whole response is serialized with fastjson into one string and added as a
                // single BaseInfoDB row, using the application context rather than the activity.
                String jsonStr = JSON.toJSONString(baseDictionaryRsp);
                BaseInfoDB baseInfoDB = new BaseInfoDB();
                baseInfoDB.setJson(jsonStr);
                BaseInfoService baseInfoService = new BaseInfoService(OwnerApplication.context);
                baseInfoService.add(baseInfoDB);
            }

            @Override
            public void onEnd() {

            }
        });
    }


    /**
     * 获取用户信息，这里主要为了判断隐私协议弹框是否展现
     */
    private void requestUserInfo(){
        new GetUserInfoApi().request(new INetRequestCallBack<UserInfoRsp>() {
            @Override
            public void onSuccess(UserInfoRsp userInfoRsp) {
                // Only a status of exactly 0 opens the activity; any other value leaves the screen
                // as it is.
                if (userInfoRsp.getPrivacyAgreementStatus() == 0){
                    OpenMeActivityManager.getInstance().openRegisterWebViewActivity();
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 当有结果返回时执行该方法
        checkVersionApi.onActivityResult(requestCode, resultCode, data);
    }
}
