/*
 * Lazily created singleton around a cached thread pool. execute wraps each callback in a Runnable,
 * so the callback runs on a pool thread rather than the caller's.
 */
package com.pelmelix.hyl.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：耗时任务通过 execute 提交
 */
public class ThreadFactory {

    private static ThreadFactory instance;

    /**
     * The cached pool creates threads on demand and reuses idle ones, with no upper bound on their
     * number.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface ThreadCallBack {
        void run();
    }

    private ThreadFactory() {
    }

    public static synchronized ThreadFactory getInstence() {
        if (instance == null) {
            instance = new ThreadFactory();
        }
        return instance;
    }

    public void execute(final ThreadCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callBack.run();
            }
        });
    }
}
