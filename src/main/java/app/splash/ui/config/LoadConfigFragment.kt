package app.splash.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.core.kit.ui.timer.Countdown
import app.cache.PrefsStore
import app.common.callback.ResultCallback
import app.net.api.OnlineConfig
import app.ui.base.databinding.SplashConfigBinding

/**
 * The config-loading screen: refreshes the online config and reports once it has arrived, or
 * after [TIMEOUT_MS] without it (false), then takes itself away.
 */
class LoadConfigFragment : Fragment() {
    private var callback: ResultCallback<Boolean>? = null
    private var timeout: Countdown.Task? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SplashConfigBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // LiveData replays its last value on observe. The startTime check keeps an older cache
        // time from counting. For example, if the screen opens at 1000, a cached 900 is ignored
        // and 1005 finishes.
        OnlineConfig.getCacheTimeLiveData().observe(viewLifecycleOwner) { time ->
            if (time != null && time >= startTime) finish(true)
        }
        // The timeout and the observer can both fire. finish handles only the first of them.
        timeout = Countdown(requireContext()).start(TIMEOUT_MS) { finish(false) }
        // Requested after the observer and the timer are in place, so an early update is still
        // seen.
        OnlineConfig.refreshOnlineConfig(true)
    }

    private fun finish(loaded: Boolean) {
        // Nulling the callback makes finish one-shot. A second call, or a fragment made without
        // newInstance, does nothing.
        val cb = callback ?: return
        callback = null
        timeout?.cancel()
        // The load time is stored only when the config arrived, never on timeout.
        if (loaded) (PrefsStore.getInstanceLazy().value as PrefsStore).loadConfigTime = System.currentTimeMillis()
        // commitAllowingStateLoss keeps the removal from throwing after the state was saved. The
        // callback runs after the removal is queued.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        cb.onResult(loaded)
    }

    companion object {
        const val TIMEOUT_MS = 3000L

        @JvmStatic
        fun newInstance(callback: ResultCallback<Boolean>): LoadConfigFragment =
            LoadConfigFragment().apply { this.callback = callback }
    }
}
