// Stand-in for Novate (com.tamic.novate, not served by any registry here): only the members this app calls.
package com.tamic.novate;

import android.content.Context;

import rx.Subscriber;

/** 请求订阅者：框架异常统一包装为 com.tamic.novate.Throwable 后交给 onError(Throwable) */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(java.lang.Throwable e) {
        onError(e instanceof Throwable ? (Throwable) e : new Throwable(e, 1000));
    }

    public abstract void onError(Throwable e);

    @Override
    public void onCompleted() {
    }
}
