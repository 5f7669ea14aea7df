/*
 * Turns ad lifecycle callbacks for a tab into analytics events. Clicks and closes are each sent
 * twice: once through the home tracker's reporter and once to the event agent hub. Loads and shows
 * go only to the hub, with parameters built from the callback object. Requests, failures, skips
 * and dismissals send nothing.
 */
package app.news.category.tab;

import app.core.common.base.analytics.report.ReportCenter;
import app.text.strings.StringDecoder;
import app.main.ui.home.common.HomeTracker;
import app.runtime.EventAgentHub;
import kotlin.jvm.internal.Intrinsics;

public final class TabActionHandler implements TabAdLoader.Callback {
    @Override
    public void onAdClicked() {
        ReportCenter.Reporter reporter = HomeTracker.reporter();
        StringDecoder decoder = StringDecoder.INSTANCE;
        reporter.report(decoder.adClickEvent());
        EventAgentHub.instance.onEvent(decoder.adClickEvent());
    }

    @Override
    public void onAdLoaded(Object obj) {
        EventAgentHub.dispatch(StringDecoder.INSTANCE.adLoadEvent(), EventParams.from(obj));
    }

    @Override
    public void onAdShown(Object obj) {
        EventAgentHub.dispatch(StringDecoder.INSTANCE.adShowEvent(), EventParams.from(obj));
    }

    @Override
    public void onAdClosed(String cate) {
        // The category is null-checked but appears in neither event.
        Intrinsics.checkNotNullParameter(cate, "cate");
        ReportCenter.Reporter reporter = HomeTracker.reporter();
        StringDecoder decoder = StringDecoder.INSTANCE;
        reporter.report(decoder.adCloseEvent());
        EventAgentHub.instance.onEvent(decoder.adCloseEvent());
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdFailed(String cate) {
        Intrinsics.checkNotNullParameter(cate, "cate");
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdDismissed() {
    }

    /**
     * The tab tag is only null-checked and not stored, so none of the events carry the tab's
     * identity.
     */
    public TabActionHandler(String tabTag) {
        Intrinsics.checkNotNullParameter(tabTag, "tabTag");
    }
}
