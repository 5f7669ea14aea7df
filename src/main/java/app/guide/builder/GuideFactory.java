/*
 * Builds and at once shows the two steps of a guide over a target view, each from a fresh
 * GuideOverlayBuilder set up with a rounded highlight, click callbacks and content items, and
 * returns the shown overlay. The first step keeps taps outside the highlight inside the guide and
 * sends them to a separate listener. The second step lets outside taps dismiss it. Show and
 * dismiss events reach the caller through optional result callbacks. A standalone Fibonacci helper
 * also lives here.
 */
package app.guide.builder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.common.callback.ResultCallback;
import app.util.density.DensityUtil;
import app.main.feature.poster.R;
import app.guide.item.ClickableGuideItem;
import app.guide.item.ImageGuideItem;
import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

/**
 * 提供创建引导布局的方法
 */
public final class GuideFactory {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final GuideFactory instance = new GuideFactory();

    private GuideFactory() {
    }

    /**
     * 计算斐波那契数列对应的数字
     */
    public int fibonacci(int n) {
        int a = 0, b = 1;
        // Inputs below 2, negatives included, are returned unchanged.
        if (n < 2) return n;
        int sum = 0;
        // For n = 5 the loop gives sum 1, 2, 3, 5 and returns 5; from n = 47 on, the true value
        // exceeds the int range and wraps.
        for (int i = 2; i <= n; i++) {
            sum = a + b;
            a = b;
            b = sum;
        }
        return sum;
    }

    // 创建第一条引导
    public GuideOverlay createFirstGuide(
            FragmentActivity activity, View targetView,
            View.OnClickListener primaryListener, View.OnClickListener secondaryListener,
            View.OnClickListener itemListener,
            ResultCallback<Boolean> onShowCallback, ResultCallback<Boolean> onDismissCallback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        GuideOverlayBuilder builder = new GuideOverlayBuilder();
        builder.setTargetView(targetView);
        builder.setAlpha(178);
        DensityUtil instance = DensityUtil.instance;
        // Corner radius and padding are given in dp and converted to pixels for the current
        // screen.
        builder.setHighlightCorner(instance.dpToPx(8.0F));
        builder.setHighlightPadding(instance.dpToPx(8.0F));
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);
        builder.setOnVisibilityListener(new FirstGuideCallbacks(onShowCallback, onDismissCallback));
        // A tap on the target runs primaryListener and then dismisses; an outside tap only runs
        // secondaryListener, so the guide stays up.
        builder.setOnTargetClickListener(new FirstGuideClickListener(primaryListener));
        builder.setOnOutsideClickListener(new ClickOnlyListener(secondaryListener));
        builder.addItem(new ImageGuideItem(R.drawable.quavilor_img_guide_click_1));
        // This second item forwards its own taps to itemListener, separately from the target and
        // outside listeners.
        builder.addItem(new ClickableGuideItem(itemListener));
        GuideOverlay guide = builder.build();
        guide.show(activity);
        Intrinsics.checkNotNullExpressionValue(guide, "guide");
        return guide;
    }

    // 第二条引导
    public GuideOverlay createSecondGuide(
            FragmentActivity activity, View targetView,
            View.OnClickListener listener,
            ResultCallback<Boolean> onShowCallback,
            ResultCallback<Boolean> onDismissCallback
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        GuideOverlayBuilder builder = new GuideOverlayBuilder();
        builder.setTargetView(targetView);
        // Same setup as the first guide, but the alpha is 0, outside taps are allowed and only
        // dismiss, and a single image item is added.
        builder.setAlpha(0);
        DensityUtil instance = DensityUtil.instance;
        builder.setHighlightCorner(instance.dpToPx(8.0F));
        builder.setHighlightPadding(instance.dpToPx(8.0F));
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(true);
        builder.setOnVisibilityListener(new SecondGuideCallbacks(onShowCallback, onDismissCallback));
        // A tap on the target runs listener and then dismisses the guide.
        builder.setOnTargetClickListener(new SecondGuideClickListener(listener));
        builder.setOnOutsideClickListener(DismissOnlyListener.instance);
        builder.addItem(new ImageGuideItem(R.drawable.quavilor_img_guide_click_2));
        GuideOverlay guide = builder.build();
        guide.show(activity);
        Intrinsics.checkNotNullExpressionValue(guide, "guide");
        return guide;
    }
}
