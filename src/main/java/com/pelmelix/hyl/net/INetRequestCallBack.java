package com.pelmelix.hyl.net;

/**
 * 接口请求回调
 *
 * @param <T> 响应实体
 */
public interface INetRequestCallBack<T> {
    /**
     * 请求成功（状态 "0"），参数为解析后的响应
     */
    void onSuccess(T t);

    /**
     * 请求结束，成功或失败都会调用
     */
    void onEnd();
}
