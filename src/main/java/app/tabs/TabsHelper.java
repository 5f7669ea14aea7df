/*
 * Builds and maintains home-screen tabs. It reads four tab configs from the cached online config
 * and turns a config into an Observable that emits its fragment. It then fills TabModel fragments
 * by blocking on those Observables. filterValidTabs drops models whose fragment could not be
 * produced. The badge methods find a tab by its type's position in the given list, so that list
 * must follow the TabLayout's tab order.
 */
package app.tabs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.AppActivity;
import app.log.KitsTabLogger;
import app.newsfeed.tab.TabFeedLoader;
import app.newsfeed.tab.TabFragmentLoader;
import com.base.common.ui.home.tab.TabModel;
import app.main.core.kits.tabs.view.BadgeTabView;
import app.runtime.SdkManager;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.config.model.TabConfigs;

public final class TabsHelper {
    public static final TabsHelper instance = new TabsHelper();

    /**
     * Only receivers registered with LocalBroadcastManager for action "message_tabs_badge" in this
     * process get the message. They read the "type" and "badge_able" extras.
     */
    public final void sendBadgeBroadcast(Context context, String type, boolean show) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        KitsTabLogger.instance.logDebug("TabsHelper", "sendBadgeMessage: type:" + type + " badgeAble:" + show);
        Intent intent = new Intent("message_tabs_badge");
        intent.putExtra("type", type);
        intent.putExtra("badge_able", show);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * This blocks the calling thread until each missing fragment is emitted. Models that already
     * have a fragment are skipped.
     */
    public final void loadFragmentsSync(List<TabModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        KitsTabLogger.instance.logDebug("TabsHelper", "loadValidTabListSync: start");
        for (TabModel tabModel : list) {
            boolean loaded = tabModel.getFragment() != null;
            if (!loaded) {
                Fragment fragment = null;
                try {
                    Observable<androidx.fragment.app.Fragment> factory = tabModel.createFragment();
                    if (factory != null) {
                        // An error emission, or a source that completes without emitting, makes
                        // blockingFirst throw. The catch then leaves the fragment null.
                        fragment = factory.blockingFirst();
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                // The fragment is set even when it is null, so a failed model keeps no fragment
                // and is removed by filterValidTabs.
                tabModel.setFragment(fragment);
            }
        }
        KitsTabLogger.instance.logDebug("TabsHelper", "loadValidTabListSync: end");
    }

    /**
     * Always returns exactly four entries in order one to four, with null for any tab that has no
     * cached config. Callers must allow for null elements. The cached config is read again for
     * each entry.
     */
    public final List<TabConfigs.TabCfg> getTabs() {
        List<TabConfigs.TabCfg> list = new ArrayList<>();
        OnlineConfig onlineConfig = OnlineConfig.INSTANCE;
        TabConfigs extra;
        TabConfigs.TabCfg tabOne = null;
        AppConfig appConfig = onlineConfig.getCachedDataOrEmpty();
        if (appConfig != null && (extra = appConfig.getExtraInfo()) != null) {
            tabOne = extra.getTabOne();
        }
        list.add(tabOne);
        TabConfigs.TabCfg tabTwo = null;
        AppConfig appConfig2 = onlineConfig.getCachedDataOrEmpty();
        if (appConfig2 != null && (extra = appConfig2.getExtraInfo()) != null) {
            tabTwo = extra.getTabTwo();
        }
        list.add(tabTwo);
        TabConfigs.TabCfg tabThree = null;
        AppConfig appConfig3 = onlineConfig.getCachedDataOrEmpty();
        if (appConfig3 != null && (extra = appConfig3.getExtraInfo()) != null) {
            tabThree = extra.getTabThree();
        }
        list.add(tabThree);
        TabConfigs.TabCfg tabFour = null;
        AppConfig appConfig4 = onlineConfig.getCachedDataOrEmpty();
        if (appConfig4 != null && (extra = appConfig4.getExtraInfo()) != null) {
            tabFour = extra.getTabFour();
        }
        list.add(tabFour);
        return list;
    }

    public final List<TabModel> filterValidTabs(List<TabModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Works on a copy, so the caller's list keeps every model.
        List<TabModel> copy = CollectionsKt.toMutableList(list);
        Iterator<TabModel> it = copy.iterator();
        while (it.hasNext()) {
            TabModel item = it.next();
            if (!(item.getFragment() != null)) it.remove();
        }
        return copy;
    }

    /**
     * Returns the position of the first model whose type equals the given one, or -1. For example,
     * types ["3","4"] with "4" give 1.
     */
    public final int indexOfTab(List<TabModel> list, String type) {
        int index = 0;
        for (TabModel it : list) {
            if (Intrinsics.areEqual(it.getType(), type)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Returns the first config whose type equals the given one, or null. Null entries from getTabs
     * are skipped, because their type counts as null and areEqual fails against the non-null type.
     */
    public final TabConfigs.TabCfg findTabByType(List<TabConfigs.TabCfg> list, String type) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        Iterator<TabConfigs.TabCfg> iterator = list.iterator();
        Object match = null;
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                TabConfigs.TabCfg tab = (TabConfigs.TabCfg) candidate;
                boolean isSameType = Intrinsics.areEqual(tab == null ? null : tab.getType(), type);
                if (isSameType) {
                    match = candidate;
                    break;
                }
            } else break;
        }
        return (TabConfigs.TabCfg) match;
    }

    public final TabConfigs.TabCfg getTabByType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return findTabByType(getTabs(), type);
    }

    /**
     * Bit 4 of mask means the caller left out the third argument, so addAd becomes true. For
     * example, mask 4 gives true and mask 0 passes initialState through.
     */
    public static Observable createFragment$default(TabsHelper self, FragmentActivity activity, TabConfigs.TabCfg tab, boolean initialState, int mask, Object marker) {
        return self.createFragment(activity, tab, (mask & 4) != 0 ? true : initialState);
    }

    /**
     * Failures are emitted as Observable errors rather than thrown. Type "3" needs an AppActivity.
     * Type "4" yields an error while ads are enabled. Any other type always errors.
     */
    public final Observable<androidx.fragment.app.Fragment> createFragment(FragmentActivity activity, TabConfigs.TabCfg tab, boolean addAd) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Observable<androidx.fragment.app.Fragment> result;
        String type = tab.getType();

        if (type.equals("3")) {
            if (activity instanceof AppActivity) {
                return new TabFragmentLoader((AppActivity) activity, tab).load();
            }
            result = Observable.error(new IllegalStateException("activity not is ViActivity"));
            Intrinsics.checkNotNullExpressionValue(result, "Observable.error(Illegal\u2026vity not is ViActivity\"))");
            return result;
        } else if (type.equals("4")) {
            if (SdkManager.INSTANCE.isAdEnabled()) {
                result = Observable.error(new IllegalStateException("adt on, no news"));
                Intrinsics.checkNotNullExpressionValue(result, "Observable.error(Illegal\u2026ption(\"adt on, no news\"))");
                return result;
            }
            return new TabFeedLoader(tab, activity, addAd, false, false, false).createFeed();
        }

        result = Observable.error(new IllegalStateException("nothing to load"));
        Intrinsics.checkNotNullExpressionValue(result, "Observable.error(Illegal…ption(\"nothing to load\"))");
        return result;
    }

    /**
     * The badge only changes when the tab's custom view is a BadgeTabView. Other views are left as
     * they are without a log line.
     */
    public final void setTabBadge(TabLayout tabLayout, List<TabModel> list, String type, boolean visible) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        TabLayout.Tab tabAt = getTabView(tabLayout, list, type);
        if (tabAt == null) {
            KitsTabLogger.instance.logDebug("TabsHelper", "getTab error: tab is null, type:" + type);
            return;
        }
        View customView = tabAt.getCustomView();
        if (customView instanceof BadgeTabView) {
            ((BadgeTabView) customView).setBadge(visible);
        }
    }

    /**
     * Same lookup as setTabBadge, but it passes a count to the BadgeTabView instead of a
     * visibility flag.
     */
    public final void setTabBadgeCount(TabLayout tabLayout, List<TabModel> list, String type, int count) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        TabLayout.Tab tabAt = getTabView(tabLayout, list, type);
        if (tabAt == null) {
            KitsTabLogger.instance.logDebug("TabsHelper", "getTab error: tab is null, type:" + type);
            return;
        }
        View customView = tabAt.getCustomView();
        if (customView instanceof BadgeTabView) {
            ((BadgeTabView) customView).setBadge(count);
        }
    }

    public final TabLayout.Tab getTabView(TabLayout tabLayout, List<TabModel> list, String type) {
        Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(type, "type");
        int index = indexOfTab(list, type);
        if (index < 0) {
            KitsTabLogger.instance.logDebug("TabsHelper", "getTab error: index < 0, type:" + type);
            return null;
        }
        // getTabAt returns null for an index at or beyond the TabLayout's tab count. The badge
        // methods then log and return.
        return tabLayout.getTabAt(index);
    }
}
