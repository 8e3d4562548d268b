package com.zalmevex.apblib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors that the payments-bank tasks run on: a shared pool, and one thread for tasks
 * that must run one after another.
 */
public final class ThreadUtils {

    private static ExecutorService defaultExecutorService;
    private static ExecutorService singleThreadedExecutor;

    private ThreadUtils() {
    }

    public static synchronized ExecutorService getDefaultExecutorService() {
        if (defaultExecutorService == null || defaultExecutorService.isShutdown()) {
            defaultExecutorService = Executors.newCachedThreadPool();
        }
        return defaultExecutorService;
    }

    public static synchronized ExecutorService getSingleThreadedExecutor() {
        if (singleThreadedExecutor == null || singleThreadedExecutor.isShutdown()) {
            singleThreadedExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadedExecutor;
    }
}
