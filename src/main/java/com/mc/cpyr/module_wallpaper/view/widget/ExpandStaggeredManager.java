/*
 * A staggered grid layout manager whose vertical scrolling can be switched off at run time through
 * the public scrollLocked flag.
 */
package com.mc.cpyr.module_wallpaper.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ExpandStaggeredManager extends StaggeredGridLayoutManager {
    public boolean scrollLocked;

    public ExpandStaggeredManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // While locked, reporting zero pixels consumed means the content does not move at all.
        if (scrollLocked) {
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
