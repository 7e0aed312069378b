/*
 * Wraps one shared Novate HTTP client and provides four request paths. post and postRspList wrap a
 * body in a signed JSON envelope, send it as form field "p", and read the response envelope's head
 * status. They then hand the parsed body (a single object or a list) to a listener, followed by
 * onEnd. download saves a file and reports progress, and checkVersion sends plain form fields and
 * parses the whole reply. The instance-wide state is the header set by setHeadersRequest, which
 * every envelope carries, and a toast flag that noToastDisplay clears for the next post only.
 */
package com.pelmelix.hyl.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.net.model.BaseRequestParams;
import com.pelmelix.hyl.net.model.BaseResponseParams;
import com.pelmelix.hyl.net.model.CheckVersionReq;
import com.pelmelix.hyl.net.model.CheckVersionRsp;
import com.pelmelix.hyl.net.model.HeadersRequest;
import com.pelmelix.hyl.net.model.HeadersResponse;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.ToastUtils;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.RxApiManager;
import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class PelmelixRequest {

    private Novate novate;
    private String baseUrl;
    private Context mContext;
    /**
     * A one-shot switch: each post or postRspList call copies it and sets it back to true, so
     * noToastDisplay silences only the next such call.
     */
    private boolean showToast = true;
    private static final String NET_CODE_ZERO = "0";//正常状态
    private static final String NET_CODE_LOGOUT = "100";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PelmelixRequest instance = null;
    /**
     * Placed in the head of every envelope; it stays null until setHeadersRequest is called.
     */
    private HeadersRequest headersRequest;

    /**
     * Builds the client once with 60 for the connect, write and read timeouts and an Accept header
     * asking for JSON. Every relative url passed later is resolved against baseUrl.
     */
    private PelmelixRequest(Context context, String baseUrl) {
        this.mContext = context;
        this.baseUrl = baseUrl;
        Map<String, String> headers = new HashMap();
        headers.put("Accept", "application/json");
        novate = new Novate.Builder(mContext)
                .connectTimeout(60)
                .writeTimeout(60)
                .readTimeout(60)
                .baseUrl(baseUrl)
                .addHeader(headers)
                .build();
    }

    /**
     * Only the first call's context and baseUrl are used. Once the instance exists, later calls
     * return it and ignore their arguments, so a different baseUrl passed later has no effect.
     */
    public static PelmelixRequest getInstance(Context context, String baseUrl) {

        if (instance == null) {
            synchronized (PelmelixRequest.class) {
                if (instance == null) {
                    instance = new PelmelixRequest(context, baseUrl);
                }
            }
        }

        return instance;
    }

    /**
     * Call this immediately before the post or postRspList it should silence. checkVersion and
     * download neither read nor reset the flag.
     */
    public void noToastDisplay() {
        showToast = false;
    }

    public void setHeadersRequest(HeadersRequest headersRequest) {
        this.headersRequest = headersRequest;
    }

    /**
     * Flow: build and sign the envelope, send it, then on a reply call onSuccessful or
     * onErrorStatus, and always onEnd if a listener was given. A network failure calls only onEnd.
     * Nothing is parsed when mListener is null.
     */
    public <T> void post(final NetRsponseListener<T> mListener, Object bodys, final Class<T> clazz,
                         final String url) {
        // The callbacks run later, so they read this captured copy rather than the field, which
        // has already been reset to true.
        final boolean showToast = this.showToast;
        this.showToast = true;
        Map<String, Object> postMap = new HashMap<>();
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        // The sign is first set to a fixed string and the whole envelope is serialized. The MD5 of
        // that JSON then replaces the sign, and the envelope is serialized again. A receiver that
        // puts the same fixed string back can recompute the hash, so the head, body and field
        // order must match exactly at both steps.
        baseRequestParams.setSign("SIGN_KEY_PLACEHOLDER");
        baseRequestParams.setHead(headersRequest);
        baseRequestParams.setBody(bodys);
        // 签名为携带密钥的请求参数 MD5
        final String unPrams = JSON.toJSONString(baseRequestParams);
        baseRequestParams.setSign(MD5Utils.Md5(unPrams));
        final String json = JSON.toJSONString(baseRequestParams);
        Log.e("请求参数  " + baseUrl + url + "------", json);
        // The server receives the whole signed envelope as the single form field "p".
        postMap.put("p", json);
        BaseSubscriber<ResponseBody> baseSubscriber = new BaseSubscriber<ResponseBody>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                Log.e("异常------" + baseUrl + url + "------", json);
                if (showToast) {
                    ToastUtils.show(mContext, "请检查网络");
                }
                if (null != mListener) {
                    mListener.onEnd();
                }
            }

            @Override
            public void onNext(ResponseBody retrunData) {

                try {
                    String retrunDatas = new String(retrunData.bytes());
                    if (TextUtils.isEmpty(retrunDatas)) {
                        if (showToast) {
                            ToastUtils.show(mContext, "服务器异常");
                        }
                        return;
                    }
                    Log.e("返回参数------" + url + "------", retrunDatas);

                    BaseResponseParams baseResponseParams = JSON.parseObject(retrunDatas,
                            BaseResponseParams.class);
                    // A reply without a head makes getHead return null, so the next line throws.
                    // The catch below then shows the server-error toast.
                    HeadersResponse headers = baseResponseParams.getHead();
                    String status = headers.getStatus();
                    String errorInfo = headers.getErrorMessage();
                    if (null != mListener) {
                        // Only status "0" counts as success and parses the body into clazz. Every
                        // other status, including a null one, goes to onErrorStatus with the
                        // head's message.
                        if (NET_CODE_ZERO.equals(status)) {
                            T t = JSON.parseObject(baseResponseParams.getBody(), clazz);
                            mListener.onSuccessful(t);
                            return;
                        }
                        mListener.onErrorStatus(status, errorInfo);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (showToast) {
                        ToastUtils.show(mContext, "服务器异常");
                    }
                } finally {
                    if (null != mListener) {
                        mListener.onEnd();
                    }
                }
            }
        };
        // The subscriber is registered under the url string, so cancle(url) is the way to cancel
        // it.
        RxApiManager.get().add(url, baseSubscriber);
        novate.post(url, postMap, baseSubscriber);
    }

    /**
     * Same envelope, signing, toast and onEnd rules as post; only the success branch differs.
     */
    public <T> void postRspList(final NetRsponseListListener<T> mListener, Object bodys, final Class<T> clazz,
                                final String url) {
        final boolean showToast = this.showToast;
        this.showToast = true;
        Map<String, Object> postMap = new HashMap<>();
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        baseRequestParams.setSign("SIGN_KEY_PLACEHOLDER");
        baseRequestParams.setHead(headersRequest);
        baseRequestParams.setBody(bodys);
        final String unPrams = JSON.toJSONString(baseRequestParams);
        baseRequestParams.setSign(MD5Utils.Md5(unPrams));
        final String json = JSON.toJSONString(baseRequestParams);
        Log.e("请求参数  " + baseUrl + url + "------", json);
        postMap.put("p", json);
        BaseSubscriber<ResponseBody> baseSubscriber = new BaseSubscriber<ResponseBody>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                if (null != e) {
                    e.printStackTrace();
                    Log.e("异常------" + baseUrl + url + "------", json);
                    Log.e("异常", String.valueOf(e.getMessage()));
                }
                if (showToast) {
                    ToastUtils.show(mContext, "请检查网络");
                }
                if (null != mListener) {
                    mListener.onEnd();
                }
            }

            @Override
            public void onNext(ResponseBody retrunData) {

                try {
                    String retrunDatas = new String(retrunData.bytes());
                    if (TextUtils.isEmpty(retrunDatas)) {
                        if (showToast) {
                            ToastUtils.show(mContext, "服务器异常");
                        }
                        return;
                    }
                    Log.e("返回参数------" + url + "------", retrunDatas);

                    BaseResponseParams baseResponseParams = JSON.parseObject(retrunDatas,
                            BaseResponseParams.class);
                    HeadersResponse headers = baseResponseParams.getHead();
                    String status = headers.getStatus();
                    String errorInfo = headers.getErrorMessage();
                    if (null != mListener) {
                        if (NET_CODE_ZERO.equals(status)) {
                            // The body must be a JSON array; each element is parsed into clazz and
                            // the list is given to onSuccessful.
                            List<T> ts = JSON.parseArray(baseResponseParams.getBody(), clazz);
                            mListener.onSuccessful(ts);
                            return;
                        }
                        mListener.onErrorStatus(status, errorInfo);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (showToast) {
                        ToastUtils.show(mContext, "服务器异常");
                    }

                } finally {
                    if (null != mListener) {
                        mListener.onEnd();
                    }
                }
            }
        };
        RxApiManager.get().add(url, baseSubscriber);
        novate.post(url, postMap, baseSubscriber);
    }

    public void download(final String downloadUrl, String savePath,
                         final DownloadCallBack listener) {
        // An empty or null url returns at once, and no listener callback is ever made.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        File mFile = new File(savePath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        String strs = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());

        novate.download("tag", downloadUrl, savePath, strs,
                new DownLoadCallBack() {

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                    }

                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        if (null != listener) {
                            listener.onEnd();
                        }
                    }

                    @Override
                    public void onProgress(String tag, int percent, long total, long length) {
                        super.onProgress(tag, percent, total, length);
                        if (null != listener) {
                            listener.onProgress(percent);
                        }
                    }

                    @Override
                    public void onSucess(String tag, String path, String fileName, long length) {
                        if (null != listener) {
                            listener.onSuccessful(path + fileName);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();

                    }
                });
    }

    /**
     * Sends plain form fields, not the signed envelope. osType is always "android", and clientId,
     * userId, bizId and token are added only when non-empty. The whole reply body is parsed as
     * CheckVersionRsp.
     */
    public void checkVersion(final NetRsponseListener<CheckVersionRsp> listener, final
    Class<CheckVersionRsp> clazz, CheckVersionReq params, final String url) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("version", params.getVersion());
        postMap.put("osType", "android");
        postMap.put("productType", params.getProductType());
        postMap.put("deviceId", params.getDeviceId());
        String clientId = params.getClientId();
        String userId = params.getUserId();
        String bizId = params.getBizId();
        String token = params.getToken();

        if (!TextUtils.isEmpty(clientId)) {
            postMap.put("clientId", clientId);
        }
        if (!TextUtils.isEmpty(userId)) {
            postMap.put("userId", userId);
        }
        if (!TextUtils.isEmpty(bizId)) {
            postMap.put("bizId", bizId);
        }
        if (!TextUtils.isEmpty(token)) {
            postMap.put("token", token);
        }
        // Unlike post, this subscriber is not added to RxApiManager, and listener is called
        // without a null check.
        novate.post(url, postMap, new BaseSubscriber<ResponseBody>(mContext) {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                listener.onEnd();
            }

            @Override
            public void onNext(ResponseBody retrunData) {
                try {
                    String retrunDatas = new String(retrunData.bytes());
                    Log.e("检测", retrunDatas);
                    CheckVersionRsp resultBean = JSON.parseObject(retrunDatas, clazz);
                    listener.onSuccessful(resultBean);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    listener.onEnd();
                }
            }
        });
    }

    /**
     * key is the url a post or postRspList was sent to, since that is the key they register under.
     */
    public void cancle(String key) {
        RxApiManager.get().cancel(key);
    }

    public void cancleAll() {
        RxApiManager.get().cancelAll();
    }

    /**
     * For one post, a reply yields onSuccessful or onErrorStatus followed by onEnd, and a
     * transport error yields only onEnd.
     */
    public interface NetRsponseListener<T> {
        void onSuccessful(T t);

        void onErrorStatus(String status, String errorInfo);

        void onEnd();
    }

    /**
     * The list form of the same contract, used by postRspList; the success list comes from
     * parseArray.
     */
    public interface NetRsponseListListener<T> {
        void onSuccessful(List<T> t);

        void onErrorStatus(String status, String errorInfo);

        void onEnd();
    }

    /**
     * onProgress passes the percent from the library. onSuccessful gets the joined path, and onEnd
     * is called only on failure.
     */
    public interface DownloadCallBack {
        void onSuccessful(String content);

        void onProgress(int percent);

        void onEnd();
    }
}
