/*
 * Holds the application configuration delivered inside the ConfigApi response, with sections for
 * messages, errors, versions, tabs, win messages, ads and free-form params. Fields are populated
 * by deserialization keyed by their annotations and read through getters. hasAny reports whether
 * any core section arrived, and getPrefs supplies the buy channel values attached to the request.
 */
package app.net.api;

import java.util.List;
import java.util.Map;

import app.config.model.AdConfig;
import app.config.model.FeedConfig;
import app.config.model.ItemsResponse;
import app.config.model.JsonKey;
import app.config.model.TabConfigs;
import app.config.model.WinMsg;
import app.net.api.model.ErrInfo;
import com.brilavan.core.kinetic.common.param.Utils;
import com.google.gson.annotations.SerializedName;

public final class AppConfig {
    @SerializedName("msgCfg")
    private FeedConfig msgConfig;

    @JsonKey("b")
    public ErrInfo errInfo;

    @SerializedName("params")
    private Map<String, String> params;

    @JsonKey("d")
    public ItemsResponse versionInfo;

    @JsonKey("c")
    public TabConfigs extraInfo;

    @SerializedName("winMsg")
    private List<WinMsg> winMsgs;

    @JsonKey("a")
    public AdConfig settings;

    /** Set when this config was read back from the local cache, not fetched. */
    public transient boolean fromCache;

    /** The buy channel and buy action the vendor core found, sent with the config request. */
    public static BuyPrefs getPrefs() {
        // A fresh BuyPrefs is built on every call, so it holds whatever Utils returns at that
        // moment rather than a cached pair.
        return new BuyPrefs(Utils.getBuyChannel(), Utils.getBuyChannel2());
    }

    public static final class BuyPrefs {
        private final String id;
        private final String action;

        BuyPrefs(String id, String action) {
            this.id = id;
            this.action = action;
        }

        public String id() { return id; }

        public String action() { return action; }
    }

    /**
     * Only errInfo, extraInfo, params and settings count, so a config carrying just versionInfo,
     * msgConfig or winMsgs still yields false.
     */
    public final boolean hasAny() {
        return this.errInfo != null || this.extraInfo != null || this.params != null || this.settings != null;
    }

    public final FeedConfig getMsgConfig() {
        return msgConfig;
    }

    public final void setEnabled(boolean z) {
    }

    public final ItemsResponse getVersionInfo() {
        return versionInfo;
    }

    public final ErrInfo getErrInfo() {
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
