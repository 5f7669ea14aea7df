package com.idiom.app.phrase.core

import com.idiom.app.phrase.entity.PhraseData
import retrofit2.http.GET
import retrofit2.http.Query

/** The idiom server: a new puzzle, and the check of an answer. */
interface PhraseService {
    @GET("idiom/puzzle")
    suspend fun puzzle(): PhraseData

    @GET("idiom/verify")
    suspend fun verify(@Query("word") word: String, @Query("answer") answer: String): VerifyResult
}

/** The server's reply to an answer: whether it took it. */
class VerifyResult(val ok: Boolean)

/** Sends answers to the server; false when it can't be reached or refuses the answer. */
class AnswerApi(private val service: PhraseService) {
    /**
     * Any failure (network, HTTP error status, unreadable body) reads as a refused answer, so
     * callers can't tell the two apart.
     */
    suspend fun verify(word: String, answer: String): Boolean =
        try {
            service.verify(word, answer).ok
        } catch (e: Exception) {
            false
        }
}
