/*
 * A guide content item that inflates a layout binding and makes its image pass taps to an optional
 * click listener. The overlay places it using the fixed top gravity, offsets and type returned
 * below. GuideFactory adds it to the first guide only.
 */
package app.guide.item;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.main.feature.poster.databinding.DazibaoItemGuideFirstBinding;
import app.ui.base.util.ViewClickKt;
import app.main.widget.guide.GuideItem;

public final class ClickableGuideItem implements GuideItem {
    public final View.OnClickListener clickListener;

    public ClickableGuideItem(View.OnClickListener l) {
        clickListener = l;
    }

    // 创建显示的内容布局
    @Override
    public View createView(LayoutInflater inflater) {
        // A null inflater throws here, before anything is inflated.
        Intrinsics.checkNotNull(inflater);
        DazibaoItemGuideFirstBinding binding = DazibaoItemGuideFirstBinding.inflate(inflater);
        ImageView guideIv = binding.guideIv;
        // The click goes through ViewClickKt rather than setOnClickListener, so repeat taps within
        // 500 ms are dropped.
        ViewClickKt.onceClick(guideIv, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onViewClicked(view);
                return Unit.INSTANCE;
            }

            public final void onViewClicked(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Read at each tap, so a null listener turns every tap into a no-op.
                View.OnClickListener l = clickListener;
                if (l != null) {
                    l.onClick(it);
                }
            }
        });
        // The binding's root, which contains the image, is returned rather than the image itself.
        return binding.getRoot();
    }

    @Override
    public int getOffsetX() {
        // Offsets are raw numbers with no density conversion here, unlike the dp-converted values
        // in GuideFactory.
        return 90;
    }

    @Override
    public int getOffsetY() {
        return -18;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getType() {
        return 4;
    }
}
