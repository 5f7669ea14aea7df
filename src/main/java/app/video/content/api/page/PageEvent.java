package app.video.content.api.page;

import com.kwad.sdk.api.KsContentPage;

/** A page event of a content page: the item it concerns and what happened. */
public final class PageEvent {
    public final KsContentPage.ContentItem item;
    public final PageEventType type;

    /**
     * Holds whatever item and type it is given, with no checks.
     */
    public PageEvent(KsContentPage.ContentItem item, PageEventType type) {
        this.item = item;
        this.type = type;
    }
}
