package app.net.api;

import java.util.List;
import java.util.Map;

import app.config.model.AdConfig;
import app.config.model.FeedConfig;
import app.config.model.ItemsResponse;
import app.config.model.JsonKey;
import app.config.model.PageRecord;
import app.config.model.TabConfigs;
import app.config.model.WinMsg;

/**
 * Config payload from the appCfg endpoint. Some fields map by short JSON keys (a–d), others by the
 * annotation on their own line; renaming a key breaks parsing of that field.
 */
public final class AppConfig {
    @oo0oOOoO.oOOOO00.o0oOo0.oOOoo0o.oOOOo0o0("msgCfg")
    private FeedConfig msgConfig;

    @JsonKey("b")
    public PageRecord errInfo;

    @oo0oOOoO.oOOOO00.o0oOo0.oOOoo0o.oOOOo0o0("params")
    private Map<String, String> params;

    @JsonKey("d")
    public ItemsResponse versionInfo;

    @JsonKey("c")
    public TabConfigs extraInfo;

    @oo0oOOoO.oOOOO00.o0oOo0.oOOoo0o.oOOOo0o0("winMsg")
    private List<WinMsg> winMsgs;

    @JsonKey("a")
    public AdConfig settings;

    /**
     * True when at least one of errInfo, extraInfo, params or settings arrived; msgConfig,
     * versionInfo and winMsgs are not checked, so a payload carrying only those counts as empty.
     */
    public final boolean hasAny() {
        return this.errInfo != null || this.extraInfo != null || this.params != null || this.settings != null;
    }

    public final FeedConfig getMsgConfig() {
        return msgConfig;
    }

    /**
     * No-op: the flag is ignored and no field changes.
     */
    public final void setEnabled(boolean z) {
    }

    public final ItemsResponse getVersionInfo() {
        return versionInfo;
    }

    public final PageRecord getErrInfo() {
        return errInfo;
    }

    public final TabConfigs getExtraInfo() {
        return extraInfo;
    }

    public final List<WinMsg> getWinMsgs() {
        return winMsgs;
    }

    public final AdConfig getSettings() {
        return settings;
    }

    public final Map<String, String> getParams() {
        return params;
    }
}
