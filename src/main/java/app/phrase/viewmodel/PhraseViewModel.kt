/*
 * A view model for a phrase quiz. It first loads saved stats and puzzle data into LiveData.
 * checkAnswer takes the current grid item, has answerApi verify the guess, updates round and total
 * stats, and passes the outcome to GameHelper. GameHelper calls back finish, which posts a result
 * code and, after an answer, reloads the puzzle and raises the score. isAnswerDialog ties these
 * steps together: checkAnswer sets it, receiveReward clears it and finish reads it.
 */
package app.phrase.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.lifecycle.ConfigManager
import com.idiom.app.base.award.GameAward
import app.data.EventTracker
import app.base.viewmodel.BaseViewModel
import com.idiom.app.phrase.core.DataHolder
import com.idiom.app.phrase.core.GameHelper
import com.idiom.app.phrase.entity.AnswerEntity
import com.idiom.app.phrase.entity.AnswerItem
import com.idiom.app.phrase.entity.PhraseConfig
import com.idiom.app.phrase.entity.PhraseData
import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentActivity

class PhraseViewModel : BaseViewModel(), GameHelper.Callback {
    val phraseDataLiveData = MutableLiveData<PhraseData>()
    val phraseConfigLiveData = MutableLiveData<PhraseConfig>()
    val answerResultLiveData = MutableLiveData<AnswerItem>()
    private val answerStateLiveData = MutableLiveData<Int>()
    /**
     * Built on first use, with this view model attached as its callback, so GameHelper is what
     * calls finish and startGame here.
     */
    private val gameHelperLazy = lazy {
        GameHelper.Builder().run {
            attach(this@PhraseViewModel)
            build()
        }
    }
    private val dataHolderLazy = lazy { DataHolder() }

    val scoreLiveData = MutableLiveData<Int>(0)

    @Volatile
    private var isAnswerDialog = false

    /**
     * Gives observers answerStateLiveData, mutable, under a second name.
     */
    val resultLiveData: MutableLiveData<Int>
        get() = answerStateLiveData

    /**
     * Config and data load in separate launches, so neither waits for the other.
     */
    init {
        loadConfig()
        loadData()
    }

    val gameHelper: GameHelper
        get() = gameHelperLazy.value

    val dataHolder: DataHolder
        get() = dataHolderLazy.value

    fun loadData() {
        launch {
            phraseDataLiveData.value = dataHolder.loadPhraseData()
        }
    }

    /**
     * Resets the combo, saves the round and reposts the config so observers refresh. The flag is
     * cleared, so a finish that follows the reward neither reloads the data nor raises the score.
     */
    fun receiveReward(activity: FragmentActivity) {
        val config = phraseConfigLiveData.value ?: return
        config.roundStats.combo = 0
        launch {
            dataHolder.statsRepo.saveRound(config.roundStats)
            phraseConfigLiveData.value = config
        }
        isAnswerDialog = false
        gameHelper.showReward(activity)
    }

    override fun finish(num: Float) {
        Log.i("PhraseViewModel", "finish: isAnswerDialog:$isAnswerDialog, num:$num")
        launch {
            // Example: num 5 after checkAnswer posts 1, waits 300 ms, then reloads and adds 1 to
            // the score. With num 0 no result is posted, but the flag still decides whether to
            // reload.
            if (num > 0) {
                // 1 after an answer dialog, 2 otherwise
                val resultValue = if (isAnswerDialog) {
                    1
                } else {
                    2
                }
                resultLiveData.value = resultValue
                delay(300)
            }
            if (isAnswerDialog) {
                loadData()
                scoreLiveData.value = (scoreLiveData.value ?: 0) + 1
            }
        }
    }

    override fun startGame(money: Float, level: Int, gameAward: GameAward) {
        Log.i(
            "PhraseViewModel",
            "startGame: money:$money, level:$level, gameAward:$gameAward"
        )
    }

    fun showToast(message: String) {
        Toast.makeText(ConfigManager.context, message, Toast.LENGTH_SHORT).show()
    }

    private var checking = false

    fun checkAnswer(activity: FragmentActivity, answerEntity: AnswerEntity) {
        // Drops repeated taps while a check runs. The flag is cleared on the missing-data path and
        // again when the verification coroutine ends.
        if (checking) return
        checking = true
        isAnswerDialog = true

        val data = phraseDataLiveData.value ?: run {
            showToast("比较异常:成语数据未初始化")
            checking = false
            return
        }
        val answerItem = getAnswerItem(data)
        answerItem.userAnswer = answerEntity.text
        answerResultLiveData.value = answerItem
        launch {
            val word = answerItem.word
            val userInput = answerEntity.text
            val res = dataHolder.answerApi.verify(word, userInput)
            // A failed verify leaves the stats untouched. When it succeeds, correctness is the
            // local match of the word against the chosen text.
            if (res) {
                val answerCorrect = answerItem.word == answerEntity.text
                updateStats(answerCorrect)
                if (!answerCorrect) EventTracker.instance.trackIdiomPopWrongNext()
                gameHelper.onAnswer(activity, answerCorrect, getRemainingCount())
            } else {
                showToast("答题失败:当前网络异常")
            }
            checking = false
        }
    }

    fun getRightAnswer(): AnswerEntity? {
        val phraseData = phraseDataLiveData.value ?: run {
            Log.i("PhraseViewModel", "getRightAnswer error: phraseData is null")
            return null
        }
        // Also null when no answer's text equals rightAnswer.
        return phraseData.answers.find { it.text == phraseData.rightAnswer }
    }

    /**
     * Example: round used 2, correct 1, combo 1 with a right answer becomes 3, 2, 2, and both
     * totals rise. A wrong answer raises only used and totalAnswered.
     */
    fun updateStats(isRight: Boolean) {
        val config = phraseConfigLiveData.value ?: return
        val round = config.roundStats
        round.used++
        if (isRight) {
            round.correct++
            round.combo++
        }
        val target = config.totalStats
        target.totalAnswered++
        if (isRight) target.totalCorrect++
        dataHolder.statsRepo.saveRound(config.roundStats)
        dataHolder.statsRepo.saveTotal(config.totalStats)
        phraseConfigLiveData.value = config
    }

    // the items form a grid of four per row
    fun getAnswerItem(data: PhraseData): AnswerItem {
        // Example: row 1, column 2 gives index 1 * 4 + 2 = 6.
        return data.items[data.row * 4 + data.column] as AnswerItem
    }

    fun loadConfig() {
        launch {
            dataHolder.statsRepo.initialize()
            phraseConfigLiveData.value = dataHolder.fetchConfig()
        }
    }

    fun getRemainingCount(): Int {
        // Example: limit 10, used 3 gives 7. Returns 0 before the config has loaded.
        return phraseConfigLiveData.value?.let { it.roundStats.limit - it.roundStats.used } ?: 0
    }
}
