package com.idiom.app.phrase.core

import com.idiom.app.phrase.entity.PhraseConfig
import com.idiom.app.phrase.entity.PhraseData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the idiom game gets its puzzles and answer checks (the server at the system property
 * app.phrase.baseUrl) and keeps its stats.
 */
class DataHolder {
    /**
     * Built on first use. The base URL is read once from a system property, with a default when it
     * is unset, and Retrofit requires it to end in "/".
     */
    val service: PhraseService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.phrase.baseUrl", "https://idiom.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhraseService::class.java)
    }
    val answerApi: AnswerApi by lazy { AnswerApi(service) }
    /**
     * statsRepo.initialize must run before fetchConfig, or the lateinit reads throw.
     */
    val statsRepo = StatsRepo()

    /** A new puzzle; each choice learns its place in the list. */
    suspend fun loadPhraseData(): PhraseData =
        service.puzzle().also { data -> data.answers.forEachIndexed { i, a -> a.position = i } }

    fun fetchConfig(): PhraseConfig = PhraseConfig(statsRepo.round, statsRepo.total)
}
