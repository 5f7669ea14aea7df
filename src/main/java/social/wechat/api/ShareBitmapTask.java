package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares a picture; the bitmap is also the message's thumbnail.
 */
public class ShareBitmapTask extends ShareTask {
    private final Bitmap bm;

    public ShareBitmapTask(WeChatApi.ShareCallback callback, Bitmap bm, String content, String text, int type) {
        // The same bitmap goes to the base class as the thumbnail and is kept here as the shared
        // picture.
        super(callback, content, text, type, bm);
        this.bm = bm;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        return new WXImageObject(bm);
    }
}
