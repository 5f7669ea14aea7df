package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_fragment_point_tool (the reminder tool part: its title): views only, no variables. */
public class CleanupFragmentPointToolBinding extends ViewDataBinding {
    public final android.widget.TextView pointToolTitleTv;

    public CleanupFragmentPointToolBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, so no change ever triggers a rebind.
        super(bindingComponent, root, 0);
        // Found once by id; a missing point_tool_title_tv leaves the field null.
        pointToolTitleTv = root.findViewById(R.id.point_tool_title_tv);
        // Tags the root so the binding can be found again from its view.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
