/*
 * Builds an ad card by inflating a picture layout into itself and then filling it from a native
 * ad. bindData sets the icon, shows one bitmap in the main image or several side by side in the
 * media container, and adds any media view. It then calls setLayout to size and place the card
 * from the AdItem's parameters. The close button removes the view and then notifies the registered
 * OnCloseListener. Attaching to a window reports the item as shown, but only once bindData has
 * stored it.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.common.base.utils.DpUtil;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

public class PictureMsgView  extends FrameLayout {
    public FrameLayout mediaViewContainer; // 媒体容器
    public RelativeLayout middleLayout; // 中间布局
    public ImageView bigImage;  // 主图
    public ImageView logoImage; // logo
    /**
     * Recreated on every setLayout call and installed as this view's own layout params.
     */
    public LayoutParams containerParams;
    /**
     * Stays null until bindData runs; onAttachedToWindow relies on that to skip reporting.
     */
    public AdItem adItem = null;
    public OnCloseListener closeListener;

    public PictureMsgView(Context context) {
        this(context, null);
    }

    public PictureMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view makes the inflated views its children, which the findViewById
        // lookups below depend on.
        LayoutInflater.from(context).inflate(AdLayoutRes.native_msg_main_picture, this, true);

        mediaViewContainer = findViewById(AdViewIds.fl_mediaViewContainer);
        middleLayout = findViewById(AdViewIds.rl_middle);
        bigImage = findViewById(AdViewIds.img_big);
        logoImage = findViewById(AdViewIds.img_logo);
        ImageView closeImage = findViewById(AdViewIds.img_close);
        // The close image may be absent from the layout, in which case no close handling is
        // installed.
        if (closeImage != null) {
            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view detaches itself first, and then the listener, if one is set, is
                    // told.
                    AdViewUtil.removeView(PictureMsgView.this);
                    if (closeListener != null) {
                        closeListener.closeClicked();
                    }
                }
            });
        }
    }

    /**
     * Width comes from the "width" param when positive, otherwise from the shorter screen side,
     * and the card height is always half the width. For example, a 1080x1920 screen with no width
     * param gives 1080 by 540. The x and y params become left and top margins.
     */
    private void setLayout(AdItem item) {
        adItem = item;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width, height, x, y;
        if (item.getIntParam("width") > 0) {
            width = item.getIntParam("width");
        } else {
            width = Math.min(dm.widthPixels, dm.heightPixels);
        }
        if (item.getIntParam("height") > 0) {
            height = item.getIntParam("height");
        }
        x = item.getIntParam("x");
        y = item.getIntParam("y");
        Log.i("NativeMsgView", "width=" + item.getIntParam("width") + ",height=" + item.getIntParam("height") + ",x=" + item.getIntParam("x") + ",y=" + item.getIntParam("y"));
        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(DpUtil.dp(AdSdkManager.getSdkInstance().getApplication(), 18.0F), DpUtil.dp(AdSdkManager.getSdkInstance().getApplication(), 18.0F));
        logoParams.leftMargin = DpUtil.dp(AdSdkManager.getSdkInstance().getApplication(), 2.0F);
        logoParams.bottomMargin = DpUtil.dp(AdSdkManager.getSdkInstance().getApplication(), 2.0F);
        logoParams.gravity = Gravity.START | Gravity.BOTTOM;
        containerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.width = width;
        containerParams.height = width / 2;
        containerParams.leftMargin = x;
        containerParams.topMargin = y;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        middleLayout.setLayoutParams(params);
        setLayoutParams(containerParams);
    }


    /**
     * Narrows the return type to this class's FrameLayout.LayoutParams, which is the type
     * setLayout installs.
     */
    @Override
    public LayoutParams getLayoutParams() {
        return (LayoutParams) super.getLayoutParams();
    }

    /**
     * nad is dereferenced at once and item is used by setLayout, so neither may be null.
     */
    public void bindData(NativeData nad, AdItem item, List<Bitmap> bitmapList) {
        logoImage.setImageBitmap(nad.getIconBitmap());
        if (bitmapList != null && bitmapList.size() != 0) {
            // A single bitmap goes into bigImage. Two or more go into a horizontal row of weight-1
            // images, so three bitmaps each take a third of the width, stretched by FIT_XY. A null
            // or empty list leaves the images untouched.
            if (bitmapList.size() == 1) {
                bigImage.setImageBitmap(bitmapList.get(0));
            } else {
                final LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemParams.weight = 1;
                for (Bitmap bitmap : bitmapList) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                    layout.addView(imageView, itemParams);
                }
                // Each bindData call adds a new row without removing the children added before.
                mediaViewContainer.addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

        }

        // 将视频view加载到容器上
        if (nad.getMediaView() != null) {
            // Added after the image row, the media view draws on top of it in the container.
            mediaViewContainer.addView(nad.getMediaView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs last and is the step that records adItem for the shown report.
        setLayout(item);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so re-attaching the same view reports the item again.
        if (adItem != null) {
            adItem.onShown();
        }
    }

    /**
     * Keeps a single listener, replacing any earlier one; null stops notification.
     */
    public void setClickCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public interface OnCloseListener {
        /**
         * 点击了关闭按钮
         */
        void closeClicked();
    }
}
