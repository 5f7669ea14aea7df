package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * Shares an app message: the mini program openId at path, with body as the web page shown where mini programs are not supported.
 */
public class ShareAppTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String content;
    private final String text;
    private final String openId;
    private final String path;
    private final String body;
    private final int type;
    private final Bitmap bm;

    public ShareAppTask(WeChatApi.ShareCallback callback, String content, String text, String openId, String path, String body, int type, Bitmap bm) {
        this.callback = callback;
        this.content = content;
        this.text = text;
        this.openId = openId;
        this.path = path;
        this.body = body;
        this.type = type;
        this.bm = bm;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.userName = openId;
        object.path = path;
        object.webpageUrl = body;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WeChatApi.postShareRequest(api, content, text, type, bm, object);
    }
}
