package app.ui.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout open_fragment_scenes_current: views only, no variables. */
public class ScenesCurrentBindingImpl extends ScenesCurrentBinding {

    public ScenesCurrentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root view is itself the last argument, so the layout's root must be a
        // ConstraintLayout or the cast throws. The other views are passed in the base
        // constructor's order.
        super(bindingComponent, root, 0, root.findViewById(R.id.icon), root.findViewById(R.id.title),
                root.findViewById(R.id.animation_view), root.findViewById(R.id.sub_title), (androidx.constraintlayout.widget.ConstraintLayout) root);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since this layout has no variables to bind.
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
