package com.mc.cpyr.module_phrase.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.idiom.app.phrase.entity.AnswerEntity

/** The answer choices under the grid; the hinted one is lit, a tap goes to the listener. */
class AnswerAdapter(private var items: List<AnswerEntity>) : RecyclerView.Adapter<AnswerAdapter.Choice>() {
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, phraseItem: AnswerEntity?)
    }

    class Choice(val text: TextView) : RecyclerView.ViewHolder(text)

    private var listener: OnItemClickListener? = null

    fun setData(items: List<AnswerEntity>) {
        this.items = items
        // Replaces the whole list, so every row rebinds.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * null when that position has no view laid out at the moment.
     */
    fun getItemView(recyclerView: RecyclerView, position: Int): View? =
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Choice =
        Choice(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 22f
            setPadding(0, 24, 0, 24)
        })

    override fun onBindViewHolder(holder: Choice, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // The hinted choice is amber and the rest pale. The colour is set on every bind, since a
        // recycled view keeps its last one.
        holder.text.setBackgroundColor(Color.parseColor(if (item.isHighlight) "#FFFFCA28" else "#FFFFF8E1"))
        holder.text.setOnClickListener {
            // The position is read at tap time, so it follows moves. getOrNull gives a null item
            // for NO_POSITION (-1) or an index past the end.
            val at = holder.bindingAdapterPosition
            listener?.onItemClick(it, at, items.getOrNull(at))
        }
    }

    override fun getItemCount() = items.size
}
