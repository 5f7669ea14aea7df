package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout cleanup_item_menu_recommend (a tool's icon and name): views only. */
public class CleanupItemMenuRecommendBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView menuIv;
    public final android.widget.TextView menuNameTv;

    public CleanupItemMenuRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        menuIv = root.findViewById(R.id.menu_iv);
        menuNameTv = root.findViewById(R.id.menu_name_tv);
        // Tags the root with this binding, so it can be found again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables, so nothing is ever pending.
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
