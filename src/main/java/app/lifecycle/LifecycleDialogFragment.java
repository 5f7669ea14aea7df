package app.lifecycle;

import androidx.appcompat.app.AppCompatDialogFragment;

/** Dialog fragment base whose subclasses drop their cached views in clearCache. */
public abstract class LifecycleDialogFragment extends AppCompatDialogFragment {
    /**
     * Empty by default, so a subclass without cached views need not override it.
     */
    public void clearCache() {
    }
}
