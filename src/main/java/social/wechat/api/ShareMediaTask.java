package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

/**
 * Shares a video by its address, with the bitmap as its thumbnail.
 */
public class ShareMediaTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String fileUri;
    private final String content;
    private final String text;
    private final int type;
    private final Bitmap bm;

    public ShareMediaTask(WeChatApi.ShareCallback callback, String fileUri, String content, String text, int type, Bitmap bm) {
        this.callback = callback;
        this.fileUri = fileUri;
        this.content = content;
        this.text = text;
        this.type = type;
        this.bm = bm;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXVideoObject object = new WXVideoObject();
        object.videoUrl = fileUri;
        WeChatApi.postShareRequest(api, content, text, type, bm, object);
    }
}
