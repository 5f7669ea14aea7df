/*
 * Shows a native ad as a centered dialog that the back key and outside touches cannot dismiss. The
 * constructor inflates the plaque layout and keeps its child views in public fields. bindAd fills
 * the title, description, icon, main image or image row, media view and logo, then calls
 * showDialog, which wraps this view in a fresh Dialog. Image loads finish later and report success
 * or error back through the ad's parameter object. The close handler is installed on attach; it
 * removes the view, cancels the stored dialog and notifies the optional OnCloseListener.
 */
package ad.nativeview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.sdk.common.utils.image.ImageLoader;
import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdStyleRes;
import ad.sdk.res.ui.values.AdViewIds;
import com.brilavan.ad.nat.NativeData;

/**
 * Inflates the plaque layout into itself, binds a PlaqueNativeData, and then shows itself centered
 * in its own dialog.
 */
public class PlaqueDialogView extends FrameLayout {

    public View rootLayout; // 根布局，可设置背景色
    public ImageView iconImage; // 头像
    public TextView titleView; // 标题
    public TextView descView; // 描述
    public ImageView bigImage;  // 主图
    public FrameLayout videoContainer; // 视频容器
    public ImageView logoImage; // logo
    public ImageView closeImage; // 关闭按钮
    /**
     * Set only through setClickCloseListener. While it is null, a close click still removes the
     * view and cancels the dialog.
     */
    public OnCloseListener closeListener;
    /**
     * Stays null until the first showDialog call, which is why the close handler checks it before
     * cancelling.
     */
    public Dialog dialog;

    public PlaqueDialogView(Context context) {
        // Passes null attributes and style 0 on to the three-argument constructor, where the
        // inflation and view lookups run.
        this(context, null);
    }

    public PlaqueDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaqueDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Children attach straight to this view, so the lookups below can run on this view rather
        // than on a separate inflated root.
        LayoutInflater.from(context).inflate(AdLayoutRes.native_all_plaque, this, true);

        // A field stays null if the inflated layout has no view with that id.
        rootLayout = findViewById(AdViewIds.rl_plaque_container);
        iconImage = findViewById(AdViewIds.img_icon);
        titleView = findViewById(AdViewIds.tv_tittle);
        descView = findViewById(AdViewIds.tv_desc);
        bigImage = findViewById(AdViewIds.img_big);
        videoContainer = findViewById(AdViewIds.plaque_video_container);
        logoImage = findViewById(AdViewIds.img_logo);
        closeImage = findViewById(AdViewIds.img_close);

    }


    /**
     * Creates a new Dialog on every call and overwrites the dialog field. The view is added as
     * content, so it must not already have a parent.
     */
    public final void showDialog(final int width, final int height) {
        // Width and height go straight into the layout params, so MATCH_PARENT and WRAP_CONTENT
        // work as well as pixel sizes.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;

        dialog = new Dialog(getContext(), AdStyleRes.NativeExpressDialog);
        // Back and outside touches do not close the dialog; the close button cancels it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().addContentView(this, params);
        // Showing the dialog attaches this view to a window, which runs onAttachedToWindow and
        // installs the close handler.
        dialog.show();
    }

    /**
     * Fills the views from the ad and shows the dialog at the given size. Views whose text or URL
     * is null are hidden rather than left empty.
     */
    public void bindAd(final PlaqueNativeData ad, int width, int height) {
        // Visibility is only ever set to GONE in this method, never back to VISIBLE, so a view
        // hidden for one ad stays hidden if the same instance binds another ad.
        if (ad.getTitle() != null) {
            titleView.setText(ad.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (ad.getDesc() != null) {
            descView.setText(ad.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }

        if (ad.getIconUrl() != null) {
            // The icon loads asynchronously. A failure only hides the icon and, unlike the main
            // image, reports no error to the ad.
            ImageLoader.getInstance().loadImage(getContext(), ad.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadFail(String url, String error) {
                    iconImage.setVisibility(GONE);
                }

                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    iconImage.setImageBitmap(bitmap);
                }
            });
        } else {
            iconImage.setVisibility(GONE);
        }
        // With one URL, the image goes into bigImage and success is reported once it loads. With
        // any other count, one weighted ImageView is added per loaded image inside videoContainer.
        if (ad.getImageUrls() != null) {
            if (ad.getImageUrls().size() == 1) {
                // The error path sends an empty first argument and the loader's message prefixed
                // with "Image load failed,".
                ImageLoader.getInstance().loadImage(getContext(), ad.getImageUrls().get(0), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        ad.getADParam().onError("", "Image load failed," + error);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        bigImage.setImageBitmap(bitmap);
                        // Success is reported only after the bitmap is set, so anything listening
                        // sees a filled main image.
                        ad.getADParam().onLoadSuccess();
                    }
                });
            } else {
                // The row is attached to videoContainer right after the loop, before any load
                // finishes, and images appear in it as their callbacks arrive.
                final LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // Weight 1 on every item splits the row evenly, for example three images each get
                // a third of the width.
                final LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemParams.weight = 1;
                for (String url : ad.getImageUrls()) {
                    // Children are appended in the order the loads finish, not the order of the
                    // URLs, and a failed load adds no child.
                    ImageLoader.getInstance().loadImage(getContext(), url, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap result) {
                            ImageView imageView = new ImageView(getContext());
                            imageView.setImageBitmap(result);
                            // Every child shares the same itemParams object.
                            layout.addView(imageView, itemParams);
                            // Success fires only when every URL has produced a child. For example,
                            // with 3 URLs it fires on the third successful load. An empty list
                            // never reaches this point, so no success is reported.
                            if (layout.getChildCount() == ad.getImageUrls().size()){
                                ad.getADParam().onLoadSuccess();
                            }
                        }

                        @Override
                        public void onLoadFail(String url, String error) {
                            // Each failed URL reports its own error, so two failures report twice.
                            // The child count can then no longer reach the list size, so success
                            // does not fire.
                            ad.getADParam().onError("", "Image load failed," + error);
                        }
                    });
                }
                videoContainer.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // The media view is added after any image row, so it draws above it in the same container.
        if (ad.getMediaView() != null) {
            videoContainer.addView(ad.getMediaView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only onVideoAdStartPlay acts. Every other video callback does nothing.
            ad.setVideoListener(new NativeData.VideoListener() {
                @Override
                public void onVideoError(int errCode, String msg) {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoAdStartPlay() {
                    bigImage.setVisibility(GONE);//显示视频时隐藏图片
                }

                @Override
                public void onVideoAdPaused() {

                }

                @Override
                public void onVideoAdContinuePlay() {

                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete() {

                }
            });
        }
        // The logo comes from the ad's icon bitmap and is left as laid out when that is null.
        if (ad.getIconBitmap() != null) {
            logoImage.setImageBitmap(ad.getIconBitmap());
        }
        // The dialog appears at once, before the image loads complete, so images fill in while it
        // is already visible.
        showDialog(width, height);
    }

    /**
     * Can be called before or after showDialog, because the click handler reads the field at click
     * time.
     */
    public void setClickCloseListener(OnCloseListener listener){
        closeListener = listener;
    }

    /**
     * Colors the view found by rl_plaque_container, not this FrameLayout itself.
     */
    public void setRootViewBg(int color){
        rootLayout.setBackgroundColor(color);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is re-set on every attach and always refers to the current dialog field.
        // The close is reported before the dialog is cancelled and the listener is called.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdViewUtil.removeView(PlaqueDialogView.this);
                if (dialog != null) {
                    dialog.cancel();
                }
                if (closeListener != null){
                    closeListener.closeClicked();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Nothing is cleared on detach, so the click handler stays set on closeImage and is
        // replaced on the next attach.
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    /**
     * Called from the close button's click handler, after the view has been removed and the dialog
     * cancelled.
     */
    public interface OnCloseListener{
        /**
         * 点击了关闭按钮
         */
        void closeClicked();
    }
}
