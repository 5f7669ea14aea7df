/*
 * Lazy initializer for the empty type-to-tab registry used by TabOptManager; a LinkedHashMap keeps
 * registration order when iterated, though lookups go by type.
 */
package app.tab.model;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabMapInitializer extends Lambda<Map<Integer, Tab>> implements Function0<Map<Integer, Tab>> {
    public static final TabMapInitializer INSTANCE = new TabMapInitializer();

    public TabMapInitializer() {
        super(0);
    }

    @Override
    public final Map<Integer, Tab> invoke() {
        return new LinkedHashMap<>();
    }
}
