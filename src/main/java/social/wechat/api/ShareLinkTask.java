package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * Shares a link to a page (path) of the release mini program username.
 */
public class ShareLinkTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String content;
    private final String username;
    private final String path;
    private final int type;
    private final Bitmap bm;

    public ShareLinkTask(WeChatApi.ShareCallback callback, String content, String username, String path, int type, Bitmap bm) {
        this.callback = callback;
        this.content = content;
        this.username = username;
        this.path = path;
        this.type = type;
        this.bm = bm;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.userName = username;
        object.path = path;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WeChatApi.postShareRequest(api, content, null, type, bm, object);
    }
}
