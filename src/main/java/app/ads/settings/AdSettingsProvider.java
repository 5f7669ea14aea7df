/*
 * Supplies notice text and a notice timeout from the error info in the cached online AppConfig,
 * falling back to defaults when any link in that chain is null.
 */
package app.ads.settings;

import app.ads.base.NoticeSettings;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.net.api.model.ErrInfo;

public final class AdSettingsProvider extends NoticeSettings {

    @Override
    public String getNoticeText() {
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        if (config != null) {
            ErrInfo errInfo = config.getErrInfo();
            if (errInfo != null) {
                String text = errInfo.getText();
                if (text != null) {
                    return text;
                }
            }
        }
        // Reached when the config, its error info or the text is null.
        return "";
    }

    @Override
    public int getNoticeTimeout() {
        ErrInfo errInfo;
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        // Falls back to 50 only when the config or its error info is null; otherwise the
        // configured timeout is returned as is, even if it is zero.
        return (config == null || (errInfo = config.getErrInfo()) == null) ? 50 : errInfo.getTimeout();
    }
}
