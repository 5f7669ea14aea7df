/*
 * Lazy initializer that constructs the TabOptManager singleton; it runs once, when instanceLazy is
 * first read through Companion.getInstance.
 */
package app.tab.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabOptManagerFactory extends Lambda<TabOptManager> implements Function0<TabOptManager> {
    public static final TabOptManagerFactory INSTANCE = new TabOptManagerFactory();

    public TabOptManagerFactory() {
        super(0);
    }

    @Override
    public final TabOptManager invoke() {
        return new TabOptManager();
    }
}
