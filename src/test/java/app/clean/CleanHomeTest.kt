/*
 * Opens the cleanup home fragment through its ARouter route inside a bare FragmentActivity and
 * checks what it renders. showHome clears both stored menu JSON values, registers the vest_cleanup
 * route group, adds the fragment and drains the main looper until the home grid has items. The
 * tests then lay the lists out by hand and read rows by index, so they depend on the order in
 * which the menus are built.
 */
package app.clean

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.clean.menu.model.AdMenuItem
import app.clean.ui.home.scan.HomeScanFragment
import app.cleanup.home.storage.MenuStorage
import app.scenes.task.TaskFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$vest_cleanup`
import com.app.main.R
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** clean-18: the cleanup home behind its route shows the scan header and the tool menus; a tool opens its task page. */
@RunWith(RobolectricTestRunner::class)
class CleanHomeTest {
    private lateinit var activity: FragmentActivity
    private lateinit var home: Fragment

    @Before
    fun showHome() {
        // Both stored menu values are blanked before the fragment is created, so nothing left in
        // MenuStorage by an earlier test feeds the menus read below.
        MenuStorage.getInstance().homeMenuListJson = ""
        MenuStorage.getInstance().businessMenuListJson = ""
        ARouter.init(RuntimeEnvironment.getApplication())
        // Registering the group by hand makes /vest_cleanup/fragment/home resolvable to a fragment
        // in this test.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$vest_cleanup`())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home = ARouter.getInstance().build("/vest_cleanup/fragment/home").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Waits up to 200 rounds, each draining the main looper and then sleeping 10 ms, for the
        // home grid to be filled.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list(R.id.home_recycler).adapter?.itemCount ?: 0 > 0) break
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /**
     * No window lays these lists out, so a forced measure and a 1000 × 3000 layout create the
     * child views that the tests read by index.
     */
    private fun list(id: Int): RecyclerView = home.requireView().findViewById<RecyclerView>(id)!!.apply {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
    }

    private fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun homeShowsTheScanHeaderAndTheToolMenus() {
        assertTrue(home.childFragmentManager.findFragmentById(R.id.content_layout) is HomeScanFragment)
        val grid = list(R.id.home_recycler)
        assertEquals(3, grid.childCount)
        assertEquals("未知菜单", text(grid.getChildAt(0), R.id.title_tv))
        assertEquals("卡慢优化", text(grid.getChildAt(2), R.id.title_tv))
        assertEquals("提升手机性能", text(grid.getChildAt(2), R.id.subtitle_tv))
        val biz = list(R.id.biz_recycler).adapter as MultiTypeAdapter
        assertEquals(10, biz.itemCount)
        assertEquals("推荐功能", (biz.items[0] as AdMenuItem).title)
        assertTrue((biz.items[0] as AdMenuItem).adView != null)
    }

    @Test
    fun aToolWithASceneOpensItsTaskPageWhichRunsItsSteps() {
        val grid = list(R.id.home_recycler)
        grid.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking row 0 must add no TaskFragment; only the row 2 click below opens one.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is TaskFragment })

        grid.getChildAt(2).performClick()
        // Five seconds of looper time lets the task page's delayed steps finish, so every step row
        // shows the check mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val page = activity.supportFragmentManager.fragments.single { it is TaskFragment }.requireView()
        assertEquals("卡慢优化中...", text(page, R.id.task_title_tv))
        val steps = page.findViewById<RecyclerView>(R.id.task_recycler)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(listOf("✓", "✓", "✓"), (0 until steps.childCount).map { text(steps.getChildAt(it), R.id.task_item_state_tv) })
    }
}
