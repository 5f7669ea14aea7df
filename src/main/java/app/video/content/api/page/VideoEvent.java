package app.video.content.api.page;

import com.kwad.sdk.api.KsContentPage;

/** A video event of a content page: the item it concerns and what happened. */
public final class VideoEvent {
    public final KsContentPage.ContentItem item;
    public final VideoEventType type;

    /**
     * Holds whatever item and type it is given, with no checks.
     */
    public VideoEvent(KsContentPage.ContentItem item, VideoEventType type) {
        this.item = item;
        this.type = type;
    }
}
