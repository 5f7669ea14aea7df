package app.phrase

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.ui.R
import com.qq.phrase.main.PhraseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The idiom game's screen (/phrase/main) puts the game's fragment (/phrase/new) over its content. */
@RunWith(RobolectricTestRunner::class)
class PhraseActivityTest {
    class Game : Fragment()

    class Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/phrase/new"] = RouteMeta.build(RouteType.FRAGMENT, Game::class.java, "/phrase/new", "phrase", null, -1, Int.MIN_VALUE)
        }
    }

    @Test
    fun screenShowsTheGameUnderItsStatusBar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup(Group())
        val activity = Robolectric.buildActivity(PhraseActivity::class.java).setup().get()
        val game = activity.supportFragmentManager.findFragmentByTag("Game")
        assertTrue(game is Game)
        assertEquals(android.R.id.content, game!!.id)
        val bar = activity.findViewById<android.view.View>(R.id.PhraseStatusBar)!!
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        assertEquals(activity.resources.getDimensionPixelSize(id), bar.layoutParams.height)
    }
}
