package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares an app message: the mini program openId at path, with body as the web page shown where mini programs are not supported.
 */
public class ShareAppTask extends ShareTask {
    private final String openId;
    private final String path;
    private final String body;

    /**
     * openId becomes the mini program userName, path its page and body its fallback web page.
     */
    public ShareAppTask(WeChatApi.ShareCallback callback, String content, String text, String openId, String path, String body, int type, Bitmap bm) {
        super(callback, content, text, type, bm);
        this.openId = openId;
        this.path = path;
        this.body = body;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        // A new mini program object is built on each call.
        return miniProgram(openId, path, body);
    }
}
