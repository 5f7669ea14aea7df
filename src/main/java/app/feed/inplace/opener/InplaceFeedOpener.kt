/*
 * Sends feed item clicks to the shared FeedOpener, and holds a back-press callback that undoes an
 * in-place web embed. On back it turns itself off, restores swipe-back, then either removes the
 * fragment found under tag with a right slide and fades the stored fragment back in, or finishes
 * the screen.
 */
package app.feed.inplace.opener

import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import app.feed.dialog.FeedOpener
import app.lifecycle.AppActivity
import app.news.category.tab.ClickListener
import app.news.category.tab.FeedItemBase
import com.qq.w.h.Aqdt
import kotlinx.coroutines.launch

class InplaceFeedOpener(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: AppActivity
) : ClickListener {

    private val tag = "webEmbed"
    /**
     * Created enabled by OnBackPressedCallback(true), so it takes back presses until
     * releaseBackPress turns it off.
     */
    private val backPressCallback = RemoveWebOnBackPress()

    private var fragment: Fragment?=null

    private fun setSwipeGestureEnabled(enabled: Boolean) {
        (activity as? Aqdt)?.swipeBackLayout?.setSwipeGestureEnable(enabled)
    }

    /**
     * Turns the callback off so a later back press goes to the next handler, and gives back the
     * swipe gesture when the activity is an Aqdt.
     */
    private fun releaseBackPress() {
        backPressCallback.isEnabled = false
        setSwipeGestureEnabled(true)
    }

    override fun dispatchClick(feed: FeedItemBase, view: View) {
        FeedOpener.INSTANCE.openFeed(activity, feed)
    }



    private inner class RemoveWebOnBackPress : OnBackPressedCallback(true) {
        // Brings the hidden fragment back in place of the embedded web page, or closes the screen when there is none.
        override fun handleOnBackPressed() {
            releaseBackPress()
            val button = fragment
            if (button != null) {
                val fm = activity.supportFragmentManager
                val oldFragment = fm.findFragmentByTag(tag)
                val transaction = fm.beginTransaction()
                // The tagged fragment may be absent; the stored fragment is still shown, with both
                // steps going out in one commit.
                if (oldFragment != null) {
                    oldFragment.exitTransition = Slide(Gravity.RIGHT)
                    transaction.remove(oldFragment)
                }
                button.enterTransition = Fade()
                transaction.show(button)
                transaction.commit()
            }else{
                activity.lifecycleScope.launch {
                    activity.finishScreen()
                }
            }
        }
    }

}
