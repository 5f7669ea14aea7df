/*
 * Drives the idiom game screen under Robolectric against a loopback HTTP server that serves a
 * fixed puzzle and accepts every answer. setUp starts the server on a free port and puts its
 * address in the app.phrase.baseUrl system property before any activity exists. It also gives the
 * package a version name, initializes ARouter and clears the stored phrase progress. Each test
 * builds PhraseActivity, finds the fragment by its "PhraseFragment" tag and reads views through
 * await, because replies arrive on other threads while the main looper only moves when the test
 * advances it. tearDown stops the server.
 */
package com.mc.cpyr.module_phrase.ui

import android.os.Looper
import android.widget.TextView
import app.data.AppConfigStore
import com.alibaba.android.arouter.launcher.ARouter
import com.qq.phrase.main.PhraseActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/** The idiom game (/phrase/new) in its screen, against a local idiom server. */
@RunWith(RobolectricTestRunner::class)
class PhraseGameTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The puzzle reply has eight cells, and only index 1 is marked blank. It offers four
        // answers, and rightAnswer equals the second one. That is why the tests expect cell 1 to
        // show empty text and always tap choice position 1.
        server.createContext("/idiom/puzzle") { ex ->
            val cells = "一心一意画蛇添足".mapIndexed { i, c -> "{\"word\":\"$c\",\"blank\":${i == 1}}" }
            val body = ("{\"items\":[${cells.joinToString(",")}],\"row\":0,\"column\":1," +
                "\"answers\":[{\"text\":\"手\"},{\"text\":\"心\"},{\"text\":\"口\"},{\"text\":\"目\"}],\"rightAnswer\":\"心\"}").toByteArray()
            // The declared length must equal the bytes written, and closing the body through use
            // completes the exchange.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        // Every verify request gets ok true, so every tap is answered as right.
        server.createContext("/idiom/verify") { ex ->
            val body = "{\"ok\":true}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("app.phrase.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        ARouter.init(app)
        // a fresh player: the settings store outlives each test
        AppConfigStore.COMPANION.getInstance().apply { dayPhraseConfig = ""; totalPhraseConfig = "" }
    }

    @After
    fun tearDown() { server.stop(0) }

    /**
     * Polls up to 300 rounds, and each round advances the main looper by 50 ms of fake time and
     * then sleeps 10 ms of real time. It returns the first non-null read. If nothing arrives it
     * throws after about 3 s of real time (300 × 10 ms) and 15 s of looper time.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aRecreatedViewShowsBothGridsAgain() {
        // setup() takes the activity through create, start and resume, so the fragment is already
        // added when looked up by tag.
        val activity = Robolectric.buildActivity(PhraseActivity::class.java).setup().get()
        val game = activity.supportFragmentManager.findFragmentByTag("PhraseFragment") as PhraseFragment
        await { game.binding.phraseRecycler.findViewHolderForAdapterPosition(0) }
        // Detaching and then attaching destroys and rebuilds the fragment's view, so binding now
        // refers to new recyclers. Cell 0 showing the first character again, and position 3 of the
        // answers existing, show that both grids were filled again.
        activity.supportFragmentManager.beginTransaction().detach(game).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(game).commitNow()
        val cell = await { game.binding.phraseRecycler.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("一", (cell as TextView).text.toString())
        await { game.binding.phraseAnswerRecycler.findViewHolderForAdapterPosition(3) }
    }

    @Test
    fun gameShowsThePuzzleAndTakesAnswers() {
        val activity = Robolectric.buildActivity(PhraseActivity::class.java).setup().get()
        val game = activity.supportFragmentManager.findFragmentByTag("PhraseFragment") as PhraseFragment
        // The fragment sits directly in the activity's content container.
        assertEquals(android.R.id.content, game.id)
        // the screen's status bar view takes the system bar's height
        val bar = activity.findViewById<android.view.View>(com.common.ui.R.id.PhraseStatusBar)!!
        // Looks the platform status_bar_height dimension up by name, so the expected height is
        // whatever the framework defines.
        val barHeight = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        assertEquals(activity.resources.getDimensionPixelSize(barHeight), bar.layoutParams.height)
        val grid = game.binding.phraseRecycler
        await { grid.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("一", (grid.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        assertEquals("", (grid.findViewHolderForAdapterPosition(1)!!.itemView as TextView).text.toString())
        val choices = game.binding.phraseAnswerRecycler
        await { choices.findViewHolderForAdapterPosition(1)?.itemView }
        // Four taps on choice 1, each followed by a wait until the total-right text contains i +
        // 1. For example, after the third tap (i = 2) it waits for "3". Each verify reply must
        // land before the next tap.
        for (i in 0 until 4) {
            await { choices.findViewHolderForAdapterPosition(1)?.itemView }!!.performClick()
            await { game.binding.phraseTotalRightCountTv.text.toString().takeIf { it.contains("${i + 1}") } }
        }
        // After four right answers the remaining-count text contains "1", one short of the fifth
        // that earns the round reward.
        assertTrue(game.binding.phraseDayRewardRemainingCountTv.text.toString().contains("1"))
        // the fourth answer brings the reward video (the ad stand-in)
        await { game.childFragmentManager.findFragmentByTag("AdDialog#extra_mfzs") }
        // the fifth right answer in a row earns the round reward, which a tap claims
        await { choices.findViewHolderForAdapterPosition(1)?.itemView }!!.performClick()
        // The same view first shows the claim label and then, once tapped, a text containing "5".
        val reward = game.binding.phraseDayRewardRemainingCountTv
        await { reward.text.toString().takeIf { it == "领取奖励" } }
        reward.performClick()
        await { reward.text.toString().takeIf { it.contains("5") } }
    }
}
