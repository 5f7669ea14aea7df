package app.ui.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout open_fragment_splash_config: views only, no variables. */
public class SplashConfigBindingImpl extends SplashConfigBinding {

    public SplashConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is cast to FrameLayout, so the layout's root must be one. The container,
        // progress and message views are looked up below it in the base constructor's order.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) root, root.findViewById(R.id.container),
                root.findViewById(R.id.progress), root.findViewById(R.id.message));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since no variables exist.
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
