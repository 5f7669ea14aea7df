package com.vellafen.module.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.AdLoader
import app.feature.ad.core.manager.event.data.AdContent
import app.feature.ad.core.manager.event.data.AdStatus
import app.mine.viewmodel.MineViewModel
import com.app.ad.core.video.status.model.AdEvent
import com.app.ui.main.data.MineRepository
import com.app.ui.main.model.ApkMenuItem
import com.app.ui.main.model.MineMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jiwandroidpiz.chuctsalloy.vdg.R
import app.feature.ad.core.manager.event.AdEvent as LoadEvent

/**
 * The mine tab: the menu of MineViewModel (entries with badges, app offers, a section and the
 * other entries), its guide dialog, and a native ad whose events go to the view model.
 */
open class MineFragment : Fragment() {
    lateinit var viewModel: MineViewModel
    /**
     * The adapter lives as long as the fragment, so it outlasts the view and is attached again on
     * each onViewCreated.
     */
    private val adapter = MenuAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mine_fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new repository and factory are made for each view, but the provider only calls the
        // factory when no MineViewModel is stored for this fragment yet.
        val repository = MineRepository(requireContext())
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MineViewModel(repository) as T
        })[MineViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.mine_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Clicks go to the view model by item type; other item types do nothing.
        adapter.setOnItemClickListener { _, itemView, position ->
            when (val item = adapter.getItem(position)) {
                is MineMenuItem -> viewModel.onItemClick(requireActivity(), itemView, position, item)
                is ApkMenuItem -> viewModel.onApkItemClick(itemView, position, item)
            }
        }
        // Both observers follow the view's lifecycle, so they stop with the view and are not
        // stacked when it is recreated.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setList(it) }
        // selectedPosition holds an adapter position; only that row rebinds.
        viewModel.selectedPosition.observe(viewLifecycleOwner) { adapter.notifyItemChanged(it) }
        // loadItems and showGuideDialog run on every view creation, including a return from the
        // back stack.
        viewModel.loadItems(requireActivity())
        viewModel.showGuideDialog(requireActivity())
        showNativeAd(view.findViewById(R.id.mine_ad)!!)
    }

    private fun showNativeAd(container: FrameLayout) {
        AdLoader.getInstance().showAd("my_native", container, viewLifecycleOwner, object : ResultCallback<LoadEvent<AdContent>> {
            override fun onResult(result: LoadEvent<AdContent>) {
                // Only these four statuses map to an ad event; any other returns without telling
                // the view model.
                val event = when (result.status) {
                    AdStatus.SHOW_SUCCESS -> AdEvent.SHOW
                    AdStatus.CLICK -> AdEvent.CLICK
                    AdStatus.CLOSE -> AdEvent.CLOSE
                    AdStatus.ERROR -> AdEvent.ERROR
                    else -> return
                }
                viewModel.nativeAdConsumer.accept(event)
            }
        })
    }

    class MenuAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.mine_item_menu) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            when (item) {
                is MineMenuItem -> {
                    holder.setText(R.id.mine_item_title, item.title)
                    holder.setText(R.id.mine_item_badge, item.msg)
                    // The badge hides only when status is 0 and msg is empty; a non-zero status
                    // shows it even with no text.
                    holder.setGone(R.id.mine_item_badge, item.status == 0 && item.msg.isEmpty())
                }
                is ApkMenuItem -> {
                    holder.setText(R.id.mine_item_title, item.title)
                    holder.setGone(R.id.mine_item_badge, true)
                }
                else -> {
                    // Any other item type shows its toString() as the title, with no badge.
                    holder.setText(R.id.mine_item_title, item.toString())
                    holder.setGone(R.id.mine_item_badge, true)
                }
            }
        }
    }
}
