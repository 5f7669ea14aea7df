package com.mc.cpyr.module_wallpaper.view.widget;

/**
 * Page events of ViewPagerLayoutManager: the first page laid out, a page settled on, a page
 * scrolled away.
 */
public interface OnPageSelectedListener {
    /**
     * Fired by ChildAttachStateListener when the first page attaches.
     */
    void onInitComplete();

    void onPageSelected(int position, boolean isBottom);

    void onPageRelease(boolean isNext, int position);
}
