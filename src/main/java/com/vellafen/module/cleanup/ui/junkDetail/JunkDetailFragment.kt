package com.vellafen.module.cleanup.ui.junkDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.scan.manager.auto.AutoScanManager
import app.core.cleanup.module.R
import app.core.cleanup.module.databinding.CleanupFragmentJunkDetailBinding
import app.core.cleanup.module.databinding.CleanupItemJunkDetailChildBinding
import app.core.cleanup.module.databinding.CleanupItemJunkDetailParentBinding
import app.core.common.util.file.size.SizeFormatter
import java.io.File

/**
 * The junk the last scan found (/cleanup/fragment/junk_detail): the total, then each folder with
 * its size, largest first, followed by its files.
 */
class JunkDetailFragment : Fragment() {

    /** A folder row or a file row. */
    class Row(val name: String, val size: Long, val isFolder: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CleanupFragmentJunkDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_junk_detail, container, false)
        /**
         * Total and rows come from the last scan's list; an empty list shows a total of 0 and no
         * rows.
         */
        val files = AutoScanManager.getInstance().getJunkFiles()
        /**
         * File.length() is 0 for a file removed since the scan, so such files add nothing.
         */
        val total = files.sumOf { it.length() }
        /**
         * Number and unit are formatted separately and joined with no space between them.
         */
        binding.junkTotalTv.text = SizeFormatter.formatSize(total) + SizeFormatter.formatUnit(total)
        binding.junkRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.junkRecycler.adapter = RowAdapter(rows(files))
        return binding.root
    }

    private fun size(bytes: Long) = SizeFormatter.formatSize(bytes) + SizeFormatter.formatUnit(bytes)

    /**
     * Files are grouped by their parent folder's name alone, so same-named folders on different
     * paths share a row; a file with no parent goes under "". Example: A holding three files of 10
     * MB in all and B holding one file of 40 MB give B, its file, A, then A's three files.
     */
    private fun rows(files: List<File>): List<Row> =
        files.groupBy { it.parentFile?.name ?: "" }
            .map { (folder, list) -> folder to list }
            .sortedByDescending { (_, list) -> list.sumOf { it.length() } }
            .flatMap { (folder, list) ->
                listOf(Row(folder, list.sumOf { it.length() }, true)) + list.map { Row(it.name, it.length(), false) }
            }

    private inner class RowAdapter(val rows: List<Row>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
         */
        override fun getItemViewType(position: Int) =
            if (rows[position].isFolder) R.layout.cleanup_item_junk_detail_parent else R.layout.cleanup_item_junk_detail_child

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
            // The binding rides in the item view's tag so onBindViewHolder can tell the two row
            // kinds apart.
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            when (val binding = holder.itemView.tag) {
                is CleanupItemJunkDetailParentBinding -> {
                    binding.parentNameTv.text = row.name
                    binding.parentSizeTv.text = size(row.size)
                }
                is CleanupItemJunkDetailChildBinding -> {
                    binding.childNameTv.text = row.name
                    binding.childSizeTv.text = size(row.size)
                }
            }
        }
    }
}
