/*
 * A ViewPager that scales pages by how far they sit from a latched resting offset, optionally
 * fades them, and steps to the next page on a timer. The constructor registers the pager as its
 * own page transformer and pads it by 15 dp. It also swaps in a fixed-duration scroller by
 * reflection and posts FlipLoop. FlipLoop reposts itself after each step until loopEnabled is
 * false or the view is detached.
 */
package com.tz.gg.zz.cardscreen.flipviewpager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.lib.kit.base.tools.log.Logger;

public class FlipViewPager extends ViewPager implements ViewPager.PageTransformer {

    /**
     * 翻牌动画开关
     */
    public boolean animationEnabled = true;

    public int pageMargin;

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turned off so that pages scaled above 1 by transformPage can draw past their own bounds
        // instead of being cut off.
        setClipChildren(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, this);
        // Up to four pages on each side stay attached, so neighbours are already transformed
        // before they scroll into view.
        setOffscreenPageLimit(4);
        pageMargin = dpToPx(context.getResources(), 15);
        // Neighbouring pages show in this padding once clipToPadding is turned off in
        // PageChangeListener.
        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
        addOnPageChangeListener(new PageChangeListener());

        loopRunnable = new FlipLoop();
        postDelayed(loopRunnable, loopIntervalMillis);
        setScrollDuration(context, this, 500);
    }


    public int getItemCount() {
        if (getAdapter() == null) {
            return 0;
        }
        return getAdapter().getCount();
    }

    /**
     * Converts using the display density and truncates: at density 2.75, 15 dp is 41.25 and
     * becomes 41 px.
     */
    public int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.getDisplayMetrics());
    }


    /**
     * Replaces ViewPager's private mScroller field on the given pager with a FlipScroller, so page
     * scrolls last duration ms. If the field is missing or cannot be set, the stack trace is
     * printed and the stock scroller stays.
     */
    public final void setScrollDuration(Context context, ViewPager viewPager, int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            FlipScroller scroller = new FlipScroller(context, new LinearInterpolator());
            scroller.setDuration(duration);

            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class FlipScroller extends Scroller {
        /**
         * 250 ms applies only until setDuration runs; the constructor sets 500 ms.
         */
        public int duration = 250; // Default duration for a transition in ms.

        public FlipScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY,
                                int dx, int dy, int duration) {
            // Ignore received duration, use our fixed duration instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY,
                                int dx, int dy) {
            // Use our fixed duration instead of the default one
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

    }

    /**
     * 卡片的交互动画
     */
    public float lastOffset = 0f;
    public boolean fadeEnabled = false;
    public float fadeFactor = 0.5f;

    /**
     * lastOffset is latched from the first position seen strictly between 0 and 1, and each offset
     * is measured from it. With lastOffset 0.2, a page at position 0.2 has offset 0 and scale 1.2.
     * At 0.7 it has offset 0.5 and scale 1 + 0.2 × 0.5 = 1.1. At 1.2 its offset is 1, so its scale
     * is left as it was.
     */
    @Override
    public void transformPage(View page, float position) {

        // With no margin or with animation off nothing is reset, so pages keep the scale and alpha
        // they were last given.
        if (pageMargin > 0 && animationEnabled) {
            // 设置padding
            page.setPadding(pageMargin / 3, pageMargin / 3, pageMargin / 3, pageMargin / 3);
            // The value is captured only while lastOffset is still 0, so this class never updates
            // it after the first capture.
            if (lastOffset == 0 && position > 0 && position < 1) {
                lastOffset = position;
            }
            float offset = position - lastOffset;
            float absOffset = Math.abs(offset);

            if (offset <= -1f || offset >= 1f) {
                if (fadeEnabled) {
                    page.setAlpha(fadeFactor);
                }
            } else if (offset == 0f) {
                // The page at the resting offset gets the full boost and full opacity, even when
                // fading is on.
                page.setScaleX(1f + lastOffset);
                page.setScaleY(1f + lastOffset);
                page.setAlpha(1f);
            } else {
                page.setScaleX(1f + lastOffset * (1f - absOffset));
                page.setScaleY(1f + lastOffset * (1f - absOffset));

                if (fadeEnabled) {
                    // Alpha never drops below fadeFactor: with factor 0.5 and absOffset 0.8,
                    // max(0.5, 0.2) gives 0.5.
                    page.setAlpha(Math.max(fadeFactor, 1f - absOffset));
                }
            }
        }
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    /**
     * ViewPager's own setPageMargin is not called, so the value serves only as the pager's padding
     * and, through transformPage, as page padding.
     */
    @Override
    public void setPageMargin(int marginPx) {
        pageMargin = marginPx;
        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
    }


    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // clipToPadding is turned off the first time page 1 is selected and is never turned
            // back on in this class.
            if (i == 1) {
                setClipToPadding(false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Read again on every repost, so a change takes effect from the next scheduled flip.
     */
    public long loopIntervalMillis = 6 * 1000;

    /**
     * When false, FlipLoop returns without reposting itself. Setting it back to true does not
     * restart the loop, because only the constructor and FlipLoop post the runnable.
     */
    public boolean loopEnabled = true;

    public FlipLoop loopRunnable;

    public class FlipLoop implements Runnable {

        @Override
        public void run() {
            Logger.debug("flip loop run");
            if (!isLoopEnabled(FlipViewPager.this)) {
                return;
            }
            // Counts adapter items, so the wrap-around covers every page, attached or not.
            int childCount = getItemCount();
            // With no items yet, it just tries again after the next interval.
            if (childCount == 0) {
                postDelayed(loopRunnable, getLoopInterval(FlipViewPager.this));
                return;
            }
            int item = getCurrentItem();
            // Wraps around to 0 after the last item. With 3 items, item 2 moves to 0.
            int index = (item + 1) % childCount;
            FlipViewPager.this.setCurrentItem(index);
            postDelayed(loopRunnable, getLoopInterval(FlipViewPager.this));
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending flip; nothing in this class posts the loop again if the view is
        // reattached.
        removeCallbacks(loopRunnable);
    }

    public static boolean isLoopEnabled(FlipViewPager pager) {
        return pager.loopEnabled;
    }

    public static long getLoopInterval(FlipViewPager pager) {
        return pager.loopIntervalMillis;
    }
}
