package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
    private final TaskExecutor executor = TaskExecutor.getInstance();

    @Test
    public void singlePoolKeepsOrderAndUnknownPoolRunsNothing() throws Exception {
        // A thread-safe list, because pool threads add to it while the test thread reads it.
        List<Integer> order = new CopyOnWriteArrayList<>();
        // Pool 99 is unknown, so this task never runs and 0 must never appear.
        executor.executeOn(task(() -> order.add(0)), 99);
        for (int i = 1; i <= 3; i++) {
            int n = i;
            executor.executeOn(task(() -> order.add(n)), TaskExecutor.SINGLE_POOL);
        }
        // This latch task is queued last on the single pool. Once it has run, the three earlier
        // tasks have run too, in the order they were submitted.
        CountDownLatch done = new CountDownLatch(1);
        executor.executeOn(task(done::countDown), TaskExecutor.SINGLE_POOL);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 2, 3), order);
    }

    private static Task task(Runnable body) {
        return new Task() {
            @Override
            public void execute() {
                body.run();
            }
        };
    }
}
