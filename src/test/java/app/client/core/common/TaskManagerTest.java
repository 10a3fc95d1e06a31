package app.client.core.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskManagerTest {

    /**
     * The task signals that it began, sleeps until interrupted, then signals the interrupt.
     */
    private static Runnable sleeper(CountDownLatch started, CountDownLatch interrupted) {
        return () -> {
            started.countDown();
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        };
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        // Fails instead of hanging when the latch does not reach zero within 10 seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void postRunsStopInterruptsOneAndClearInterruptsAll() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        TaskManager.post(ran::countDown);
        await(ran);

        CountDownLatch started = new CountDownLatch(1), stopped = new CountDownLatch(1);
        Integer key = TaskManager.post(sleeper(started, stopped));
        await(started);
        TaskManager.stop(key);
        await(stopped);
        // Stopping a key that has already been stopped must not throw.
        TaskManager.stop(key);

        CountDownLatch both = new CountDownLatch(2), cleared = new CountDownLatch(2);
        TaskManager.post(sleeper(both, cleared));
        TaskManager.post(sleeper(both, cleared));
        await(both);
        // Both running tasks must be interrupted, hence the latch count of 2.
        TaskManager.clear();
        await(cleared);
    }
}
