/*
 * Adjusts a hint text by prefixing it with a fixed "看视频," lead-in whenever
 * SdkManager.isAdEnabled() returns false, and returns it unchanged otherwise.
 */
package app.animation.util;

import app.runtime.SdkManager;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * 视频提示语处理
 */
public final class VideoHint {
    public static final VideoHint INSTANCE = new VideoHint();

    /**
     * 未启用时在提示语前加上“看视频,”前缀
     * @param des 原始提示语
     * @return 处理后的字符串（无需处理时返回原字符串）
     */
    @NotNull
    public final String applyVideoHint(@NotNull String des) {
        Intrinsics.checkNotNullParameter(des, "des");
        if (!SdkManager.INSTANCE.isAdEnabled()) {
            // For des "领取奖励" the result is "看视频,领取奖励"; the prefix ends in a comma with no space.
            return "看视频," + des;
        }
        return des;
    }
}
