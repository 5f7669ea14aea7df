package com.app.main.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scenes.lib.entity.TaskItem
import com.app.main.R
import com.drakeet.multitype.ItemViewBinder

/** A row of the task list: the step's text and where it is (waiting, running, done, failed). */
class TaskItemBinder : ItemViewBinder<TaskItem, TaskItemBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without this id fail here, when the holder is made, rather than
         * later in bind.
         */
        val title: TextView = view.findViewById<TextView>(R.id.task_item_title_tv)!!
        val state: TextView = view.findViewById<TextView>(R.id.task_item_state_tv)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.scenes_item_task, parent, false))

    override fun onBindViewHolder(holder: Holder, item: TaskItem) {
        holder.title.text = item.title
        // The state must be 0..3. Any other value throws ArrayIndexOutOfBoundsException. State 0
        // shows no text.
        holder.state.text = STATES[item.state]
    }

    companion object {
        private val STATES = arrayOf("", "…", "✓", "✗")
    }
}
