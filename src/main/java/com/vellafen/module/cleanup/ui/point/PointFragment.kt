package com.vellafen.module.cleanup.ui.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.cleanup.module.R
import app.core.cleanup.module.databinding.CleanupFragmentPointBinding
import app.core.cleanup.module.databinding.CleanupItemPointBinding
import app.scenes.lib.manager.scenes.BaseScenes
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.UninstallCleanScenes

/**
 * The reminders page opened from the cleanup home's bell (/cleanup/fragment/point): one row for
 * each cleanup scene that can run, with its icon, title and what it does.
 */
class PointFragment : Fragment() {
    /**
     * Rows appear in this list's order; adding a scene here adds a row.
     */
    val scenes: List<BaseScenes> = listOf(CatonSpeedScenes(), UninstallCleanScenes())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CleanupFragmentPointBinding =
            DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_point, container, false)
        binding.pointRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.pointRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = scenes.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row: CleanupItemPointBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cleanup_item_point, parent, false)
                // The binding is kept in the tag so binding a row needs no view lookups.
                return object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = holder.itemView.tag as CleanupItemPointBinding
                // getSceneInfo is called again on every bind.
                val info = scenes[position].getSceneInfo()
                row.pointIv.setImageResource(scenes[position].getIconRes())
                // Title and subtitle share one line, joined by a middle dot, as in "A · B".
                row.pointTitleTv.text = info.title + " · " + info.subTitle
            }
        }
        return binding.root
    }
}
