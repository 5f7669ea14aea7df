package app.feed.inplace.opener

import androidx.fragment.app.Fragment
import app.config.model.FeedConfig
import app.newsfeed.tab.TabFeedLoader
import io.reactivex.rxjava3.core.Observable

/** Loads the feed panel's fragment for a feed config through the tab's feed loader. */
class FeedPanelController(private val loader: TabFeedLoader) {
    /**
     * Inner class: each FragmentLoad uses its controller's loader, with the config fixed when it
     * is made.
     */
    inner class FragmentLoad(private val config: FeedConfig) {
        fun load(): Observable<Fragment> = loader.loadFragment(config, false)
    }
}
