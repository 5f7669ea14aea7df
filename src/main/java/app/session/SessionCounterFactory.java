/*
 * Supplies the starting value for the lazily created session counter, seeding an AtomicInteger
 * from the wall clock.
 */
package app.session;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionCounterFactory extends Lambda<AtomicInteger> implements Function0<AtomicInteger> {
    public static final SessionCounterFactory INSTANCE = new SessionCounterFactory();

    public SessionCounterFactory() {
        super(0);
    }

    // Start value is derived from the current time, kept below 65535.
    @Override
    public final AtomicInteger invoke() {
        // For example, 131075 ms gives 131075 % 65535 = 5, so the first id handed out by
        // incrementAndGet is "6".
        int initial = (int) (System.currentTimeMillis() % 65535);
        return new AtomicInteger(initial);
    }
}
