package app.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.sdk.api.FlagChecker;
import app.sdk.api.SdkCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CounterPoolTest {
    /**
     * Each code returns a different number, so finding a counter for type 3 but not for 5 shows
     * which code the pool keys on.
     */
    private final CounterPool pool = new CounterPool(new SdkCodes() {
        public int getTimeoutMs() { return 1; }
        public int getRetryCount() { return 2; }
        public int getPlatformId() { return 3; }
        public int getVersionCode() { return 4; }
    }, new FlagChecker() {
        // Flags 10, 20 and 30 each enable exactly one of the first three checks.
        public boolean isFlagOneEnabled(int flag) { return flag == 10; }
        public boolean isFlagTwoEnabled(int flag) { return flag == 20; }
        public boolean isFlagThreeEnabled(int flag) { return flag == 30; }
        public boolean isFlagFourEnabled(int flag) { return false; }
    });

    @Test
    public void updatedCounterReadsItsStateThroughTheChecker() {
        Counter counter = pool.getCounter(3);
        assertFalse(counter.isValid());
        // The same counter object changes answer after each update, so it reads its state through
        // the checker on every call.
        assertTrue(pool.tryUpdate(3, 20));
        assertTrue(counter.isValid());
        assertTrue(pool.tryUpdate(3, 10));
        assertTrue(counter.isValid());
        assertTrue(pool.tryUpdate(3, 30));
        // Flag 30 leaves the counter pending rather than valid.
        assertFalse(counter.isValid());
        assertTrue(counter.isPending());
    }

    @Test
    public void unknownTypeHasNoCounter() {
        assertNull(pool.getCounter(5));
        // An unknown type cannot be updated.
        assertFalse(pool.tryUpdate(5, 20));
    }
}
