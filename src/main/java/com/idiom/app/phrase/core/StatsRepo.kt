package com.idiom.app.phrase.core

import app.data.AppConfigStore
import app.lifecycle.ConfigManager
import com.idiom.app.phrase.entity.RoundStats
import com.idiom.app.phrase.entity.TotalStats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the idiom stats as JSON in the app settings: the round under the day config (a new day
 * starts a fresh round), the totals under the total config.
 */
class StatsRepo {
    /**
     * Set by initialize; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var round: RoundStats
    lateinit var total: TotalStats

    private val store: AppConfigStore
        get() = AppConfigStore.COMPANION.getInstance()

    private val gson
        get() = ConfigManager.getInstance().gson

    /**
     * Device time zone; Locale.US keeps the digits ASCII so saved days compare as plain strings.
     */
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun initialize() {
        val saved = store.dayPhraseConfig.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, RoundStats::class.java) }
        // A missing round, or one saved on another day, gives a fresh round with the default limit
        // and zero counts.
        round = if (saved != null && saved.day == today()) saved else RoundStats(today())
        // An empty stored string falls back to zeroed totals.
        total = store.totalPhraseConfig.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, TotalStats::class.java) } ?: TotalStats()
    }

    fun saveRound(stats: RoundStats) {
        round = stats
        // The in-memory copy is replaced first; the whole round is written over what was stored,
        // with no merge.
        store.dayPhraseConfig = gson.toJson(stats)
    }

    fun saveTotal(stats: TotalStats) {
        total = stats
        store.totalPhraseConfig = gson.toJson(stats)
    }
}
