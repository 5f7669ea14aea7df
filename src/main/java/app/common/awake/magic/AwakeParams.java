/*
 * A shared instance whose apply sets a flag that isApplied reports; nothing in this class resets
 * the flag.
 */
package app.common.awake.magic;

/** The awake parameters, applied once at the lock screen's start. */
public final class AwakeParams {
    public static final AwakeParams params = new AwakeParams();
    private boolean applied;

    public void apply() {
        applied = true;
    }

    public boolean isApplied() {
        return applied;
    }
}
