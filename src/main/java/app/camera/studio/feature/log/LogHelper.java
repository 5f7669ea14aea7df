package app.camera.studio.feature.log;

import com.base.common.lib.util.log.VLog;

/**
 * The magic-camera studio's logger.
 */
public final class LogHelper {
    public static final LogHelper INSTANCE = new LogHelper();

    /**
     * Every entry is tagged MagicStudio, shared by all users of INSTANCE.
     */
    private final VLog.TagLogger logger = VLog.scoped("MagicStudio");

    public VLog.TagLogger getLogger() {
        return logger;
    }
}
