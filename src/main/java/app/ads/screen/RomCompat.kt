/*
 * Decides whether overlay-style popups may be shown, based on the detected ROM, the SDK level and
 * a per-ROM flag string from cached online config. isMiuiOverlayEnabled applies MIUI version gates
 * and then calls isSdkFlagSet. isSdkFlagSet reads the character at getSdkLevelIndex from the
 * string chosen by getRomVersionName, and uses isFallbackAllowed when no character applies.
 */
package app.ads.screen

import android.os.Build
import app.feature.common.system.MiuiSystemInfo
import app.net.api.OnlineConfig
import app.device.rom.detect.RomDetector
import java.util.Locale

/**
 * 按 ROM 与系统版本判断弹窗能力的兼容工具
 */
object RomCompat {

    /**
     * vivo 始终允许；OPPO 仅在 Android 10 及以上允许；其余 ROM 不允许
     */
    @JvmStatic
    fun isFloatingWindowAllowed(): Boolean {
        if (RomDetector.isVivo()) return true

        // On OPPO, SDK 29 gives true and SDK 28 gives false.
        val isOppoSupported = if (RomDetector.isOppo()) {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        } else {
            false
        }

        return isOppoSupported
    }

    /**
     * 按当前 SDK 等级读取在线配置中该 ROM 的标记位（'1' 为开启）；
     * 没有配置或下标越界时走默认判断
     */
    @JvmStatic
    fun isSdkFlagSet(): Boolean {
        val currentRomVersion = getRomVersionName()

        if (currentRomVersion != null) {
            val flags = currentRomVersion.toCharArray()
            val index = getSdkLevelIndex()
            // A null or empty string, or index -1, goes to the fallback. Example: on SDK 28 with
            // flags "01101", index 3 holds '0', so the result is false.
            if (index in flags.indices) {
                return flags[index] == '1'
            }
        }
        return isFallbackAllowed()
    }

    /**
     * MIUI 上 Android 8.0 及以下、或系统版本含 v12 时不允许，其余按标记位判断
     */
    @JvmStatic
    fun isMiuiOverlayEnabled(): Boolean {
        if (RomDetector.isMiui()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                return false
            }

            val version = MiuiSystemInfo().getMiuiVersion()
            // Lowercasing lets "V12" match too.
            if (version.lowercase(Locale.getDefault()).contains("v12")) {
                return false
            }
        }

        return isSdkFlagSet()
    }

    /**
     * 当前 SDK 等级在标记字符串中的下标，未列出的版本为 -1
     */
    fun getSdkLevelIndex(): Int {
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> 1
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> 2
            Build.VERSION_CODES.P -> 3
            Build.VERSION_CODES.Q -> 4
            else -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) 0 else -1
        }
    }

    /**
     * 没有可用标记位时的默认判断
     */
    fun isFallbackAllowed(): Boolean {
        // EMUI and vivo give false, and every other ROM gives true.
        if (RomDetector.isEmui()) return false
        if (RomDetector.isVivo()) return false
        if (RomDetector.isEmui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return true
    }

    /**
     * 取在线配置中当前 ROM 对应的标记字符串
     */
    fun getRomVersionName(): String? {
        val config = OnlineConfig.getCachedDataOrEmpty()
        val record = config?.errInfo

        // When several detectors match, the first branch listed wins. A null config or record
        // yields null.
        return when {
            RomDetector.isVivo() -> record?.vivoFlags()
            RomDetector.isEmui() -> record?.emuiFlags()
            RomDetector.isMiui() -> record?.miuiFlags()
            RomDetector.isOppo() -> record?.oppoFlags()
            else -> null
        }
    }
}
