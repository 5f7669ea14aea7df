/*
 * Shows one tab's wallpapers in a two-column staggered grid. View creation wires a ResultAdapter
 * to a fragment-scoped ResultViewModel, whose results LiveData replaces the adapter's whole list.
 * It then hands that view model the image array held by the activity-scoped MagicCameraViewModel,
 * together with the tab's title argument. Tabs are built through newInstance, which stores the
 * arguments the view step reads back. scrollToTop acts on the grid kept from the last view
 * creation.
 */
package com.mc.cpyr.module_magic_camera.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.camera.studio.feature.data.ImageArrResult
import app.camera.studio.feature.item.TemplateCell
import app.camera.ui.decoration.SpaceItemDecoration
import app.camera.vm.ResultViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.core.viewmodel.MagicCameraViewModel
import com.mc.cpyr.module_magic_camera.R

/** One tab of the magic camera home: the wallpapers of the group named by its title, two a row. */
class MagicCameraTabFragment : Fragment() {
    /**
     * Kept from onViewCreated so scrollToTop can reach the grid; it is null before the view
     * exists, and scrollToTop then does nothing.
     */
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.magic_fragment_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = view.findViewById<RecyclerView>(R.id.magic_tab_list)!!
        list = recycler
        val adapter = ResultAdapter()
        recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler.addItemDecoration(SpaceItemDecoration(5))
        recycler.adapter = adapter
        val results = ViewModelProvider(this).get(ResultViewModel::class.java)
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed
        // while the fragment itself lives on.
        results.getResults().observe(viewLifecycleOwner) { adapter.setList(it) }
        // Scoped to the activity, so every tab reads the same MagicCameraViewModel;
        // NewInstanceFactory builds it with its no-argument constructor.
        val home = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MagicCameraViewModel::class.java)
        // When the home has no wallpaper data yet, nothing is loaded and the grid stays empty.
        home.wallpaperData?.let {
            // requireArguments throws if the fragment has no arguments; a missing title is passed
            // as an empty string.
            results.loadResults(ImageArrResult(it.imageArr), requireArguments().getString(ARG_TITLE, ""))
        }
    }

    fun scrollToTop() {
        list?.scrollToPosition(0)
    }

    private class ResultAdapter :
        BaseQuickAdapter<TemplateCell, BaseViewHolder>(R.layout.magic_item_result) {
        override fun convert(holder: BaseViewHolder, item: TemplateCell) {
            val image = holder.getView<ImageView>(R.id.magic_result_image)
            // The height is set on every bind, so a recycled cell doesn't keep the previous item's
            // height; the differing heights give the staggered rows.
            image.layoutParams.height = item.height
            Glide.with(image).load(item.thumbnailUrl).into(image)
            holder.setText(R.id.magic_result_title, item.title)
                .setText(R.id.magic_result_usage, item.usage)
        }
    }

    companion object {
        private const val ARG_TAG = "tag"
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(tag: String, title: String) = MagicCameraTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG, tag)
                putString(ARG_TITLE, title)
            }
        }
    }
}
