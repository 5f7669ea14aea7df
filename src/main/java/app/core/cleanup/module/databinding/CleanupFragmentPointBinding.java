package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_fragment_point (the reminder page: its list): views only, no variables. */
public class CleanupFragmentPointBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView pointRecycler;

    public CleanupFragmentPointBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields: there are no variables to watch.
        super(bindingComponent, root, 0);
        // The list is looked up once; a layout without point_recycler leaves it null.
        pointRecycler = root.findViewById(R.id.point_recycler);
        // Marks the root with this binding so the binding can be found from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables, so there is never anything to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
