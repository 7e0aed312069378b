// Stand-in for Tencent X5 / TBS (com.tencent.smtt, not served by any registry here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

/** 资源加载错误 */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
