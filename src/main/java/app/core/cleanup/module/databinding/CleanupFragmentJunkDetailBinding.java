package app.core.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.cleanup.module.R;

/** The generated binding of layout cleanup_fragment_junk_detail (the junk-detail page: total and list): views only, no variables. */
public class CleanupFragmentJunkDetailBinding extends ViewDataBinding {
    public final android.widget.TextView junkTotalTv;
    public final androidx.recyclerview.widget.RecyclerView junkRecycler;

    public CleanupFragmentJunkDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields; this binding has none, so
        // onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // Views are found by id once here; a layout without one of them leaves that field null.
        junkTotalTv = root.findViewById(R.id.junk_total_tv);
        junkRecycler = root.findViewById(R.id.junk_recycler);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing is ever pending.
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
