/*
 * Lays out items in a linear list and uses a PagerSnapHelper so that scrolling settles on one
 * whole item at a time, like a pager. The helper is created in the constructor and attached when
 * the manager is attached to a RecyclerView in the window, which also registers a child attach
 * listener. When scrolling goes idle, the snapped item's position, and whether it is the last
 * item, are passed to the page-selected listener.
 */
package com.mc.cpyr.module_wallpaper.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 *   Description: RecyclerView 整页滑动布局管理
 */
public final class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * The snap helper is created here so that it exists before onAttachedToWindow calls
     * attachToRecyclerView on it.
     */
    public ViewPagerLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    public OnPageSelectedListener pageSelectedListener;
    public PagerSnapHelper snapHelper;
    public RecyclerView recyclerView;

    public final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new ChildAttachStateListener(this);



    public static final int getScrollDelta(ViewPagerLayoutManager $this) {
        return $this.scrollDelta;
    }

    public static final OnPageSelectedListener getPageSelectedListener(ViewPagerLayoutManager $this) {
        return $this.pageSelectedListener;
    }

    public final void setPageSelectedListener(OnPageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }


    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }


    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // findSnapView returns the child the helper would centre, or null when no child is
                // laid out, in which case no callback fires.
                View centerView = snapHelper.findSnapView(this);
                if (centerView == null) {
                    return;
                }
                int position = getPosition(centerView);

                if (pageSelectedListener != null) {
                    // The callback fires only when exactly one child is laid out, so a page fills
                    // the view with no neighbour showing. The flag marks the last page: with 5
                    // items, position 4 gives true and position 3 gives false.
                    if (getChildCount() == 1) {
                        pageSelectedListener.onPageSelected(
                                position,
                                position == getItemCount() - 1
                        );
                    }
                }
                break;
            }

            case RecyclerView.SCROLL_STATE_DRAGGING: {
                View centerView = snapHelper.findSnapView(this);
                if (centerView != null) {
                    getPosition(centerView);
                }
                break;
            }

            case RecyclerView.SCROLL_STATE_SETTLING: {
                View centerView = snapHelper.findSnapView(this);
                if (centerView != null) {
                    getPosition(centerView);
                }

                break;
            }
            default:
                break;
        }

    }

    public int scrollDelta;


    @Override
    public int scrollHorizontallyBy(int dx,
                                    RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        // This stores the requested delta, not the distance actually consumed; its sign shows the
        // direction of the latest scroll.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }


    @Override
    public int scrollVerticallyBy(int dy,
                                  RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

}
