// Stand-in for Novate (com.tamic.novate, not served by any registry here): only the members this app calls.
package com.tamic.novate;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/** 按 tag 保存请求的订阅，便于取消 */
public class RxApiManager {
    private static final RxApiManager INSTANCE = new RxApiManager();
    private final Map<Object, Subscription> maps = new HashMap<>();

    public static RxApiManager get() {
        return INSTANCE;
    }

    public synchronized void add(Object tag, Subscription subscription) {
        maps.put(tag, subscription);
    }

    public synchronized void cancel(Object tag) {
        Subscription s = maps.remove(tag);
        if (s != null && !s.isUnsubscribed()) {
            s.unsubscribe();
        }
    }

    public synchronized void cancelAll() {
        for (Subscription s : maps.values()) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        maps.clear();
    }
}
