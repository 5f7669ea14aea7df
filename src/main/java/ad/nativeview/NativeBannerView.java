/*
 * Inflates a fixed banner layout into this frame and fills its title, description, icon, logo and
 * call-to-action views from a PlaqueNativeData. The constructor must run first so the child view
 * fields exist. bind then hides each view whose data is missing, and onAttachedToWindow wires the
 * close button. A close click removes the banner from its parent only while closable is true, and
 * notifies the close listener whenever one is set.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavan.ad.nat.NativeData;

import ad.sdk.common.utils.image.ImageLoader;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;

public class NativeBannerView extends FrameLayout {
    /**
     * Defaults to true, so a banner attached without a bind call still removes itself on close;
     * bind overwrites it.
     */
    public boolean closable = true;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public ImageView iconView;
    public ImageView logoView;
    public ImageView closeButton;
    public BannerCloseListener closeListener;

    public NativeBannerView(Context context) {
        this(context, null);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. The lookups expect the inflated layout to contain every id;
     * a missing id leaves its field null, and bind would then throw on the first use of that view.
     */
    public NativeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(AdLayoutRes.native_all_banner, this, true);
        titleView = findViewById(AdViewIds.tv_tittle);
        descView = findViewById(AdViewIds.tv_desc);
        buttonView = findViewById(AdViewIds.tv_btn);
        iconView = findViewById(AdViewIds.img_icon);
        logoView = findViewById(AdViewIds.img_logo);
        closeButton = findViewById(AdViewIds.img_close);
    }

    /**
     * Views are only ever hidden here and never made visible again, except the button. Rebinding
     * the same view with fuller data therefore leaves earlier hidden views GONE.
     */
    public void bind(final PlaqueNativeData nativeData, boolean isShowBtn, boolean closeable) {
        closable = closeable;
        if (nativeData.getTitle() != null) {
            titleView.setText(nativeData.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }
        if (nativeData.getDesc() != null) {
            descView.setText(nativeData.getDesc());
        } else {
            descView.setVisibility(GONE);
        }
        if (nativeData.getIconUrl() != null) {
            // The icon is filled asynchronously by the shared loader. If loading fails the icon is
            // hidden rather than left as an empty slot.
            ImageLoader.getInstance().loadImage(getContext(), nativeData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    iconView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFail(String url, String msg) {
                    iconView.setVisibility(GONE);
                }
            });
        } else {
            iconView.setVisibility(GONE);
        }
        // There is no else branch, so a null logo keeps whatever the layout shows.
        if (nativeData.getLogoBitmap() != null) {
            logoView.setImageBitmap(nativeData.getLogoBitmap());
        }
        // The button is shown only when the caller asks for it and text exists; otherwise its
        // visibility stays as the layout defines it.
        if (isShowBtn && nativeData.getButtonText() != null) {
            buttonView.setVisibility(VISIBLE);
            buttonView.setText(nativeData.getButtonText());
        }

        nativeData.o0O00000(new NativeData.o00o000O() {
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting the listener on each attach replaces the previous one, so re-attaching does not
        // stack duplicate handlers.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal and notification are independent: with closable false the banner stays
                // in place, but the listener still fires.
                if (closable) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(NativeBannerView.this);
                    }
                }
                if (closeListener != null) {
                    closeListener.closeClicked();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns notification off.
     */
    public void setClickCloseListener(BannerCloseListener listener) {
        closeListener = listener;
    }

    public interface BannerCloseListener {
        public void closeClicked();
    }
}
