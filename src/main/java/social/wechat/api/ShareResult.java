package social.wechat.api;

/**
 * Outcome of a WeChat share: status 1 shared, 2 cancelled, 0 failed.
 */
public class ShareResult extends WeChatResult {
}
