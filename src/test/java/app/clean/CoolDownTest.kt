package app.clean

import android.animation.ValueAnimator
import org.robolectric.RuntimeEnvironment
import app.common.callback.ResultCallback
import app.cooldown.anim.LottieEndListener
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.UninstallCleanScenes
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** clean-14, clean-7: scene definitions and the Lottie end callback. */
@RunWith(RobolectricTestRunner::class)
class CoolDownTest {
    @Test
    fun scenesDescribeThemselvesAndRunTheirSteps() = runBlocking {
        val caton = CatonSpeedScenes()
        assertEquals(33, caton.getSceneInfo().id)
        assertEquals("caton_speed", caton.getSceneInfo().name)
        // Junk types are compared as ordered lists, so order matters as well as membership.
        assertEquals(listOf(7, 8), caton.getJunkTypes())
        val uninstall = UninstallCleanScenes()
        assertEquals(13, uninstall.getSceneInfo().id)
        assertEquals(listOf(6, 14), uninstall.getJunkTypes())
        assertEquals(87, uninstall.getLottieConfig().resultHost.startFrame)
        // Every step in taskListFirst has to report true.
        assertTrue(uninstall.getTaskData().taskListFirst.all { it.block() })
    }

    @Test
    fun lottieEndReportsTrue() {
        val view = LottieAnimationView(RuntimeEnvironment.getApplication())
        val results = mutableListOf<Boolean>()
        val listener = LottieEndListener(view, ResultCallback { results.add(it) })
        view.addAnimatorListener(listener)
        // The end callback is driven directly with a bare animator instead of playing an
        // animation. It must report true exactly once.
        listener.onAnimationEnd(ValueAnimator())
        assertEquals(listOf(true), results)
    }
}
