// Stand-in for Tencent X5 / TBS (com.tencent.smtt, not served by any registry here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/** SSL 错误的处理：继续或取消 */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
