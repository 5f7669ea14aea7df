/*
 * Binds one NativeAdData into a TemplateView and returns the template's root view, attached to the
 * given parent. createView inflates the template first, because every slot getter reads views that
 * inflate creates. It then fills whichever media, text, icon and image slots are non-null, wires
 * the click view and places the root in parent. The template's clickable views go to the ad's
 * impression handler once parent is on a window, and the scale type held here is applied to an
 * ImageView found in the ad's media view.
 */
package ad.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import support.ui.util.BitmapBinder;

import app.dispatch.DeepLinkDispatcher.Logger;
import ad.sdk.common.utils.view.AdViewUtil;

import app.image.manager.ImageManager;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;

public class TemplateRenderer implements NativeAdRenderer {
    public final TemplateView template;
    /**
     * Set on the media ImageView during each createView; the mask constructor defaults it to
     * FIT_CENTER.
     */
    public ImageView.ScaleType scaleType;

    public TemplateRenderer(TemplateView template, ImageView.ScaleType imgScaleType) {
        this.template = template;
        this.scaleType = imgScaleType;
    }

    public static final TemplateView access$getTemplate$p(TemplateRenderer renderer) {
        return renderer.template;
    }

    /**
     * Builds the logger for the ad:re:tmpl tag, which createView uses to log the template hash.
     */
    public final Logger.TagLogger getLogger() {
        return Logger.tag("ad:re:tmpl");
    }

    /**
     * Identifies the template instance in the create log line.
     */
    public final int getTemplateHash() {
        return this.template.hashCode();
    }

    @Override
    public View createView(Context context, ViewGroup parent, NativeAdData data) {
        ImageView imageView = null;
        getLogger().log("create (#" + getTemplateHash() + ")");
        this.template.inflate(context, parent);
        ViewGroup mediaContainer = this.template.getMediaContainer();
        if (mediaContainer != null) {
            // Empties the container so that the ad's media view becomes its only child.
            mediaContainer.removeAllViews();
            // The scale type goes to the media view itself or to its first ImageView child.
            View mediaView = data.getMediaView();
            if (mediaView instanceof ImageView) {
                imageView = (ImageView) mediaView;
            } else if (mediaView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) mediaView;
                // This is the last child index; an empty group gives -1, skips the scan and leaves
                // imageView null. Only direct children are checked, and the scan stops at the
                // first ImageView: with children [text, image, image], index 0 is rejected and
                // index 1 is taken.
                int childCount = viewGroup.getChildCount() - 1;
                if (childCount >= 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        View childAt = viewGroup.getChildAt(i);
                        if (childAt instanceof ImageView) {
                            imageView = (ImageView) childAt;
                            break;
                        } else if (i == childCount) {
                            imageView = null;
                            break;
                        } else {
                            i = i2;
                        }
                    }
                }
            }
            if (imageView != null) {
                imageView.setScaleType(this.scaleType);
            }
            // MATCH_PARENT in both directions makes the media fill the container.
            mediaContainer.addView(data.getMediaView(), new ViewGroup.LayoutParams(-1, -1));
        }
        TextView titleView = this.template.getTitleView();
        if (titleView != null) {
            titleView.setText(data.getTitle());
        }
        TextView descView = this.template.getDescView();
        if (descView != null) {
            descView.setText(data.getDescription());
        }
        TextView actionView = this.template.getActionView();
        if (actionView != null) {
            actionView.setText(data.getActionText());
        }
        ImageView iconView = this.template.getIconView();
        if (iconView != null) {
            // Cleared first so that no earlier drawable remains. A null or recycled bitmap leaves
            // the view empty with its visibility unchanged.
            iconView.setImageDrawable(null);
            Bitmap iconBitmap = data.getIconBitmap();
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                iconView.setVisibility(0);
                BitmapBinder.setBitmap(iconView, iconBitmap);
            }
        }
        ImageView mediaImage = this.template.getMediaImage();
        if (mediaImage != null) {
            // The trailing 60 and null are the Kotlin default mask for the four zero arguments
            // that follow the URL.
            ImageManager.showScaledAtDefault(ImageManager.companion.getInstance(), mediaImage, data.getImageUrl(), 0, 0, 0, 0, 60, null);
        }
        View clickView = this.template.getClickView();
        if (clickView != null) {
            // The ad's listener is read at click time, so a listener set on data after createView
            // is still used.
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    View.OnClickListener clickListener = data.getClickListener();
                    if (clickListener != null) {
                        clickListener.onClick(view2);
                    }
                }
            });
        }
        // If parent is already attached, the handler gets the clickable views at once. Otherwise
        // it gets them on the first attach, and the listener removes itself so that later
        // re-attaches report nothing.
        if (ViewCompat.isAttachedToWindow(parent)) {
            List<View> clickableViews = access$getTemplate$p(this).getClickableViews();
            Function1<? super List<View>, ?> impressionHandler2 = data.getImpressionHandler();
            if (impressionHandler2 != null) {
                impressionHandler2.invoke(clickableViews);
            }
        } else {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    parent.removeOnAttachStateChangeListener(this);
                    List<View> clickableViews2 = access$getTemplate$p(TemplateRenderer.this).getClickableViews();
                    Function1<? super List<View>, ?> impressionHandler3 = data.getImpressionHandler();
                    if (impressionHandler3 != null) {
                        impressionHandler3.invoke(clickableViews2);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        View rootView = this.template.getRootView();
        // The root is added to parent unless it is already there. A root held by another parent is
        // detached first, because Android throws when adding a view that still has a parent.
        if (!Objects.equals(rootView.getParent(), parent)) {
            AdViewUtil.removeView(rootView);
            parent.addView(rootView);
        }
        return rootView;
    }

    // Kotlin default-argument constructor: bit 2 of the mask selects FIT_CENTER.
    public TemplateRenderer(TemplateView templateView, ImageView.ScaleType scaleType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(templateView, (i & 2) != 0 ? ImageView.ScaleType.FIT_CENTER : scaleType);
    }
}
