// Stand-in for Tencent X5 / TBS (com.tencent.smtt, not served by any registry here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/** 客户端证书请求 */
public abstract class ClientCertRequest {
    public abstract void cancel();
}
