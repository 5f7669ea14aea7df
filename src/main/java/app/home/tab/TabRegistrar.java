/*
 * Creates one object of each of eighteen tab classes and passes each to the shared TabOptManager
 * through addTab, in the order written. The registrar keeps no state, and registerTabs on the
 * INSTANCE singleton is its only entry point. Each tab class reports its own type number, title,
 * icon, click event and fragment route.
 */
package app.home.tab;

import app.tab.model.TabOptManager;

import app.home.tab.item.WifiHomeTab;
import app.home.tab.item.PuzzleTab;
import app.home.tab.item.CalendarTab;
import app.home.tab.item.WeatherFutureTab;
import app.home.tab.item.NewsTab;
import app.home.tab.item.WifiRedEnvelopeTab;
import app.home.tab.item.WeatherTab;
import app.home.tab.item.HomeTab;
import app.home.tab.item.CleanTab;
import app.home.tab.item.WeatherTab2;
import app.home.tab.item.VideoTab;
import app.home.tab.item.CameraTab;
import app.home.tab.item.CalendarTab2;
import app.home.tab.item.QuavilorVideoTab;
import app.home.tab.item.MineTab;
import app.home.tab.item.NewsTab2;
import app.home.tab.item.PhraseTab;
import app.home.tab.item.MineFragmentTab;

public final class TabRegistrar {

    public static final TabRegistrar INSTANCE = new TabRegistrar();

    /**
     * The shared manager is fetched again for every call rather than held in a local. Calling
     * registerTabs a second time passes a fresh set of eighteen new tab objects to addTab.
     */
    public final void registerTabs() {
        TabOptManager.Companion.getSharedInstance().addTab(new PhraseTab());
        TabOptManager.Companion.getSharedInstance().addTab(new CalendarTab());
        TabOptManager.Companion.getSharedInstance().addTab(new MineFragmentTab());
        TabOptManager.Companion.getSharedInstance().addTab(new CleanTab());
        TabOptManager.Companion.getSharedInstance().addTab(new NewsTab2());
        TabOptManager.Companion.getSharedInstance().addTab(new MineTab());
        TabOptManager.Companion.getSharedInstance().addTab(new HomeTab());
        TabOptManager.Companion.getSharedInstance().addTab(new QuavilorVideoTab());
        TabOptManager.Companion.getSharedInstance().addTab(new PuzzleTab());
        TabOptManager.Companion.getSharedInstance().addTab(new VideoTab());
        // WeatherFutureTab (type 501) and WeatherTab (type 500) are both registered here. They
        // share title and icon and differ only in type number, event name and route.
        TabOptManager.Companion.getSharedInstance().addTab(new WeatherFutureTab());
        TabOptManager.Companion.getSharedInstance().addTab(new WeatherTab2());
        TabOptManager.Companion.getSharedInstance().addTab(new WeatherTab());
        TabOptManager.Companion.getSharedInstance().addTab(new CalendarTab2());
        TabOptManager.Companion.getSharedInstance().addTab(new WifiRedEnvelopeTab());
        TabOptManager.Companion.getSharedInstance().addTab(new WifiHomeTab());
        // NewsTab extends QuavilorVideoTab, and both are registered; NewsTab returns its own type,
        // 800.
        TabOptManager.Companion.getSharedInstance().addTab(new NewsTab());
        TabOptManager.Companion.getSharedInstance().addTab(new CameraTab());
    }
}
