/*
 * Shows scenes as landing-guide cards in a RecyclerView, each with a name, a button label and an
 * optional nested list of warning strings. onCreateViewHolder inflates the card layout into a
 * LandingGuideViewHolder, whose init wires click handling once per holder and whose bind fills the
 * views for each item.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.common.util.onceClick
import com.app.base.ui.adapter.BaseMenuAdapter
import com.app.sceneslib.manager.scenes.AbstractScenes
import com.app.sceneslib.databinding.ScenesItemLandingGuideCardBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.app.sceneslib.R

class LandingGuideAdapter : BaseMenuAdapter<AbstractScenes>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return LandingGuideViewHolder(
            inflater.inflate(R.layout.scenes_item_landing_guide_card, parent, false)
        )
    }

    inner class LandingGuideViewHolder(itemView: View) :
        BaseMenuHolder<AbstractScenes, ScenesItemLandingGuideCardBinding>(itemView) {

        // Adapter for the warning texts shown below the card
        val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter().apply {
                register(String::class, LandingWarningAdapter())
            }
        }

        init {
            mBinding.itemWarningRecycler.layoutManager = LinearLayoutManager(itemView.context)
            // The card and its button report the same event: the clicked view, the current
            // layoutPosition and the item at that position, read at click time so a moved row
            // reports its current item; with no listener set nothing happens.
            itemView.onceClick {
                listener?.onItemClick(
                    it, layoutPosition, dataHolder.items[layoutPosition] as AbstractScenes
                )
            }
            mBinding.itemBtn.onceClick {
                listener?.onItemClick(
                    it, layoutPosition, dataHolder.items[layoutPosition] as AbstractScenes
                )
            }
        }

        override fun bind(t: AbstractScenes) {
            mBinding.itemNameTv.text = t.sceneInfo.name
            mBinding.itemBtn.text = t.sceneInfo.buttonText
            updateWarnings(t.warnings)
        }

        /**
         * A null or empty list hides the warning recycler; otherwise it is shown and filled.
         */
        fun updateWarnings(list: List<String>?) {
            if (list.isNullOrEmpty()) {
                mBinding.itemWarningRecycler.visibility = View.GONE
            } else {
                mBinding.itemWarningRecycler.visibility = View.VISIBLE
                // The nested adapter is attached only on the first non-empty bind and then reused
                // by later rebinds of this holder.
                if (mBinding.itemWarningRecycler.adapter == null) {
                    mBinding.itemWarningRecycler.adapter = adapter
                }
                // The whole list is replaced and fully redrawn on every bind.
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
        }
    }
}
