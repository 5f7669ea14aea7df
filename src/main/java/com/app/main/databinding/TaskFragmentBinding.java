package com.app.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.R;

/** The generated binding of layout scenes_fragment_task (title, tip, steps): views only. */
public class TaskFragmentBinding extends ViewDataBinding {
    public final RecyclerView taskRecycler;
    public final TextView taskTitleTv;
    public final TextView taskDescTv;

    public TaskFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observed fields, so nothing below ever has work to do.
        super(bindingComponent, root, 0);
        // Each of these three is null if the layout lacks that id. The steps list still needs its
        // adapter and layout manager set elsewhere.
        taskRecycler = root.findViewById(R.id.task_recycler);
        taskTitleTv = root.findViewById(R.id.task_title_tv);
        taskDescTv = root.findViewById(R.id.task_desc_tv);
        // Lets DataBindingUtil find this binding again from the root view.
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
