package app.phrase

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.phrase.viewmodel.PhraseViewModel
import com.mc.cpyr.common.data.cash.CashRule
import com.idiom.app.phrase.core.DataHolder
import com.idiom.app.phrase.entity.RoundStats
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.net.InetSocketAddress

/** The idiom game's puzzles and answer checks from its server (a local one here) and its stats. */
@RunWith(RobolectricTestRunner::class)
class PhraseDataTest {
    private lateinit var server: HttpServer
    private val answered = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 takes any free port, and the actual port is read back for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/idiom/puzzle") { ex ->
            val cells = "一心一意画蛇添足".mapIndexed { i, c -> "{\"word\":\"$c\",\"blank\":${i == 1}}" }
            val body = "{\"items\":[${cells.joinToString(",")}],\"row\":0,\"column\":1," +
                "\"answers\":[{\"text\":\"手\"},{\"text\":\"心\"},{\"text\":\"口\"},{\"text\":\"目\"}]," +
                "\"rightAnswer\":\"心\"}"
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.createContext("/idiom/verify") { ex ->
            answered += ex.requestURI.query
            val bytes = "{\"ok\":true}".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Points the game's client at the local server; cleared again after each test.
        System.setProperty("app.phrase.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("app.phrase.baseUrl")
    }

    @Test
    fun puzzleLoadsAndAnswersAreChecked() = runBlocking {
        val holder = DataHolder()
        val data = holder.loadPhraseData()
        // With 4 cells per row, row 0, column 1 is index 0*4+1=1, the blank "心".
        assertEquals("心", data.items[data.row * 4 + data.column].word)
        // Answers get positions 0 to 3 in the order the server lists them.
        assertEquals(listOf(0, 1, 2, 3), data.answers.map { it.position })
        // The result is the server's "ok", not a local comparison, so the wrong answer "手" still
        // passes here.
        assertTrue(holder.answerApi.verify("心", "手"))
        assertEquals(1, answered.size)
        assertTrue(answered[0].contains("answer=手"))
    }

    /**
     * Up to 300 rounds, each advancing the looper 50 ms, and returns the first non-null value.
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
    fun rightAndWrongAnswersAreCountedAndPaid() {
        val vm = PhraseViewModel()
        val data = await { vm.phraseDataLiveData.value }
        val config = await { vm.phraseConfigLiveData.value }
        val round = config.roundStats
        // Counts before answering; round and config are the live objects, which are updated in
        // place.
        val (used, correct, answered) = Triple(round.used, round.correct, config.totalStats.totalAnswered)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val right = vm.getRightAnswer()!!
        assertEquals("心", right.text)
        val cash = CashRule.Companion.getInstance()
        val balance = cash.curMoney

        vm.checkAnswer(activity, right)
        // a right answer pays (result 1), then the next puzzle comes and the score goes up
        assertEquals(1, await { vm.resultLiveData.value })
        // the pay goes to the balance the game's header shows
        assertEquals(balance + 0.01f, cash.curMoney, 0.0001f)
        await { vm.scoreLiveData.value?.takeIf { it == 1 } }
        await { vm.phraseDataLiveData.value?.takeIf { it !== data } }
        assertEquals(correct + 1, round.correct)
        assertEquals(1, round.combo)

        // Cleared so that a null afterwards shows the wrong answer paid nothing.
        vm.resultLiveData.value = null
        // The new puzzle is the same server response, so answers[0] is the wrong "手".
        vm.checkAnswer(activity, vm.phraseDataLiveData.value!!.answers[0])
        await { vm.scoreLiveData.value?.takeIf { it == 2 } }
        // a wrong answer pays nothing
        assertEquals(null, vm.resultLiveData.value)
        // Both answers count as used, but only the right one counts as correct.
        assertEquals(used + 2, round.used)
        assertEquals(correct + 1, round.correct)
        assertEquals(answered + 2, config.totalStats.totalAnswered)

        vm.receiveReward(activity)
        // the claimed round reward pays (result 2) and starts the combo again
        assertEquals(2, await { vm.resultLiveData.value })
        // 0.11 is 0.01 for the right answer plus 0.10 for the round reward.
        assertEquals(balance + 0.11f, cash.curMoney, 0.0001f)
        assertEquals(0, round.combo)
        assertEquals(2, vm.scoreLiveData.value)
    }

    @Test
    fun unreachableServerFailsTheCheck() = runBlocking {
        // With the server gone, verify returns false instead of throwing.
        server.stop(0)
        assertFalse(DataHolder().answerApi.verify("心", "心"))
    }

    @Test
    fun statsKeepTotalsAndStartEachDayAfresh() {
        val repo = DataHolder().statsRepo
        repo.initialize()
        // A round dated 2000-01-01 is not today, so the next initialize replaces it.
        repo.saveRound(RoundStats("2000-01-01", used = 7, correct = 5, combo = 5))
        repo.saveTotal(repo.total.apply { totalAnswered = 7; totalCorrect = 5 })
        val again = DataHolder().statsRepo.apply { initialize() }
        // yesterday's round is dropped, the totals stay
        assertEquals(0, again.round.used)
        assertEquals(again.today(), again.round.day)
        assertEquals(5, again.total.totalCorrect)
        // A round from today is kept across fresh holders.
        again.saveRound(again.round.apply { used = 3 })
        assertEquals(3, DataHolder().statsRepo.apply { initialize() }.round.used)
    }
}
