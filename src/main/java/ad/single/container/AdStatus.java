/*
 * Lists ad lifecycle states in a fixed declaration order, which isAtLeast treats as a progression,
 * and maps some of them onto load events.
 */
package ad.single.container;

import kotlin.jvm.internal.Intrinsics;
import app.ad.base.sdk.model.item.entity.AdEvent;

public enum AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    LOAD_FAILED,
    SHOW_FAILED,
    ERROR,
    LOADED,
    SHOW;

    /**
     * LOAD_START, LOADING, LOADED and SHOW have no matching event and yield null. LOAD_FAILED,
     * SHOW_FAILED and ERROR all collapse into AdEvent.ERROR.
     */
    public final AdEvent toLoadEvent() {
        int ordinal = ordinal();
        if (ordinal == NORMAL.ordinal()) {
            return AdEvent.NORMAL;
        }
        if (ordinal == LOAD_SUCCESS.ordinal()) {
            return AdEvent.LOAD_SUCCESS;
        }
        if (ordinal == LOAD_END.ordinal()) {
            return AdEvent.LOAD_END;
        }
        if (ordinal == SHOW_SUCCESS.ordinal()) {
            return AdEvent.SHOW_SUCCESS;
        }
        if (ordinal == CLICK.ordinal()) {
            return AdEvent.CLICK;
        }
        if (ordinal == REWARD.ordinal()) {
            return AdEvent.REWARD;
        }
        if (ordinal == CLOSE.ordinal()) {
            return AdEvent.CLOSE;
        }
        if (ordinal == LOAD_FAILED.ordinal() || ordinal == SHOW_FAILED.ordinal() || ordinal == ERROR.ordinal()) {
            return AdEvent.ERROR;
        }
        return null;
    }

    /**
     * Compares by declaration order. For example, CLICK.isAtLeast(SHOW_SUCCESS) is true, and
     * LOAD_FAILED.isAtLeast(CLOSE) is also true because the failure states are declared after
     * CLOSE.
     */
    public final boolean isAtLeast(AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        return compareTo(adStatus) >= 0;
    }
}
