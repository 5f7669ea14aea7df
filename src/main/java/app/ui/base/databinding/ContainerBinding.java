package app.ui.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Base binding of layout open_fragment_container: one FrameLayout that holds a fragment. */
public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    /**
     * localFieldCount is how many observables the layout watches; subclasses find the container
     * view by id and pass it in.
     */
    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refusing every id tells the caller that the variable was not set.
        return false;
    }
}
