package app.clean.base.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The binding of layout open_include_header, the pages' title bar: its toolbar, no variables. */
public class OpenIncludeHeaderBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public OpenIncludeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no view with id toolbar.
        toolbar = root.findViewById(R.id.toolbar);
        // Tags the root with this binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
