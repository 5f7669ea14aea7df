package app.client.core.common.text.scale;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the app-wide text scale factor (1.0 = the sizes the layouts give); TextScaleHelper and
 * TextScaleWidget follow it. It has no value until one is set.
 */
public final class TextScaleManager {
    /**
     * One instance for the whole app, made when the class loads.
     */
    private static final TextScaleManager INST = new TextScaleManager();

    /**
     * Starts with no value, so observers get nothing until the first setValue or postValue.
     */
    private final MutableLiveData<Float> scaleLiveData = new MutableLiveData<>();

    public static TextScaleManager getInst() {
        return INST;
    }

    public MutableLiveData<Float> getScaleLiveData() {
        return scaleLiveData;
    }
}
