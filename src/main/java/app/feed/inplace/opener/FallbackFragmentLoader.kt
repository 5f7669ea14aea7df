/*
 * Shaped as an RxJava error-to-source function: whatever throwable arrives, it ignores it and
 * returns a fresh fragment load built from the stored config.
 */
package app.feed.inplace.opener

import androidx.fragment.app.Fragment
import app.config.model.FeedConfig
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource

class FallbackFragmentLoader(
    private val config: FeedConfig,
    private val controller: FeedPanelController
) : Function<Throwable, ObservableSource<out Fragment>> {
    override fun apply(e: Throwable): ObservableSource<out Fragment> =
        controller.FragmentLoad(config).load()
}
