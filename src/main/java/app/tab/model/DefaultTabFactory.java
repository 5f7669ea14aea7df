/*
 * Lazy initializer that logs a fixed JSON tab configuration and then parses it into a TabConfig,
 * which TabOptManager uses as its default tab setup.
 */
package app.tab.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.app.main.tab.config.TabConfig;
import com.tools.lib.log.ProcessLog;

public final class DefaultTabFactory extends Lambda<TabConfig> implements Function0<TabConfig> {
    public static final DefaultTabFactory INSTANCE = new DefaultTabFactory();

    public DefaultTabFactory() {
        super(0);
    }

    @Override
    public final TabConfig invoke() {
        ProcessLog.Companion.d("TabOptManager", new StringBuilder().append((Object) "mDefaultTab: json:").append((Object) "{\"aos\":0, \"acs\":0, \"data\":[{\"t\":300, \"v\":3},{\"t\":800},{\"t\":801},{\"t\":102}]}").toString());
        // The parsed literal is the same one that is logged; it lists four items with type codes
        // 300, 800, 801 and 102, and only the first carries a value, 3.
        return TabConfig.Companion.parse("{\"aos\":0, \"acs\":0, \"data\":[{\"t\":300, \"v\":3},{\"t\":800},{\"t\":801},{\"t\":102}]}");
    }
}
