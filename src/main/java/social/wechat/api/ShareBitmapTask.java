package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

/**
 * Shares a picture; the bitmap is also the message's thumbnail.
 */
public class ShareBitmapTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final Bitmap bm;
    private final String content;
    private final String text;
    private final int type;

    public ShareBitmapTask(WeChatApi.ShareCallback callback, Bitmap bm, String content, String text, int type) {
        this.callback = callback;
        this.bm = bm;
        this.content = content;
        this.text = text;
        this.type = type;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXImageObject object = new WXImageObject(bm);
        WeChatApi.postShareRequest(api, content, text, type, bm, object);
    }
}
