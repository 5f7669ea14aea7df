package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares a link to a page (path) of the release mini program username; the link is also the web
 * page shown where mini programs are not supported.
 */
public class ShareLinkTask extends ShareTask {
    private final String username;
    private final String path;

    public ShareLinkTask(WeChatApi.ShareCallback callback, String content, String username, String path, int type, Bitmap bm) {
        // A link share has no description; text is always null.
        super(callback, content, null, type, bm);
        this.username = username;
        this.path = path;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        // path serves both as the mini program page and as the fallback web page.
        return miniProgram(username, path, path);
    }
}
