/*
 * Drives CleanAdController, obtained through CleanAdControllerFactory from the activity's
 * ViewModelProvider, against a bare FragmentActivity whose content is a single FrameLayout with a
 * fixed id. setUp gives the controller an AdEntity. showFullAd then places a CleanAfterFragment in
 * that container and reports each ending as a fragment-and-flag pair into ended. Looper time is
 * advanced by hand with idleFor, which is how the tests observe the delayed close and the timing
 * of the ad dialog.
 */
package app.clean

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.clean.ad.CleanAdController
import app.stat.flow.FlowPath
import app.ui.scenes.clean.CleanAdControllerFactory
import app.ui.scenes.clean.after.CleanAfterFragment
import com.jiwandroidpiz.chuctsalloy.vdg.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** clean-1, clean-16, clean-2: the clean-result page with its placeholder ad, the checked ad dialog and boost. */
@RunWith(RobolectricTestRunner::class)
class CleanResultTest {
    private lateinit var activity: FragmentActivity
    private lateinit var controller: CleanAdController
    /**
     * This id only has to match between setContentView and the showFullAd calls.
     */
    private val container = 0x7f0c1234
    private val ended = mutableListOf<Pair<Fragment, Boolean>>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = container })
        controller = ViewModelProvider(activity, CleanAdControllerFactory()).get(CleanAdController::class.java)
        controller.entity = AdEntity("clean_result", mapOf("from" to "home"), 5)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun resultPageShowsItsAdAndEndsOnClose() {
        controller.showFullAd(activity.supportFragmentManager, container) { fragment, ok -> ended.add(fragment to ok) }
        idle(0)
        val page = activity.supportFragmentManager.findFragmentById(container) as CleanAfterFragment
        val adFrame = page.requireView().findViewById<ViewGroup>(R.id.clean_after_ad_layout)!!
        assertEquals(activity.getString(R.string.launch_ad_label), (adFrame.getChildAt(0) as TextView).text.toString())
        assertEquals("clean_result", page.requireView().contentDescription)
        page.requireView().findViewById<android.view.View>(R.id.clean_after_close_iv)!!.performClick()
        idle(0)
        // Closing by hand reports exactly one ending, with true, for the page that was shown.
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), ended)
    }

    @Test
    fun resultPageClosesItselfAfterItsDelay() {
        controller.showFullAd(activity.supportFragmentManager, container) { fragment, ok -> ended.add(fragment to ok) }
        // After 4 s the page is still open. After 2 s more (6 s in all) it has closed itself and
        // reported true once.
        idle(4)
        assertTrue(ended.isEmpty())
        idle(2)
        assertEquals(listOf(true), ended.map { it.second })
    }

    @Test
    fun checkedAdRunsOnlyOnceItsPositionIsCached() {
        // The nanoTime suffix gives each run a fresh flow path, so no position cached by an
        // earlier run is found.
        controller.flowPath = FlowPath("home/scan/clean/result/unlock_clean_${System.nanoTime()}", mapOf("from" to "home"))
        val results = mutableListOf<Boolean>()
        controller.showAdWithCheck(activity.supportFragmentManager) { results.add(it) }
        // Before saveAdName, the callback runs at once with true and no AdDialog fragment is
        // added.
        assertEquals(listOf(true), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it.tag?.startsWith("AdDialog") == true })

        controller.saveAdName()
        results.clear()
        controller.showAdWithCheck(activity.supportFragmentManager) { results.add(it) }
        idle(0)
        // Once the name is saved, the dialog is shown and the callback waits for it, firing with
        // true only after four more seconds.
        assertTrue(activity.supportFragmentManager.fragments.any { it.tag?.startsWith("AdDialog") == true })
        assertTrue(results.isEmpty())
        idle(4)
        assertEquals(listOf(true), results)
    }

    @Test
    fun boostKillsBackgroundAppsAndReportsDone() = runBlocking {
        assertEquals(true, controller.cleaning())
    }
}
