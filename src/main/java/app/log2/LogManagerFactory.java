/*
 * Creates the LogManager that LogManager's Lazy holds; invoke runs once, on the first getInstance
 * call.
 */
package app.log2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogManagerFactory extends Lambda<LogManager> implements Function0<LogManager> {
    public static final LogManagerFactory instance = new LogManagerFactory();

    public LogManagerFactory() {
        super(0);
    }

    @Override
    public final LogManager invoke() {
        return new LogManager();
    }
}
