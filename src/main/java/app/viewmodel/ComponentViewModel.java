package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The state a screen (an activity or a fragment) shares with its parts; it is kept in the screen's
 * ViewModelStore, so it outlives a recreation of the screen.
 */
public final class ComponentViewModel {
    public final ViewModelStoreOwner owner;

    public ComponentViewModel(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    /**
     * T is erased, so a wrong T fails only where the value is read.
     */
    @SuppressWarnings("unchecked")
    public <T> StateRef<T> getState() {
        // Every call returns the owner's one StateRef, whatever T the caller asks for.
        return new ViewModelProvider(owner).get(StateRef.class);
    }

    public static final class StateRef<T> extends ViewModel {
        public T value;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }
}
