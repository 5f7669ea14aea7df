package com.idiom.app.phrase.entity

/** The player's idiom stats: today's round and the all-time totals. */
class PhraseConfig(val roundStats: RoundStats, val totalStats: TotalStats)

/**
 * Today's round: the answers allowed (limit), used and right, and the right answers in a row since
 * the last claimed reward (combo). day is the date it counts for.
 */
class RoundStats(
    var day: String = "",
    var limit: Int = RoundStats.DAY_LIMIT,
    var used: Int = 0,
    var correct: Int = 0,
    var combo: Int = 0
) {
    /**
     * Only the default for a fresh round; a saved round keeps the limit it was stored with.
     */
    companion object {
        /** Answers allowed a day. */
        const val DAY_LIMIT = 100
    }
}

/** All answers given and all right ones, over every day. */
class TotalStats(var totalAnswered: Int = 0, var totalCorrect: Int = 0)
