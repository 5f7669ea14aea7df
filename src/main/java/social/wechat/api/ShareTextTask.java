package social.wechat.api;

import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * Shares a text message to a WeChat chat (type 0) or Moments (type 1).
 */
public class ShareTextTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String text;
    private final String content;
    private final int type;

    public ShareTextTask(WeChatApi.ShareCallback callback, String text, String content, int type) {
        this.callback = callback;
        this.text = text;
        this.content = content;
        this.type = type;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        WeChatApi.setShareCallback(api, callback);
        WXTextObject object = new WXTextObject(text);
        WeChatApi.postShareRequest(api, content, text, type, null, object);
    }
}
