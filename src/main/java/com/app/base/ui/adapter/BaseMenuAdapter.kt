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

    /** The list adapter this binder serves, which holds the items. */
    val dataHolder: MultiTypeAdapter
        get() = adapter

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BaseMenuHolder<T, *>).bind(item)
    }

    abstract inner class BaseMenuHolder<D, B : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: B = DataBindingUtil.bind(itemView)!!

        open fun bind(t: D) {}
    }
}
