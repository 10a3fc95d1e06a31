/*
 * Static registry that runs Runnables on one shared cached thread pool. Each Future is kept under
 * an Integer key, the Future's hash code, so callers can cancel the task later through stop. post
 * or init creates the pool lazily, and clear stops every tracked task.
 */
package app.client.core.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskManager {
    private static ExecutorService      mExecutorService; // 线程池对象
    private static Map<Integer, Future> mTaskMap = new HashMap<Integer, Future>();

    public static void init() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
            clear();
        }
    }

    public static void clear() {
        // copy, since stop() removes entries from the map
        Collection<Future> futures = new ArrayList<Future>(mTaskMap.values());
        if (futures.size() > 0) {
            for (Future future : futures) {
                stop(future.hashCode());
            }
        }
    }

    /**
     * 提交并执行任务
     */
    public static Integer post(Runnable runnable) {
        if (mExecutorService == null) {
            init();
        }
        Future future = mExecutorService.submit(runnable);
        // This key is what stop expects. Entries stay in the map after their task finishes until
        // stop or clear removes them.
        Integer key = future.hashCode();
        mTaskMap.put(future.hashCode(), future);
        return key;
    }

    public static void stop(Integer key) {
        Future future = mTaskMap.get(key);
        if (future != null) {
            mTaskMap.remove(key);
            // The entry is removed first. The task is then cancelled with interruption only if it
            // is still pending or running.
            if (!future.isDone() && !future.isCancelled() && mExecutorService != null) {
                future.cancel(true);
            }
        }
    }
}
