package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

/**
 * Shares a video by its address, with the bitmap as its thumbnail.
 */
public class ShareMediaTask extends ShareTask {
    private final String fileUri;

    public ShareMediaTask(WeChatApi.ShareCallback callback, String fileUri, String content, String text, int type, Bitmap bm) {
        // The bitmap is only the thumbnail; the video itself is not read here.
        super(callback, content, text, type, bm);
        this.fileUri = fileUri;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        WXVideoObject object = new WXVideoObject();
        // fileUri is passed on as the video's URL and is not read here.
        object.videoUrl = fileUri;
        return object;
    }
}
