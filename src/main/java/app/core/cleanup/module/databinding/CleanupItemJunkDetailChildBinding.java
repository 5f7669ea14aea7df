package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_item_junk_detail_child (a junk file row): views only, no variables. */
public class CleanupItemJunkDetailChildBinding extends ViewDataBinding {
    public final android.widget.TextView childNameTv;
    public final android.widget.TextView childSizeTv;

    public CleanupItemJunkDetailChildBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields, so the 0 here means nothing is watched.
        super(bindingComponent, root, 0);
        // Row views are looked up once; a missing id leaves its field null.
        childNameTv = root.findViewById(R.id.child_name_tv);
        childSizeTv = root.findViewById(R.id.child_size_tv);
        // Tags the row's root with this binding so the binding can be found from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
