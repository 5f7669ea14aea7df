package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout cleanup_item_menu_home: views only, no variables. */
public class CleanupItemMenuHomeBinding extends ItemTitleBinding {

    public CleanupItemMenuHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The views are found by id under the root and passed in ItemTitleBinding's order: title,
        // icon, subtitle; a missing id passes null.
        super(bindingComponent, root, 0, root.findViewById(R.id.title_tv), root.findViewById(R.id.icon_iv), root.findViewById(R.id.subtitle_tv));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables, so there is never a pending binding.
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
