/*
 * Lazily created singleton that holds a registry of Tab implementations keyed by type and a parsed
 * default TabConfig, and joins the two into the TabModels shown as home tabs. Tabs must be
 * registered through addTab or putTab before getDefaultTabList runs, because configured items with
 * no registered tab are dropped. A type string passed to selectTabByType is forwarded to that
 * tab's onSelected, and getSelectType picks a starting index depending on whether ads are enabled.
 */
package app.tab.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.base.common.ui.home.tab.TabModel;
import app.runtime.SdkManager;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.config.model.AdConfig;
import com.tools.lib.log.ProcessLog;
import com.tools.lib.ui.UiUtils;
import com.app.main.tab.config.TabConfig;
import com.app.main.tab.config.TabItem;

public final class TabOptManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Read by Companion.getInstance; Kotlin's lazy with no mode argument is synchronized, so the
     * manager is built once, on first access.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(TabOptManagerFactory.INSTANCE);
    /**
     * The JSON is parsed and logged only on the first getDefaultTab call.
     */
    public final Lazy mDefaultTab$delegate = LazyKt.lazy(DefaultTabFactory.INSTANCE);
    public final Lazy tabMap$delegate = LazyKt.lazy(TabMapInitializer.INSTANCE);

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final TabConfig getDefaultTab() {
        return (TabConfig) mDefaultTab$delegate.getValue();
    }

    public final Map<Integer, Tab> getTabMap() {
        return (Map) tabMap$delegate.getValue();
    }

    /**
     * Registering a second tab under the same type replaces the earlier one.
     */
    public final void putTab(int iType, Tab tab) {
        getTabMap().put(iType, tab);
    }

    /**
     * Types with no registered tab are ignored, including the -1 that selectTabByType produces for
     * unparseable strings.
     */
    public final void notifyTabSelected(int iType) {
        Tab tab = getTab(iType);
        if (tab != null) {
            tab.onSelected();
        }
    }

    /**
     * Scans the default config in order and returns the first item with a matching type, or null
     * when the config or its item list is null or no item matches.
     */
    public final TabItem findTab(int i) {
        TabConfig defaultTab = getDefaultTab();
        if (defaultTab == null) {
            return null;
        }
        Iterable<TabItem> items = defaultTab.getItems();
        if (items != null) {
            for (TabItem tabItem : items) {
                if (tabItem.getType() == i) {
                    return tabItem;
                }
            }
        }
        return null;
    }

    public final boolean shouldSkip(TabItem tabItem) {
        // Items with subType 1 are hidden whenever the UiUtils flag is set, whatever their type.
        if (tabItem.getSubType() == 1 && UiUtils.Companion.isEnabledFlag()) {
            return true;
        }
        if (tabItem.getType() != 200) {
            return false;
        }
        // Tab type 200 is skipped unless the cached online settings enable it.
        AppConfig cachedDataOrEmpty = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        AdConfig settings = cachedDataOrEmpty != null ? cachedDataOrEmpty.getSettings() : null;
        boolean mazeEnabled = settings != null && settings.isCsyEnabled();
        return !mazeEnabled;
    }

    /**
     * Returns null, not an empty list, when the config is missing or has no items. A non-null
     * result can still be empty if every item is skipped or unregistered. Output follows config
     * order: for items 300, 800, 801, 102 with only 300 and 102 registered, the result is two
     * models, 300 then 102.
     */
    public final List<TabModel> getDefaultTabList() {
        TabConfig defaultTab = getDefaultTab();
        if (defaultTab == null) {
            ProcessLog.Companion.d("TabOptManager", "getDefaultTabList error: defaultTab is null");
            return null;
        }
        List<TabItem> items = defaultTab.getItems();
        boolean isItemsEmpty = items == null || items.isEmpty();
        if (isItemsEmpty) {
            ProcessLog.Companion.d("TabOptManager", "getDefaultTabList error: itemList is empty");
            return null;
        }
        List<TabModel> arrayList = new ArrayList<>();
        for (TabItem tabItem : items) {
            if (shouldSkip(tabItem)) continue;
            Tab tab = getTab(tabItem.getType());
            TabModel tabItemCreated = tab == null ? null : tab.createTabItem(tabItem);
            if (tabItemCreated != null) {
                arrayList.add(tabItemCreated);
            }
        }
        return arrayList;
    }

    public final void addTab(Tab tab) {
        putTab(tab.getType(), tab);
    }

    /**
     * For example, "801" notifies the tab of type 801, while "abc" becomes -1 and reaches no tab
     * unless one is registered under -1.
     */
    public final void selectTabByType(String tabType) {
        Integer parseResult = StringsKt.toIntOrNull(tabType);
        notifyTabSelected(parseResult != null ? parseResult.intValue() : -1);
    }

    /**
     * Returns 0 when no item in the default config has this type.
     */
    public final int getTabValue(int iType) {
        TabItem tabItem = findTab(iType);
        return tabItem != null ? tabItem.getValue() : 0;
    }

    public final Tab getTab(int iType) {
        return getTabMap().get(iType);
    }

    /**
     * Returns -1 only when the config is missing; otherwise it returns one of the two indices
     * stored in the config, chosen by SdkManager's ad flag.
     */
    public final int getSelectType() {
        TabConfig defaultTab = getDefaultTab();
        if (defaultTab == null) {
            ProcessLog.Companion.d("TabOptManager", "getSelectType error: defaultTab is null");
            return -1;
        }
        return SdkManager.Companion.isAdEnabled() ? defaultTab.getAdSelectIndex() : defaultTab.getDefaultSelectIndex();
    }

    public static final class Companion {

        public final TabOptManager getInstance() {
            return (TabOptManager) getInstanceLazy().getValue();
        }

        public Companion() {
        }

        /**
         * Alias of getInstance; both return the same lazily built manager.
         */
        public final TabOptManager getSharedInstance() {
            return getInstance();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
