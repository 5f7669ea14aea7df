package app.textsize.gate;

import kotlin.text.StringsKt;

import app.runtime.SdkManager;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.config.model.AdConfig;

/**
 * 字体放大策略门禁
 *
 * 决策逻辑：
 * - 非YY模式：始终应用
 * - YY模式：在线配置有数据时读取 yxEnabled 开关；否则渠道匹配 viyy 时关闭，其他渠道开启
 */
public final class TextScaleGate {

    /**
     * 判断当前渠道是否匹配 viyy
     */
    public static final boolean isTextScaleEnabled() {
        // Returns the result of the shared channel check against "viyy"; shouldApplyScale negates
        // it, so a match here turns scaling off.
        return StringsKt.equals(SdkManager.INSTANCE.getChannel(), "viyy", true);
    }

    /**
     * 是否应用文字缩放缩放因子
     *
     * 返回 true 表示应用，false 表示关闭。
     *
     * @return true = 应用放大, false = 关闭
     */
    public static final boolean shouldApplyScale() {
        // 非YY模式：直接应用
        if (!SdkManager.INSTANCE.isYyMode()) {
            return true;
        }

        // 在线配置有数据时以 yxEnabled 开关为准，开关缺失时关闭。
        AppConfig appConfig = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        // Online config wins only when it holds data. Once it has data, a missing settings object
        // means off and never falls back to the channel rule.
        if (appConfig != null && appConfig.hasAny()) {
            AdConfig adConfig = appConfig.getSettings();
            return adConfig != null ? adConfig.isYxEnabled() : false;
        }

        // 否则按渠道决定：匹配 viyy 时关闭
        // false 表示关闭； true 表示开启。
        return !isTextScaleEnabled();
    }
}
