package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.changebg.databinding.ChangeBgThumbnailFragmentBinding
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.app.feature.changebg.adapter.ThumbnailAdapter
import com.app.feature.changebg.ui.viewmodel.MainViewModel

/** The backgrounds as a strip of thumbnails with their count; choosing one offers the album for the face, then opens the editor on both. */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/change/background/thumbnail")
class ThumbnailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChangeBgThumbnailFragmentBinding.inflate(inflater, container, false)
        val adapter = ThumbnailAdapter(mutableListOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            GalleryDialogFragment.newInstance("ThumbnailFragment", item.imageUrl, item.name)
                .showForResult(childFragmentManager, "GalleryDialogFragment").subscribe { }
        }
        // Fragment-scoped, so each fragment gets its own MainViewModel, not one shared with the
        // activity.
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]
        viewModel.thumbnailData.observe(viewLifecycleOwner) { data ->
            adapter.setList(data.items)
            // Shows the count, as in "12" for twelve thumbnails.
            binding.titleText.text = data.items.size.toString()
        }
        // Runs on every view creation; the observer above is already attached to receive the
        // result.
        viewModel.loadThumbnails()
        return binding.root
    }
}
