/*
 * Changes the payment password by sending MD5 digests of the old and new passwords rather than the
 * plain text, and reads the reply as a raw string. Success and completion go to the callback,
 * errors to onErrorMsg, and cancle tags by the same endpoint path.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.model.req.ModifyPayPswdReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.MD5Utils;

/**
 * 修改支付密码
 */
public class ModifyPayPasswordApi extends BaseApi {

    /**
     * 向服务器请求
     *
     * @param callBack  回调方法
     */
    public void request(String oldPassword,String newPassword, final INetRequestCallBack<String> callBack) {
        ModifyPayPswdReq request = new ModifyPayPswdReq();
        // Both values pass through MD5Utils.Md5 the same way; nothing here checks them for being
        // empty first.
        request.setNewPassword(MD5Utils.Md5( newPassword) );
        request.setOldPassword(MD5Utils.Md5(oldPassword ));
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if(callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if(callBack!= null){
                    callBack.onEnd();
                }
            }
        }, request, String.class, "consignorApi/modifyPayPassword.do");
    }

    public void cancle(){
        cancle("consignorApi/modifyPayPassword.do");
    }
}
