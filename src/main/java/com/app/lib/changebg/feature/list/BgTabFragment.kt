package com.app.lib.changebg.feature.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.studio.feature.data.ImageItem
import app.changebg.databinding.ChangeBgFragmentTabBinding
import app.changebg.viewmodel.ChangeBgMainViewModel
import com.bumptech.glide.Glide
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * One tab of the change-background home: the catalogue's backgrounds whose id is this tab's title.
 * Choosing one offers the album for the face to put on it, then opens the editor on both.
 */
class BgTabFragment : Fragment() {
    /**
     * Filled only by the observer below and read by the adapter.
     */
    private val items = mutableListOf<ImageItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChangeBgFragmentTabBinding.inflate(inflater, container, false)
        val adapter = ImageAdapter()
        // Three columns; onCreateViewHolder sizes each cell to a third of the screen width to
        // match.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        val title = requireArguments().getString(ARG_TITLE)
        // Activity-scoped, so all tabs share one result and each tab filters out its own items.
        val viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
        viewModel.imageArrResult.observe(viewLifecycleOwner) { result ->
            items.clear()
            // Keeps the items whose id equals this tab's title; a null title matches items with a
            // null id.
            items.addAll(result.imageArr.filter { it.id == title })
            // The whole list is replaced, so every cell is redrawn.
            adapter.notifyDataSetChanged()
        }
        return binding.root
    }

    fun open(item: ImageItem) {
        // The result is subscribed to only so that the dialog starts; nothing is done with it.
        GalleryDialogFragment.newInstance("BgTabFragment", item.imageUrl, item.title)
            .showForResult(childFragmentManager, "GalleryDialogFragment").subscribe { }
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells from integer division: a 1080 px wide screen gives 360.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(size, size)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The cast holds because onCreateViewHolder always creates an ImageView.
            Glide.with(holder.itemView).load(item.thumbnailUrl).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { open(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val ARG_TAG = "tag"
        const val ARG_TITLE = "title"

        fun newInstance(tag: String, title: String) = BgTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG, tag)
                putString(ARG_TITLE, title)
            }
        }
    }
}
