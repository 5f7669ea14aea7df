/*
 * Turns config types and result states into enum ordinals and back, so reordering either enum's
 * constants changes every code they map to.
 */
package platform.adapter;

import app.sdk.bridge.ConfigType;
import app.sdk.bridge.ResultStatus;

/** Converts the core's config types and result states to and from their int codes (ordinals). */
final class StatusCodes {
    private StatusCodes() {}

    static int getConfigCode(ConfigType type) {
        return type.ordinal();
    }

    static int getResultCode(ResultStatus status) {
        return status.ordinal();
    }

    static ResultStatus getResultStatus(int code) {
        // A code below 0, or not below ResultStatus.values().length, throws
        // ArrayIndexOutOfBoundsException.
        return ResultStatus.values()[code];
    }
}
