package app.common.awake.magic;

/** The awake parameters, applied once at the lock screen's start. */
public final class MagicFragmentMainBinding {
    public static final MagicFragmentMainBinding params = new MagicFragmentMainBinding();
    private boolean applied;

    public void apply() {
        // Only sets the flag; nothing here clears it, so it stays true for the rest of the
        // process.
        applied = true;
    }

    public boolean isApplied() {
        return applied;
    }
}
