package com.idiom.app.phrase.core

import androidx.fragment.app.FragmentActivity
import com.idiom.app.base.award.GameAward
import com.mc.cpyr.common.data.cash.CashRule

/**
 * Pays the idiom game's awards: one for each right answer, and the round reward the player claims
 * after five right answers. Each payment goes to the cash balance (CashRule), which the game's
 * header shows, and reaches the callback as finish(money); a wrong answer finishes with 0.
 */
class GameHelper private constructor(private val callback: Callback?) {
    /**
     * startGame is called only when something is paid, and always before finish.
     */
    interface Callback {
        fun finish(num: Float)
        fun startGame(money: Float, level: Int, gameAward: GameAward)
    }

    /**
     * Without attach the callback is null: payments still reach the balance, but nobody is told.
     */
    class Builder {
        private var callback: Callback? = null

        fun attach(callback: Callback): Builder = apply { this.callback = callback }

        fun build(): GameHelper = GameHelper(callback)
    }

    fun onAnswer(activity: FragmentActivity, right: Boolean, remaining: Int) {
        // remaining is recorded as the award's level.
        pay(if (right) GameAward(ANSWER_AWARD, remaining) else null)
    }

    fun showReward(activity: FragmentActivity) {
        pay(GameAward(ROUND_AWARD, 0))
    }

    /**
     * Order: balance first, then startGame, then finish. A null award pays nothing and finishes
     * with 0f.
     */
    private fun pay(award: GameAward?) {
        if (award != null) {
            CashRule.Companion.getInstance().addMoney(award.money)
            callback?.startGame(award.money, award.level, award)
        }
        callback?.finish(award?.money ?: 0f)
    }

    companion object {
        /**
         * Ten right answers and one claimed round reward pay 10 × 0.01 + 0.1 = 0.2.
         */
        const val ANSWER_AWARD = 0.01f
        const val ROUND_AWARD = 0.1f
    }
}
