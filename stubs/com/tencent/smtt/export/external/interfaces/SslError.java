// Stand-in for Tencent X5 / TBS (com.tencent.smtt, not served by any registry here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/** SSL 错误 */
public interface SslError {
    int getPrimaryError();

    String getUrl();
}
