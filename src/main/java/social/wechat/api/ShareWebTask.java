package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * Shares the release mini program named by its original id (userName).
 */
public class ShareWebTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String content;
    private final String text;
    private final String userName;
    private final int type;
    private final Bitmap bm;

    public ShareWebTask(WeChatApi.ShareCallback callback, String content, String text, String userName, int type, Bitmap bm) {
        this.callback = callback;
        this.content = content;
        this.text = text;
        this.userName = userName;
        this.type = type;
        this.bm = bm;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.userName = userName;
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WeChatApi.postShareRequest(api, content, text, type, bm, object);
    }
}
