/*
 * An atomic int holding a state value that starts at -1 and is tested against flags through a
 * shared FlagChecker. The as* helpers read the value through AtomicInteger, and the Number
 * overrides delegate to them.
 */
package app.runtime;

import app.sdk.api.FlagChecker;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter extends AtomicInteger {
    public final FlagChecker stateChecker;

    public Counter(FlagChecker stateChecker) {
        super(-1);
        this.stateChecker = stateChecker;
    }

    /**
     * True when the current value passes the FlagChecker's second or first flag test. The value is
     * read once, so both tests see the same number.
     */
    public final boolean isValid() {
        int current = this.get();
        return this.stateChecker.isFlagTwoEnabled(current) || this.stateChecker.isFlagOneEnabled(current);
    }

    public final boolean isPending() {
        int current = this.get();
        return this.stateChecker.isFlagThreeEnabled(current);
    }

    public int asInt() {
        return super.intValue();
    }

    public long asLong() {
        return super.longValue();
    }

    public float asFloat() {
        return super.floatValue();
    }

    public double asDouble() {
        return super.doubleValue();
    }

    /**
     * Narrowing cast keeps the low 8 bits: 300 becomes 44, and -1 stays -1.
     */
    public byte asByte() {
        return (byte)this.get();
    }

    public short asShort() {
        return (short)this.get();
    }

    /**
     * Declared final, so subclasses cannot change how the value converts; each override routes to
     * an as* helper.
     */
    @Override
    public final byte byteValue() {
        return this.asByte();
    }

    @Override
    public final short shortValue() {
        return this.asShort();
    }

    @Override
    public final int intValue() {
        return this.asInt();
    }

    @Override
    public final long longValue() {
        return this.asLong();
    }

    @Override
    public final float floatValue() {
        return this.asFloat();
    }

    @Override
    public final double doubleValue() {
        return this.asDouble();
    }
}
