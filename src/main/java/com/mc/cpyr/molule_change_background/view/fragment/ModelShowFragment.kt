package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvents
import app.camera.studio.feature.data.ImageItem
import app.changebg.databinding.ChangeBgFragmentModelShowBinding
import app.changebg.viewmodel.ChangeBgMainViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/** Pages through the catalogue's backgrounds; "use now" offers the album for the face, then opens the editor on the one shown. */
@Route(path = "/change/background/model/show")
class ModelShowFragment : Fragment() {
    private val items = mutableListOf<ImageItem>()
    private lateinit var binding: ChangeBgFragmentModelShowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeBgFragmentModelShowBinding.inflate(inflater, container, false)
        AnalyticsEvents.instance.logBackgroundPreviewPageShow()
        val pager = binding.viewPager
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.titleText.text = items.getOrNull(position)?.title
            }
        })
        // ViewPager2 clamps currentItem into range, so stepping past the first or last page stays
        // put.
        binding.firstImageButton.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
        binding.secondImageButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        binding.thirdImageButton.setOnClickListener {
            AnalyticsEvents.instance.logBackgroundPreviewPageReturn()
            requireActivity().finish()
        }
        // Does nothing while the list is empty.
        binding.actionButton.setOnClickListener { items.getOrNull(pager.currentItem)?.let { use(it) } }
        // Activity-scoped, so this shares the model with the activity's other fragments.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
            .imageArrResult.observe(viewLifecycleOwner) { result ->
                items.clear()
                // Sorts by sort as a number, with missing or non-numeric values counted as 0, so
                // those come before positive ones. The sort is stable, so ties keep catalogue
                // order.
                items.addAll(result.imageArr.sortedBy { it.sort?.toIntOrNull() ?: 0 })
                pager.adapter?.notifyDataSetChanged()
                // The title is set here too, since onPageSelected may not fire when the current
                // index stays the same.
                binding.titleText.text = items.getOrNull(pager.currentItem)?.title
            }
        return binding.root
    }

    private fun use(item: ImageItem) {
        AnalyticsEvents.instance.logBackgroundPreviewUseClick()
        // The title is passed as the background's name.
        GalleryDialogFragment.newInstance("ModelShowFragment", item.imageUrl, item.title)
            .showForResult(childFragmentManager, "GalleryDialogFragment").subscribe { }
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Glide is tied to the item view, so a recycled view's pending load is replaced.
            Glide.with(holder.itemView).load(items[position].imageUrl).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = items.size
    }
}
