// Stand-in for Tencent X5 / TBS (com.tencent.smtt, not served by any registry here): only the members this app calls.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** 资源请求 */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
