/*
 * Supplies the initializer for the lazy event stream in BaseAnimator2: a stateless singleton
 * function that returns a new, empty MutableLiveData each time it is invoked.
 */
package app.animation.mode;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class EventFlowFactory extends Lambda<MutableLiveData<AnimationEvent>> implements Function0<MutableLiveData<AnimationEvent>> {
    public static final EventFlowFactory INSTANCE = new EventFlowFactory();

    public EventFlowFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<AnimationEvent> invoke() {
        return new MutableLiveData<>();
    }
}
