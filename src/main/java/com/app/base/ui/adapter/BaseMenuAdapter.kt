package com.app.base.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/** A MultiType row binder whose rows hold their layout's binding and report taps to a listener. */
abstract class BaseMenuAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    var listener: OnItemClickListener<T>? = null

    fun clickListener(): OnItemClickListener<T>? = listener

    /** The list adapter this binder serves, which holds the items. */
    val dataHolder: MultiTypeAdapter
        get() = adapter

    fun dataSource(): MultiTypeAdapter = dataHolder

    /** The items of the list adapter, as [dataSource] callers read them. */
    protected fun MultiTypeAdapter.items(): List<Any> = items

    /**
     * Every holder must be a BaseMenuHolder, or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BaseMenuHolder<T, *>).bind(item)
    }

    abstract class BaseMenuHolder<D, B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fails when the holder is built if the row's root is not a data-binding layout.
         */
        val mBinding: B = DataBindingUtil.bind(itemView)!!

        open fun bind(t: D) {}
    }
}
