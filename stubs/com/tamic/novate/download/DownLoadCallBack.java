// Stand-in for Novate (com.tamic.novate, not served by any registry here): only the members this app calls.
package com.tamic.novate.download;

import com.tamic.novate.Throwable;

/** 下载回调，全部在主线程调用 */
public abstract class DownLoadCallBack {
    public void onStart(String key) {
    }

    public void onCancel() {
    }

    public void onCompleted() {
    }

    public abstract void onError(Throwable e);

    public void onProgress(String key, int progress, long fileSizeDownloaded, long totalSize) {
    }

    public abstract void onSucess(String key, String path, String name, long fileSize);
}
