package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_item_junk_detail_parent (a junk folder row): views only, no variables. */
public class CleanupItemJunkDetailParentBinding extends ViewDataBinding {
    public final android.widget.TextView parentNameTv;
    public final android.widget.TextView parentSizeTv;

    public CleanupItemJunkDetailParentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding watches; with none, onFieldChange
        // never asks for a rebind.
        super(bindingComponent, root, 0);
        parentNameTv = root.findViewById(R.id.parent_name_tv);
        parentSizeTv = root.findViewById(R.id.parent_size_tv);
        // Tags the root with this binding, so the binding can later be looked up from its root
        // view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables, so nothing is ever pending.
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
