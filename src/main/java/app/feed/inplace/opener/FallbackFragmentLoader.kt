package app.feed.inplace.opener

import androidx.fragment.app.Fragment
import app.config.model.FeedConfig
import io.reactivex.rxjava3.functions.Function
import oOOOO00.oOOoo0o.oOOoo0o.o00o000O.oo0Oo0_2

class FallbackFragmentLoader(
    private val config: FeedConfig,
    private val controller: FeedPanelController
) : Function<Throwable, oo0Oo0_2<out Fragment>> {
    /**
     * The error is ignored; any failure falls back to loading the fragment again from the same
     * config.
     */
    override fun apply(e: Throwable): oo0Oo0_2<out Fragment> =
        controller.FragmentLoad(config).load()
}
