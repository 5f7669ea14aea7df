/*
 * Models the notifications an animator posts: an abstract event carrying an optional string value
 * and an optional Animator, plus three flag queries that subclasses answer. Start and End events
 * carry the animator, a Value event carries a non-null string, and Repeat and Cancel events carry
 * neither. Each subclass except Repeat and Cancel fixes one flag to true in a final field, and
 * leaves the other flags as mutable public fields that start false.
 */
package app.animation.mode;

import android.animation.Animator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnimationEvent {

    public final String value;
    public final Animator animator;

    public abstract boolean hasValue();

    public abstract boolean isStarted();

    public abstract boolean isEnded();

    public AnimationEvent(String value, Animator animator) {
        this.value = value;
        this.animator = animator;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AnimationEvent(String value, Animator animator, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets both bits, so RepeatEvent and CancelEvent store null for value and
        // animator whatever was passed, while mask 1 keeps only the animator and mask 2 keeps only
        // the value.
        this((mask & 1) != 0 ? null : value, (mask & 2) != 0 ? null : animator);
    }

    public final String getValue() {
        return this.value;
    }

    public final Animator getAnimator() {
        return this.animator;
    }

    /**
     * Posted when an animation starts; isStarted is always true because its field is final, while
     * hasValue and isEnded stay false unless a caller sets those public fields.
     */
    public static final class StartEvent extends AnimationEvent {
        public boolean ended;
        public boolean hasValue;
        public final boolean started = true;

        public StartEvent(Animator animator) {
            super(null, animator, 1, null);
        }

        @Override
        public boolean hasValue() {
            return this.hasValue;
        }

        @Override
        public boolean isStarted() {
            return this.started;
        }

        @Override
        public boolean isEnded() {
            return this.ended;
        }
    }

    public static final class ValueEvent extends AnimationEvent {
        public boolean ended;
        public boolean started;
        public final boolean hasValue = true;

        public ValueEvent(String value) {
            super(value, null, 2, null);
            // The check runs after the superclass has stored the value, and a null argument throws
            // here, so no ValueEvent without a value is ever returned.
            Intrinsics.checkNotNullParameter((Object) value, "value");
        }

        @Override
        public boolean hasValue() {
            return this.hasValue;
        }

        @Override
        public boolean isStarted() {
            return this.started;
        }

        @Override
        public boolean isEnded() {
            return this.ended;
        }
    }

    public static final class EndEvent extends AnimationEvent {
        public boolean hasValue;
        public boolean started;
        public final boolean ended = true;

        public EndEvent(Animator animator) {
            super(null, animator, 1, null);
        }

        @Override
        public boolean hasValue() {
            return this.hasValue;
        }

        @Override
        public boolean isStarted() {
            return this.started;
        }

        @Override
        public boolean isEnded() {
            return this.ended;
        }
    }

    /**
     * RepeatEvent and CancelEvent report false for all three flags unless their public fields are
     * set after construction, so observers tell them apart by type.
     */
    public static final class RepeatEvent extends AnimationEvent {
        public boolean ended;
        public boolean hasValue;
        public boolean started;

        public RepeatEvent() {
            super(null, null, 3, null);
        }

        @Override
        public boolean hasValue() {
            return this.hasValue;
        }

        @Override
        public boolean isStarted() {
            return this.started;
        }

        @Override
        public boolean isEnded() {
            return this.ended;
        }
    }

    public static final class CancelEvent extends AnimationEvent {
        public boolean ended;
        public boolean hasValue;
        public boolean started;

        public CancelEvent() {
            super(null, null, 3, null);
        }

        @Override
        public boolean hasValue() {
            return this.hasValue;
        }

        @Override
        public boolean isStarted() {
            return this.started;
        }

        @Override
        public boolean isEnded() {
            return this.ended;
        }
    }
}
