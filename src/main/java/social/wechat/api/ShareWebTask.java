package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares the release mini program named by its original id (userName), with text as the web page
 * shown where mini programs are not supported.
 */
public class ShareWebTask extends ShareTask {
    private final String text;
    private final String userName;

    public ShareWebTask(WeChatApi.ShareCallback callback, String content, String text, String userName, int type, Bitmap bm) {
        super(callback, content, text, type, bm);
        this.text = text;
        this.userName = userName;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        // There is no page path. text is both the description and the fallback web page.
        return miniProgram(userName, null, text);
    }
}
