package com.mc.cpyr.module_wallpaper.view.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the manager's page listener when the first page is laid out, and which page left the
 * screen (isNext when the last scroll went forward).
 */
public final class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    private final ViewPagerLayoutManager manager;

    public ChildAttachStateListener(ViewPagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        OnPageSelectedListener listener = ViewPagerLayoutManager.getPageSelectedListener(manager);
        // A count of 1 means this page attached to an empty layout. Pages added beside others do
        // not fire onInitComplete.
        if (listener != null && manager.getChildCount() == 1) {
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        OnPageSelectedListener listener = ViewPagerLayoutManager.getPageSelectedListener(manager);
        if (listener != null) {
            // A delta of 0 counts as forward, so isNext is true.
            listener.onPageRelease(ViewPagerLayoutManager.getScrollDelta(manager) >= 0, manager.getPosition(view));
        }
    }
}
