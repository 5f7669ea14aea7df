/*
 * Builds a native ad card inside a FrameLayout. The constructor inflates one of two layouts,
 * chosen by the style value, and looks up its child views. bindData or bindDataWithImages then
 * fills those views from a NativeData, and setLayout sizes and positions every part from one
 * width. render runs bindData before setLayout, while bindDataWithImages calls setLayout itself.
 * setLayout stores the AdItem that image callbacks and onAttachedToWindow report load results and
 * impressions to, and the close icon removes the card and notifies an optional listener.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.sdk.manager.core.AdItem;
import com.brilavan.ad.nat.GifBorderView;
import com.brilavan.ad.nat.NativeData;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;
import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.common.base.utils.DpUtil;
import ad.sdk.common.utils.image.ImageLoader;

import java.util.List;

/**
 * 图片/视频
 */
public class NativeMsgView extends FrameLayout {
    /**
     * Style selectors passed as defStyleAttr: 0 picks the native_all_msg layout and the square
     * sizing branch in setLayout, and 1 picks native_msg_all_no_button and the 4:3 branch.
     */
    public static int STYLE_ALL = 0;
    public static int STYLE_NO_BUTTON = 1;

    /**
     * Child views looked up once in the constructor; each stays null if the inflated layout has no
     * view with its id.
     */
    public ImageView iconImage, bigImage, logoImage;
    public TextView titleText, descText, actionText;
    public RelativeLayout adContentLayout, middleLayout;
    public LinearLayout titleLayout;
    public FrameLayout mediaContainer;
    /**
     * Set only by setLayout, so it stays null until render or bindDataWithImages has finished;
     * onAttachedToWindow checks it before reporting.
     */
    public AdItem adConfig = null;
    /**
     * Keeps the constructor's defStyleAttr so that setLayout can pick the matching sizing branch
     * later.
     */
    public int styleAttr;
    /**
     * Built by setLayout for this view's own placement in its FrameLayout parent; it stays null
     * when styleAttr is neither 0 nor 1.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Read at click time, so it can be set or replaced at any point before the close icon is
     * tapped.
     */
    public ClickCloseListener closeListener;
    public ImageView closeImage;

    public NativeMsgView(Context context) {
        this(context, null);
    }

    public NativeMsgView(Context context,
                         int styleAttr) {
        this(context, null, styleAttr);
    }

    public NativeMsgView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr is used here as a layout selector, not as a theme attribute: only 0 and 1
     * inflate anything, and callers must pass one of them, because the lookups and later bind
     * calls need the inflated views.
     */
    public NativeMsgView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        styleAttr = defStyleAttr;
        if (defStyleAttr == STYLE_ALL) {
            Log.i("NativeMsgView", "defStyleAttr = " + defStyleAttr);
            // The third argument true attaches the inflated views directly under this FrameLayout,
            // so findViewById below can find them.
            LayoutInflater.from(context).inflate(AdLayoutRes.native_all_msg, this, true);
        } else if (defStyleAttr == STYLE_NO_BUTTON) {
            Log.i("NativeMsgView", "defStyleAttr = " + defStyleAttr);
            LayoutInflater.from(context).inflate(AdLayoutRes.native_msg_all_no_button, this, true);
        }

        iconImage = (ImageView) findViewById(AdViewIds.img_icon);
        adContentLayout = (RelativeLayout) findViewById(AdViewIds.rl_adContent);
        titleLayout = (LinearLayout) findViewById(AdViewIds.ll_tittle);
        middleLayout = (RelativeLayout) findViewById(AdViewIds.rl_middle);
        titleText = (TextView) findViewById(AdViewIds.tv_tittle);
        actionText = (TextView) findViewById(AdViewIds.tv_action);
        descText = (TextView) findViewById(AdViewIds.tv_desc);
        bigImage = (ImageView) findViewById(AdViewIds.img_big);
        mediaContainer = (FrameLayout) findViewById(AdViewIds.fl_mediaViewContainer);
        logoImage = (ImageView) findViewById(AdViewIds.img_logo);
        closeImage = (ImageView) findViewById(AdViewIds.img_close);
        GifBorderView gifBorderView = (GifBorderView) findViewById(AdViewIds.gif_border);

        // Not every layout is assumed to contain a close icon, so the click handler is wired only
        // when one was found.
        if (closeImage != null) {
            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view is closed first and the listener is told afterwards, so the
                    // listener runs after AdViewUtil.closeView has acted on this card.
                    AdViewUtil.closeView(NativeMsgView.this);
                    if (closeListener != null) {
                        closeListener.closeClicked();
                    }
                }
            });
        }
    }


    /**
     * Every size below is scaled from screenWidth against a 720-pixel design width; multiplication
     * comes before integer division, so 18 * 3 * 1080 / 720 gives 81.
     */
    private void setLayout(AdItem adItem) {
        adConfig = adItem;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth;

        // A positive "width" parameter sets the card width; otherwise the shorter screen side is
        // used, e.g. 1080 on a 1080x2340 display in either orientation.
        if (adItem.getIntParam("width") > 0) {
            screenWidth = adItem.getIntParam("width");
        } else {
            screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        }

        if (adItem.getIntParam("height") > 0) {
            adItem.getIntParam("height");
        }

        // The "x" and "y" parameters become the left and top margins of this view inside its
        // FrameLayout parent.
        int startX = adItem.getIntParam("x");
        int startY = adItem.getIntParam("y");

        Log.i("NativeMsgView", "width="+adItem.getIntParam("width") + ",height=" +
        adItem.getIntParam("height") + ",x=" +
                adItem.getIntParam("x") + ",y=" + adItem.getIntParam("y"));

        if (styleAttr == 0) {
            // The FILL_PARENT and WRAP_CONTENT constructor values are replaced right away by
            // explicit sizes; in this branch the card is square, so width 720 gives height 720.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            layoutParams.leftMargin = startX;
            layoutParams.topMargin = startY;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adContentLayout.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(screenWidth, 18 * 3 * screenWidth / 720);
            params.rightMargin = params.leftMargin = DpUtil.dp2px(getContext(), 10.0f);
            // Places the title strip below the middle block: at width 720 this gives 84 + 426 + 12
            // = 522 pixels, while the middle block starts at 90 and is 426 high.
            params.topMargin = 28 * 3 * screenWidth / 720 + 426 * screenWidth / 720 + 4 * 3 * screenWidth / 720;
            titleLayout.setLayoutParams(params);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so at width 720 the title text is 30 pixels
            // and the description text below is 33 pixels.
            titleText.setTextSize(0, screenWidth * 30 / 720);

            params = new RelativeLayout.LayoutParams(screenWidth, 426 * screenWidth / 720);
            params.leftMargin = DpUtil.dp2px(getContext(), 10.0f);
            params.rightMargin = DpUtil.dp2px(getContext(), 10.0f);
            params.topMargin = 30 * 3 * screenWidth / 720;
            middleLayout.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(screenWidth, 28 * 3 * screenWidth / 720);
            params.bottomMargin = 2 * 3 * screenWidth / 720;
            params.rightMargin = params.leftMargin = DpUtil.dp2px(getContext(), 10.0f);
            descText.setLayoutParams(params);
            descText.setTextSize(0, screenWidth * 33 / 720);
            // At width 720 the button is 360 wide and 110 * 720 / 598 = 132 pixels high; its text
            // size is derived from that same height, so text and button scale together.
            params = new RelativeLayout.LayoutParams(screenWidth / 2, 110 * screenWidth / 598);
            // The one-argument setTextSize takes scaled pixels, unlike the pixel-unit calls above.
            actionText.setTextSize(DpUtil.pxToDp(getContext(), screenWidth * 110.0f / 598.0f) * 4 / 10);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.topMargin = 5 * 3 * screenWidth / 720;

            actionText.setLayoutParams(params);
        } else if (styleAttr == 1) {
            // The 4:3 branch: width 720 gives a card height of 540 pixels, and the title text is
            // larger here, 40 pixels at that width.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = screenWidth;
            layoutParams.height = 3 * screenWidth / 4;

            layoutParams.leftMargin = startX;
            layoutParams.topMargin = startY;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adContentLayout.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(screenWidth, 18 * 3 * screenWidth / 720);
            params.rightMargin = params.leftMargin = DpUtil.dp2px(getContext(), 10.0f);
            titleLayout.setLayoutParams(params);
            titleText.setTextSize(0, screenWidth * 40 / 720);

            params = new RelativeLayout.LayoutParams(screenWidth, 426 * screenWidth / 720);
            middleLayout.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(screenWidth, 28 * 3 * screenWidth / 720);
            // These params get a bottom rule but are never applied to descText, which keeps its
            // layout's own params; only its text size and maxEms change.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            descText.setTextSize(0, screenWidth * 33 / 720);
            descText.setMaxEms(13);

            // At width 720 the button is 240 wide and 132 high, pinned to the right with a
            // 15-pixel bottom margin and a 9-pixel right margin.
            params = new RelativeLayout.LayoutParams(screenWidth / 3, 110 * screenWidth / 598);
            actionText.setTextSize(DpUtil.pxToDp(getContext(), screenWidth * 110.0f / 598.0f) * 4 / 10);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = 5 * 3 * screenWidth / 720;
            params.rightMargin = 3 * 3 * screenWidth / 720;
            actionText.setLayoutParams(params);
        }

        // Applying the params also fixes this view's position, since leftMargin and topMargin
        // carry the x and y offsets.
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }

    }

    /**
     * The cast expects FrameLayout.LayoutParams, which setLayout installs; if the parent has given
     * this view another params type, the cast throws ClassCastException.
     */
    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return (FrameLayout.LayoutParams) super.getLayoutParams();
    }


    public ViewGroup getMediaViewContainer() {
        return mediaContainer;
    }

    /**
     * The hide and show calls only hide views: a later call with a non-null title or description
     * does not make them visible again.
     */
    public final void bindData(NativeData nativeData, final AdItem adItem) {


        // When getTitle() returns null, both the icon and the title are hidden, even if an icon
        // source exists.
        if (nativeData.getTitle() != null) {
            titleText.setText(nativeData.getTitle());
        } else {
            iconImage.setVisibility(GONE);
            titleText.setVisibility(GONE);
        }
        if (nativeData.getDesc() != null) {
            descText.setText(nativeData.getDesc());
        } else {
            descText.setVisibility(GONE);
        }
        if (nativeData.getIconUrl() != null) {
            // 加载图标
            ImageLoader.getInstance().load(getContext(), nativeData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    getIconImage(NativeMsgView.this).setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFail(String url, String msg) {
                    getIconImage(NativeMsgView.this).setVisibility(GONE);
                }
            });

        } else {
            iconImage.setVisibility(GONE);
        }

        // The logo bitmap is set as given, with no null check on the bitmap.
        logoImage.setImageBitmap(nativeData.getLogoBitmap());

        // 渲染广告图片
        if (nativeData.getImageUrls() != null) {
            // A single URL goes into bigImage, and only its success counts as a loaded ad; a
            // failure is reported through adItem.onError with an empty first argument.
            if (nativeData.getImageUrls().size() == 1) {
                // 单图
                ImageLoader.getInstance().load(getContext(), nativeData.getImageUrls().get(0), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        getBigImage(NativeMsgView.this).setImageBitmap(bitmap);
                        adItem.onLoadSuccess();
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        adItem.onError("", "Image load failed," + msg);
                    }
                });
            } else {
                // 多图
                {
                    // Several URLs share one horizontal strip in which every image has weight 1,
                    // so three images each take a third of the width.
                    final LinearLayout layout = new LinearLayout(getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    final LinearLayout.LayoutParams layoutParamsInner = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParamsInner.weight = 1.0f;


                    // Children are added in the order their load callbacks arrive, so the
                    // on-screen order follows completion rather than list position.
                    for (String source : nativeData.getImageUrls()) {
                        ImageLoader.getInstance().load(getContext(), source, new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(String url, Bitmap bitmap) {
                                ImageView child = new ImageView(getContext());
                                child.setScaleType(ImageView.ScaleType.FIT_XY);
                                child.setImageBitmap(bitmap);

                                layout.addView(child, layoutParamsInner);

                                // Success is reported once, when the child count reaches the URL
                                // count, e.g. after the third success for three URLs; each failure
                                // calls onError on its own. An empty list still takes this branch,
                                // so an empty strip is added and neither result is reported.
                                if (layout.getChildCount() == nativeData.getImageUrls().size()) {
                                    adItem.onLoadSuccess();
                                }
                            }

                            @Override
                            public void onLoadFail(String url, String msg) {
                                adItem.onError("", "Image load failed," + msg);
                            }
                        });
                    }
                    // The strip is attached as soon as all loads are started; children appear in
                    // it as their callbacks add them.
                    mediaContainer.addView(layout, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }


        // 视频素材
        if (nativeData.getMediaView() != null) {
            // Added after any image strip, so in the FrameLayout the media view is drawn on top of
            // it.
            mediaContainer.addView(nativeData.getMediaView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // Without button text from the data, the default "tap to download" label is used; the
        // download listener below then replaces it as the download state changes.
        actionText.setText(nativeData.getButtonText() != null ? nativeData.getButtonText() : "点击下载");
        nativeData.setDownloadListener(new NativeData.oOOoo0o() {
            @Override
            public void onInstalled() {
                getActionText(NativeMsgView.this).setText("点击打开");
            }

            @Override
            public void onProgressUpdate(int i) {
                // Shows the reported percentage, e.g. 42 gives "下载42%".
                getActionText(NativeMsgView.this).setText("下载" + i + "%");
            }

            @Override
            public void onDownloadFailed(int i, String s) {
                // A failed download puts back the same default label as the unbound button.
                getActionText(NativeMsgView.this).setText("点击下载");

            }

            @Override
            public void onDownloadFinished() {
                getActionText(NativeMsgView.this).setText("点击安装");
            }
        });
    }


    /**
     * Binding comes first and layout second, so adConfig is set only at the end; a card attached
     * to a window before this call reports onShown only when it is attached again.
     */
    public void render(NativeData nativeData, AdItem adItem) {


        bindData(nativeData, adItem);


        setLayout(adItem);
    }


    /**
     * The static getters give the anonymous callbacks in bindData and bindDataWithImages access to
     * the view fields of a given card.
     */
    public static ImageView getBigImage(NativeMsgView view) {
        return view.bigImage;
    }

    public static TextView getActionText(NativeMsgView view) {
        return view.actionText;
    }

    public static ImageView getIconImage(NativeMsgView view) {
        return view.iconImage;
    }


    /**
     * Attaching reports the last item passed to setLayout as shown. Before render or
     * bindDataWithImages has run, adConfig is null and nothing is reported.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adConfig != null) {
            adConfig.onShown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    public static ClickCloseListener getCloseListener(NativeMsgView view) {
        return view.closeListener;
    }

    /**
     * The same flow as bindData, but the ad images are already-decoded bitmaps, so no image load
     * runs and adItem.onLoadSuccess is never called from here.
     */
    public void bindDataWithImages(NativeData nativeData,
                                   final AdItem adItem, List<Bitmap> bitmaps) {

        {
            if (nativeData.getTitle() != null) {
                titleText.setText(nativeData.getTitle());
            } else {
                iconImage.setVisibility(GONE);
                titleText.setVisibility(GONE);
            }
            if (nativeData.getDesc() != null) {
                descText.setText(nativeData.getDesc());
            } else {
                descText.setVisibility(GONE);
            }
            if (nativeData.getIconUrl() != null) {
                // load ICON
                ImageLoader.getInstance().load(getContext(), nativeData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        getIconImage(NativeMsgView.this).setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        getIconImage(NativeMsgView.this).setVisibility(GONE);
                    }
                });

            } else {
                iconImage.setVisibility(GONE);
            }
            logoImage.setImageBitmap(nativeData.getLogoBitmap());

            // 渲染广告
            if (bitmaps != null && bitmaps.size() != 0) {
                if (bitmaps.size() == 1) {
                    bigImage.setImageBitmap(bitmaps.get(0));
                } else {
                    final LinearLayout layout = new LinearLayout(getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    final LinearLayout.LayoutParams layoutParamsInner = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParamsInner.weight = 1.0f;
                    {
                        // Every bitmap is added in list order, so unlike bindData the strip order
                        // matches the input.
                        for (Bitmap source : bitmaps) {
                            ImageView child = new ImageView(getContext());
                            child.setScaleType(ImageView.ScaleType.FIT_XY);
                            child.setImageBitmap(source);
                            layout.addView(child, layoutParamsInner);
                        }
                        mediaContainer.addView(layout, new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                }
            }


            // 视频素材
            if (nativeData.getMediaView() != null) {
                mediaContainer.addView(nativeData.getMediaView(), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }

            // The button label and the download-state labels are the same as in bindData.
            actionText.setText(nativeData.getButtonText() != null ? nativeData.getButtonText() : "点击下载");
            nativeData.setDownloadListener(new NativeData.oOOoo0o() {
                @Override
                public void onInstalled() {
                    getActionText(NativeMsgView.this).setText("点击打开");
                }

                @Override
                public void onProgressUpdate(int i) {
                    getActionText(NativeMsgView.this).setText("下载" + i + "%");
                }

                @Override
                public void onDownloadFailed(int i, String s) {
                    getActionText(NativeMsgView.this).setText("点击下载");
                }

                @Override
                public void onDownloadFinished() {
                    getActionText(NativeMsgView.this).setText("点击安装");
                }
            });

        }

        // Layout runs after binding, so this is also the point where adConfig is set for the
        // impression report.
        setLayout(adItem);
    }

    /**
     * Replaces any earlier listener; passing null means the close icon only closes the view.
     */
    public void setClickCloseListener(ClickCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called after AdViewUtil.closeView has been applied to the card whose close icon was tapped.
     */
    public interface ClickCloseListener {
        void closeClicked();
    }

}
