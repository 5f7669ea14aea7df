package app.ui.base.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The generated binding of layout open_item_about_opt2: variable presenter (handles the row's click). */
public class AboutOptionBindingImpl extends AboutOptionBinding {

    public AboutOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means the binding observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, root.findViewById(R.id.header_image), root.findViewById(R.id.content_bottom),
                root.findViewById(R.id.title), root.findViewById(R.id.sub_title));
        // Tags the root, so this view maps back to this binding.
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
    public void setPresenter(com.vellafen.openlib.ui.about.AboutFragment.Presenter presenter) {
        this.presenter = presenter;
        // A null presenter removes the click listener.
        getRoot().setOnClickListener(presenter == null ? null : presenter::onOptionClick);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for other ids tells the caller this variable is not one of this
        // binding's.
        if (variableId != app.ui.base.BR.presenter) return false;
        setPresenter((com.vellafen.openlib.ui.about.AboutFragment.Presenter) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
