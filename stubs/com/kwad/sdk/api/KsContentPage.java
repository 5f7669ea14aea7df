package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Kuaishou content SDK's short-video page: no feed is fetched; its fragment is a
 * plain placeholder panel with a label, and its lifecycle reports the page and video events of its
 * one item as the SDK's page would.
 */
public class KsContentPage {
    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** One video of the page. */
    public static class ContentItem {
        public final String id;
        public final int position;

        public ContentItem(String id, int position) {
            this.id = id;
            this.position = position;
        }
    }

    private final long posId;
    private final ContentItem item;
    private PageListener pageListener;
    private VideoListener videoListener;

    public KsContentPage(long posId) {
        this.posId = posId;
        this.item = new ContentItem(posId + "-0", 0);
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        ContentFragment fragment = new ContentFragment();
        fragment.page = this;
        return fragment;
    }

    public static class ContentFragment extends Fragment {
        KsContentPage page;
        private boolean entered;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.rgb(0x1E, 0x1E, 0x2A));
            view.setTextColor(Color.WHITE);
            view.setTextSize(20);
            view.setGravity(Gravity.CENTER);
            view.setText("快手短视频 " + (page == null ? "" : page.posId));
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) return;
            if (page.pageListener != null) {
                if (entered) page.pageListener.onPageResume(page.item); else page.pageListener.onPageEnter(page.item);
            }
            if (page.videoListener != null) {
                if (entered) page.videoListener.onVideoPlayResume(page.item); else page.videoListener.onVideoPlayStart(page.item);
            }
            entered = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page == null) return;
            if (page.pageListener != null) page.pageListener.onPagePause(page.item);
            if (page.videoListener != null) page.videoListener.onVideoPlayPaused(page.item);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null && page.pageListener != null) page.pageListener.onPageLeave(page.item);
        }
    }
}
