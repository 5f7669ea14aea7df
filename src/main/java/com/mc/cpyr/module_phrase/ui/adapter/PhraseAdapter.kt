package com.mc.cpyr.module_phrase.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.idiom.app.phrase.entity.AnswerItem

/** The idiom grid: each cell's character; the blank cell shows the player's answer, if any. */
class PhraseAdapter(private var items: List<AnswerItem>) : RecyclerView.Adapter<PhraseAdapter.Cell>() {
    class Cell(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setData(items: List<AnswerItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell =
        Cell(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 24f
            setPadding(0, 24, 0, 24)
        })

    override fun onBindViewHolder(holder: Cell, position: Int) {
        val item = items[position]
        // A blank cell shows the player's answer, or empty text until there is one; other cells
        // show their character.
        holder.text.text = if (item.blank) item.userAnswer ?: "" else item.word
        // Set on every bind, so a recycled blank cell's colour does not stay on an ordinary cell.
        holder.text.setBackgroundColor(if (item.blank) Color.parseColor("#FFFFE0B2") else Color.WHITE)
    }

    override fun getItemCount() = items.size
}
