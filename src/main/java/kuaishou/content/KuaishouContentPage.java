/*
 * Adapts a KsAdSDK content page to the PageWrap interface by loading a page for one fixed scene,
 * handing out its fragment, and relaying the SDK's page and video callbacks into two event flows.
 * loadContentPage stores the loaded page through setContentPage, which detaches both listeners
 * from any page it replaces, and then attaches this object's listeners to the new page.
 * obtainFragment needs a loaded page, and once a fragment has been handed out, each later call
 * loads a fresh page first. Subscribers read pageEvents for enter, leave, pause and resume, and
 * videoEvents for start, pause, resume, completion and error.
 */
package kuaishou.content;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import livedata.event.EventFlow;

import app.video.content.api.page.PageWrap;
import app.video.content.api.page.PageEvent;
import app.video.content.api.page.PageEventType;
import app.video.content.api.page.VideoEvent;
import app.video.content.api.page.VideoEventType;

public final class KuaishouContentPage implements PageWrap {
    public final KsScene scene;

    /**
     * Holds the last fragment handed out. It stays null until the first obtainFragment call, and a
     * non-null value is what triggers a reload on later calls.
     */
    public final AtomicReference<Fragment> fragmentRef;
    /**
     * One listener of each kind is shared by every page loaded here, and both forward into the
     * flows below.
     */
    public final ContentPageListener pageListener;
    public final ContentVideoListener videoListener;


    public final EventFlow<PageEvent> pageEvents;
    public final EventFlow<VideoEvent> videoEvents;

    /**
     * Current SDK page. It is null until a load succeeds, and a failed reload leaves the previous
     * page in place.
     */
    public KsContentPage contentPage;


    public KuaishouContentPage(KsScene scene) {
        super();
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        fragmentRef = new AtomicReference<>();
        pageListener = new ContentPageListener();
        videoListener = new ContentVideoListener();
        pageEvents = new EventFlow<>();
        videoEvents = new EventFlow<>();
    }

    /**
     * Static accessor the inner listener classes use to reach the enclosing instance's flows.
     */
    public static final EventFlow getVideoEvents(KuaishouContentPage page) {
        return page.videoEvents;
    }

    public static final EventFlow getPageEvents(KuaishouContentPage page) {
        return page.pageEvents;
    }

    /**
     * Asks the SDK load manager for a page for the scene. If the manager is missing or returns
     * null, only a warning with the scene's position id is logged and contentPage is left
     * unchanged.
     */
    public final void loadContentPage() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsContentPage adContentPage = null;
        if (loadManager != null) {
            adContentPage = loadManager.loadContentPage(scene);
        }
        if (adContentPage == null) {
            KuaishouLog.instance.logger().warn("load content page error. " + scene.getPosId());
        } else {
            // The page is stored before the listeners are attached, so the old page is detached
            // first and the new page ends up with both listeners.
            setContentPage(adContentPage);
            adContentPage.setPageListener(pageListener);
            adContentPage.setVideoListener(videoListener);
        }
    }


    /**
     * Throws RuntimeException when no page has loaded, for example when the load in preload
     * returned null.
     */
    @Override
    public Fragment getFragment() throws RuntimeException {
        return obtainFragment();
    }

    public final Fragment obtainFragment() {
        Fragment oldRef = fragmentRef.get();
        // a fragment was already handed out, so load a fresh content page
        if (oldRef != null) {
            loadContentPage();
        }

        KsContentPage cp = contentPage;
        if (cp == null) {
            throw new RuntimeException("content page is empty");
        }

        Fragment f = cp.getFragment();
        Intrinsics.checkNotNullExpressionValue(f, "cp.fragment");
        // Records the new fragment only if the reference still holds oldRef. If another caller
        // replaced it in the meantime, oldRef is returned instead, and checkNotNull throws when
        // oldRef was null.
        if (fragmentRef.compareAndSet(oldRef, f)) {
            return f;
        }
        Intrinsics.checkNotNull(oldRef);
        return oldRef;
    }

    public final void setContentPage(KsContentPage page) {
        // Listeners are cleared only when a different page replaces the current one, so passing
        // the same page keeps them attached.
        if (!Intrinsics.areEqual(page, contentPage)) {
            KsContentPage cp = contentPage;
            if (cp != null) {
                cp.setPageListener(null);
                cp.setVideoListener(null);
            }
        }
        this.contentPage = page;
    }

    /**
     * Maps each page lifecycle callback one-to-one onto a PageEvent that carries the content item
     * and its type.
     */
    public final class ContentPageListener implements KsContentPage.PageListener {

        @Override
        public void onPageEnter(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getPageEvents(KuaishouContentPage.this).emit(new PageEvent(p0, PageEventType.ENTER));
        }

        @Override
        public void onPageLeave(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getPageEvents(KuaishouContentPage.this).emit(new PageEvent(p0, PageEventType.LEAVE));
        }

        @Override
        public void onPagePause(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getPageEvents(KuaishouContentPage.this).emit(new PageEvent(p0, PageEventType.PAUSE));
        }

        @Override
        public void onPageResume(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getPageEvents(KuaishouContentPage.this).emit(new PageEvent(p0, PageEventType.RESUME));
        }

    }

    public final class ContentVideoListener implements KsContentPage.VideoListener {

        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getVideoEvents(KuaishouContentPage.this).emit(new VideoEvent(p0, VideoEventType.COMPLETED));
        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem p0, int p1, int p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getVideoEvents(KuaishouContentPage.this).emit(new VideoEvent(p0, VideoEventType.ERROR));
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getVideoEvents(KuaishouContentPage.this).emit(new VideoEvent(p0, VideoEventType.PAUSED));
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getVideoEvents(KuaishouContentPage.this).emit(new VideoEvent(p0, VideoEventType.RESUME));
        }

        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            getVideoEvents(KuaishouContentPage.this).emit(new VideoEvent(p0, VideoEventType.START));
        }
    }


}
