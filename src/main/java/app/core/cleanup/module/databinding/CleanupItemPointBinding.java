package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_item_point (a reminder row: icon and title): views only, no variables. */
public class CleanupItemPointBinding extends ViewDataBinding {
    public final android.widget.ImageView pointIv;
    public final android.widget.TextView pointTitleTv;

    public CleanupItemPointBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        pointIv = root.findViewById(R.id.point_iv);
        pointTitleTv = root.findViewById(R.id.point_title_tv);
        // Stores this binding as the root's tag, so the binding can be found from its root view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never a pending binding to run.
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
