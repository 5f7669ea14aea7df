package social.wechat.api;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * A share run on its own thread: it sets the share callback, then sends the message of the task's
 * media object with its title (content), description (text), scene (type) and thumbnail (bm).
 */
abstract class ShareTask implements Runnable {
    private final WeChatApi.ShareCallback callback;
    private final String content;
    private final String text;
    private final int type;
    private final Bitmap bm;

    ShareTask(WeChatApi.ShareCallback callback, String content, String text, int type, Bitmap bm) {
        this.callback = callback;
        this.content = content;
        this.text = text;
        this.type = type;
        this.bm = bm;
    }

    /**
     * Called once per run, when the message is posted.
     */
    abstract WXMediaMessage.IMediaObject mediaObject();

    /** The release mini program userName, at path, with webpageUrl where mini programs are not supported. */
    static WXMiniProgramObject miniProgram(String userName, String path, String webpageUrl) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.userName = userName;
        object.path = path;
        object.webpageUrl = webpageUrl;
        // The release type is always set, never a trial or preview build.
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        return object;
    }

    @Override
    public void run() {
        WeChatApi api = WeChatApi.getInstance();
        // The callback is set before the request is posted, so the reply to this share can reach
        // it.
        WeChatApi.setShareCallback(api, callback);
        WeChatApi.postShareRequest(api, content, text, type, bm, mediaObject());
    }
}
