package app.ui.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout open_fragment_welcome: views only, no variables. */
public class WelcomeBindingImpl extends WelcomeBinding {

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are passed by position. The order must match the base constructor, and a
        // swap between views of one type would still compile.
        super(bindingComponent, root, 0, root.findViewById(R.id.button), root.findViewById(R.id.image),
                root.findViewById(R.id.check_box), root.findViewById(R.id.text), root.findViewById(R.id.links),
                root.findViewById(R.id.second_text), root.findViewById(R.id.third_text));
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
