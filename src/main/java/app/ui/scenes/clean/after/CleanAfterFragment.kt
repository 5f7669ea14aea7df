/*
 * Shows a post-clean result page that places an ad in its layout, reports page and ad events, and
 * reports completion through adCallback. onViewCreated reports the page first, then requests the
 * ad, wires the close taps and starts the auto-close timer. Every report uses the params of the
 * activity-scoped CleanAdController entity. A tap or the elapsed delay reports true, and the host
 * must set adCallback for either to reach it.
 */
package app.ui.scenes.clean.after

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.callback.ResultCallback
import ads.core.manager.AdManager
import ads.core.manager.result.AdResult
import ads.core.manager.result.model.AdEvent
import ads.core.manager.result.model.AdInfo
import app.callback.AdCallback
import app.databinding.OpenFragmentCleanAfterBinding
import app.device.process.CleanResultLog
import app.lifecycle.BaseBindingFragment
import app.runtime.EventAgentHub
import app.text.strings.StringDecoder
import app.ui.base.util.ViewClickKt.onceClick
import androidx.lifecycle.lifecycleScope
import app.clean.ad.CleanAdController
import app.ui.scenes.clean.CleanAdControllerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanAfterFragment : BaseBindingFragment<OpenFragmentCleanAfterBinding>() {
    var adCallback: AdCallback<Boolean>? = null
    /**
     * Scoped to the activity, so the entity read here is shared with anything else in that
     * activity that requests CleanAdController from the same provider.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), CleanAdControllerFactory())[CleanAdController::class.java] }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OpenFragmentCleanAfterBinding =
        OpenFragmentCleanAfterBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page report runs before the ad request, so it is dispatched even if the ad never
        // shows.
        reportPage()
        initAdView()
    }


    private fun reportPage() {
        EventAgentHub.dispatch(StringDecoder.decodeString18(), viewModel.entity.params)
        binding.reportPage(viewModel.entity.pageName)
    }

    private fun initAdView() {

        AdManager.getInstance()
            .showAd(
                adPosition = StringDecoder.decodeString231(),
                container = binding.cleanAfterAdLayout,
                lifecycleOwner = this,
                object : ResultCallback<AdResult<AdInfo>> {
                    override fun onResult(adResult: AdResult<AdInfo>) {
                        CleanResultLog.INSTANCE.log(
                            logTag,
                            "${StringDecoder.decodeString232()}:$adResult"
                        )
                        // Only SHOW_SUCCESS and CLICK dispatch analytics events; every other event
                        // is only logged above.
                        when (adResult.event) {
                            AdEvent.SHOW_SUCCESS -> EventAgentHub.dispatch(
                                StringDecoder.decodeString265(), viewModel.entity.params
                            )

                            AdEvent.CLICK -> EventAgentHub.dispatch(
                                StringDecoder.decodeString302(), viewModel.entity.params
                            )

                            else -> Unit
                        }
                    }
                }
            )
        // The root layout and the close icon share one listener, so a tap on either ends the page
        // the same way.
        onceClick(binding.rootLayout, closeClickListener)
        onceClick(binding.cleanAfterCloseIv, closeClickListener)

        startDelay()
    }

    // Closes the page on its own once the configured delay has passed
    private fun startDelay() {
        // Zero or negative disables auto-close; for example, a delaySeconds of 3 waits 3000 ms
        // before reporting true.
        if (viewModel.entity.delaySeconds > 0) {
            // lifecycleScope cancels this wait when the fragment is destroyed.
            lifecycleScope.launch {
                delay(viewModel.entity.delaySeconds * 1000L)
                adCallback?.onResult(true)
            }
        }
    }

    /**
     * While adCallback is null, a tap does nothing.
     */
    private val closeClickListener = View.OnClickListener {
        adCallback?.onResult(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the report in reportPage and uses the same params.
        EventAgentHub.dispatch(StringDecoder.decodeString182(), viewModel.entity.params)
    }

    companion object {
        val logTag: String = StringDecoder.decodeString141()
    }
}
