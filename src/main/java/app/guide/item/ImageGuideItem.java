/*
 * A guide content item that shows one drawable. Each createView call builds a fresh FrameLayout
 * holding an ImageView set to the given resource, and the overlay positions it with the fixed top
 * gravity and offsets below.
 */
package app.guide.item;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.main.widget.guide.GuideItem;

public final class ImageGuideItem implements GuideItem {
    public final int imageResId;

    public ImageGuideItem(int imageResId) {
        this.imageResId = imageResId;
    }

    // 创建显示的内容布局
    @Override
    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater is used only for its context; nothing is inflated.
        Context context = inflater.getContext();
        Intrinsics.checkNotNull(context);
        FrameLayout frameLayout = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageResId);
        frameLayout.addView(imageView);
        return frameLayout;
    }

    @Override
    public int getOffsetX() {
        return -20;
    }

    @Override
    public int getOffsetY() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getType() {
        // Same type value as ClickableGuideItem; the two differ only in content and offsets.
        return 4;
    }
}
