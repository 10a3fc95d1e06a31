/*
 * Runs submitted Runnables one at a time on a single background thread. The thread is created
 * lazily on first use and recreated if the previous executor was shut down.
 */
package com.webapp.browser.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程 执行器
 * <p>
 * 将线程池作为该对象内部管理类
 */
public class TaskExecutor {

    private ExecutorService threadPoolExecutor;


    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {

    }


    /**
     * 执行任务
     */
    public void execute(Runnable runnable) {
        // A null task is dropped instead of being handed to the executor.
        if (runnable == null) {
            return;
        }
        //如果线程池的对象为空 或者关闭了线程池
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            //创建一个线程池的对象
            threadPoolExecutor = Executors.newSingleThreadExecutor();
        }
        threadPoolExecutor.execute(runnable);

    }
}
