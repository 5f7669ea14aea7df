package scene.ad.fragment;

import com.adsdk.mediation.core.api.callback.event.AdEvent;

/**
 * Kotlin's when-table for the ad step's events in SceneAdHelper: 1 shown, 2 clicked, 3 closed,
 * 4 failed; 0 (ignored) for the rest.
 */
public final class AdEventSwitchMap {
    /**
     * The table is sized by AdEvent.values(), so any event not set below maps to 0 and is ignored.
     */
    public static final int[] CASES = new int[AdEvent.values().length];

    static {
        CASES[AdEvent.SHOW.ordinal()] = 1;
        CASES[AdEvent.CLICK.ordinal()] = 2;
        CASES[AdEvent.CLOSE.ordinal()] = 3;
        CASES[AdEvent.ERROR.ordinal()] = 4;
    }

    private AdEventSwitchMap() {
    }
}
