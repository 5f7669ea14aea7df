/*
 * Places ad containers for a page shown in a WebView and asks an EmbedFetcher to fill them.
 * Positions arrive through the inherited invoke, which leads to onEmbedPosition. That method
 * builds a FrameLayout on the main thread, adds it to the WebView and requests the INNER_EMBED
 * slot. A bottom container comes in through attachBottomContainer and is requested as BOTTOM_BOX.
 * Both containers are held only through weak references, and setFetchListener re-requests
 * whichever are still alive, so a listener set after the containers still receives fetch calls.
 */
package app.ads.embed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.Closeable;
import java.lang.ref.WeakReference;

import app.ads.news.embed.model.position.EmbedPosition;
import app.task.TaskExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class EmbedController extends BaseEmbedCallback {
    /**
     * Held weakly; once the view is collected, get returns null and setFetchListener skips this
     * slot.
     */
    public WeakReference<FrameLayout> bottomContainerRef;
    public WeakReference<FrameLayout> innerContainerRef;
    /**
     * Passed to the fetcher only for INNER_EMBED requests; setting it does not trigger a fetch by
     * itself.
     */
    public Closeable pendingCloseable;
    public EmbedFetcher fetchListener;

    @Override
    public void attachBottomContainer(FrameLayout bottomContainer) {
        Intrinsics.checkNotNullParameter(bottomContainer, "bottomContainer");
        this.bottomContainerRef = new WeakReference<>(bottomContainer);
        // Existing children are cleared before the fetch, so the fetcher starts from an empty box.
        bottomContainer.removeAllViews();
        fetchEmbed(bottomContainer, EmbedSlot.BOTTOM_BOX);
    }

    public final void setFetchListener(EmbedFetcher fetchListener) {
        WeakReference<FrameLayout> weakReference;
        FrameLayout frameLayout;
        // Assigned first because fetchEmbed reads this field and does nothing while it is null.
        this.fetchListener = fetchListener;
        WeakReference<FrameLayout> weakReference2 = this.innerContainerRef;
        if (weakReference2 != null && (frameLayout = (FrameLayout) ((WeakReference<?>) weakReference2).get()) != null) {
            Intrinsics.checkNotNullExpressionValue(frameLayout, "box");
            fetchEmbed(frameLayout, EmbedSlot.INNER_EMBED);
        }
        if (this.bottomContainerRef != null && (weakReference = this.bottomContainerRef) != null) {
            FrameLayout frameLayout2 = weakReference.get();
            if (frameLayout2 != null) {
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "box");
                fetchEmbed(frameLayout2, EmbedSlot.BOTTOM_BOX);
            }
        }
    }

    public final void setCloseable(Closeable pendingCloseable) {
        this.pendingCloseable = pendingCloseable;
    }

    @Override
    public void onEmbedPosition(final WebView webView, final EmbedPosition param) {
        Intrinsics.checkNotNullParameter(param, "param");
        // Without a WebView there is nowhere to add the container, so the position is dropped.
        if (webView == null) {
            return;
        }
        // a position of (0, 0) means the container sits on the page's top edge: clear instead of embedding
        if (param.top == 0 && param.left == 0) {
            EmbedLog.instance.getLogger().warn("container on page top edge. ignore!!");
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    webView.removeAllViews();
                }
            });
            return;
        }
        final Context context = webView.getContext();
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                FrameLayout frameLayout = new FrameLayout(context);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
                int top = param.top;
                marginLayoutParams.topMargin = top;
                marginLayoutParams.leftMargin = param.left;
                frameLayout.setLayoutParams(marginLayoutParams);
                float density = context.getResources().getDisplayMetrics().density;
                // Translation is scaled by screen density, e.g. left 10 at density 2.0 shifts the
                // box by 20 pixels, while the margins above keep the raw values.
                frameLayout.setTranslationX(((float) param.left) * density);
                frameLayout.setTranslationY(((float) param.top) * density);
                // Any earlier container is removed, so each position update leaves only the new
                // container inside the WebView.
                webView.removeAllViews();
                webView.addView(frameLayout);
                // Recorded so that a later setFetchListener can request this container again.
                innerContainerRef = new WeakReference<>(frameLayout);
                fetchEmbed(frameLayout, EmbedSlot.INNER_EMBED);
            }
        });
    }

    /**
     * Asks the fetch listener for an ad; only the inner embed slot gets the pending closeable.
     */
    public final void fetchEmbed(FrameLayout root, EmbedSlot to) {
        EmbedFetcher embedFetcher = this.fetchListener;
        // While no listener is set, requests are skipped rather than queued.
        if (embedFetcher != null) {
            EmbedLog.instance.getLogger().debug("want fetch embed ad. [to:" + to + ']');
            embedFetcher.fetch(root, to == EmbedSlot.INNER_EMBED ? this.pendingCloseable : null, to);
        }
    }

    public interface EmbedFetcher {
        void fetch(ViewGroup container, Closeable pendingCloseable, EmbedSlot to);
    }

    public enum EmbedSlot {
        INNER_EMBED,
        BOTTOM_BOX,
    }
}
