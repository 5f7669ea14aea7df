package com.app.core.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * A MultiType row binder whose holders bind their row through the row layout's data binding and
 * show one item each.
 */
public abstract class BaseMenuAdapter<T> extends ItemViewBinder<T, RecyclerView.ViewHolder> {

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Every holder must be a BaseMenuHolder, or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        ((BaseMenuHolder<T, ?>) holder).bindItem(item);
    }

    /** A row holding its layout's binding. */
    public abstract class BaseMenuHolder<D, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final B binding;

        /**
         * The holder is an inner class, so each one keeps a reference to its binder.
         */
        public BaseMenuHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public B getBinding() {
            return binding;
        }

        public abstract void bindItem(D item);
    }
}
