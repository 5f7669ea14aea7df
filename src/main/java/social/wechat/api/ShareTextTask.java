package social.wechat.api;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * Shares a text message to a WeChat chat (type 0) or Moments (type 1).
 */
public class ShareTextTask extends ShareTask {
    private final String text;

    public ShareTextTask(WeChatApi.ShareCallback callback, String text, String content, int type) {
        // A text share carries no thumbnail. text is both the description and the message body.
        super(callback, content, text, type, null);
        this.text = text;
    }

    @Override
    WXMediaMessage.IMediaObject mediaObject() {
        return new WXTextObject(text);
    }
}
