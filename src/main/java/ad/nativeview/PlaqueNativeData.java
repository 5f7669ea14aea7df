/*
 * Exposes setters for NativeData's fields so an ad adapter can fill a native ad's title,
 * description, button text, images, icon, logo, media view and listeners. It also overrides the
 * getters that the views read. It is the data source for NativeBannerView.bind, and every setter
 * stores its argument without validation.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brilavan.ad.nat.NativeData;

import java.util.List;

import ad.sdk.manager.core.AdItem;

public class PlaqueNativeData extends NativeData {
    public PlaqueNativeData(Context context, AdItem param) {
        super(context, param);
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void addImage(List<String> list) {
        // Appends rather than replaces, so repeated calls accumulate URLs; NativePlaqueView loads
        // only the first one as the cover. A null list throws.
        mImageList.addAll(list);
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public NativeData.oOOoo0o getDownloadListener() {
        return mDownloadListener;
    }

    public NativeData.oOOOo0o0 getMediaListener() {
        return mMediaListener;
    }

    public AdItem getADParam() {
        return mADParam;
    }

    public void setMediaView(View view) {
        mediaView = view;
    }

    public void setLogoBitmap(Bitmap bitmap) {
        mLogoBitmap = bitmap;
    }

    public void setRegisterListener(NativeData.RegisterListener register) {
        mRegisterListener = register;
    }

    public void setRenderType(String type) {
        renderType = type;
    }

    public void setIconUrl(String url) {
        mIconUrl = url;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override

    public String getTitle() {
        return mTitle;
    }

    @Override

    public String getDesc() {
        return mDesc;
    }

    @Override

    public String getButtonText() {
        return mButtonText;
    }

    public Object getData() {
        return data;
    }

}
