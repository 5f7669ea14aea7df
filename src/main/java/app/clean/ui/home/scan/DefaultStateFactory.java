/*
 * Supplies a new TransitionHelper on each invoke, through one shared, stateless Kotlin function
 * object.
 */
package app.clean.ui.home.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.clean.widget.anim.TransitionHelper;

public final class DefaultStateFactory extends Lambda<TransitionHelper> implements Function0<TransitionHelper> {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    @Override
    public final TransitionHelper invoke() {
        // all constructor arguments take their defaults
        return new TransitionHelper();
    }

    public DefaultStateFactory() {
        // The 0 is the lambda's arity, matching Function0's empty parameter list.
        super(0);
    }
}
