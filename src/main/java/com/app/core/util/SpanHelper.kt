package com.app.core.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text with each occurrence of the given words in a colour. */
object SpanHelper {
    fun highlight(text: String, words: Array<String>, color: Int): CharSequence {
        val span = SpannableString(text)
        // Empty words are dropped because indexOf("") matches at every index and the loop below
        // would never move forward.
        for (word in words.filter { it.isNotEmpty() }) {
            var at = text.indexOf(word)
            while (at >= 0) {
                span.setSpan(ForegroundColorSpan(color), at, at + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching resumes after the match, so overlaps are skipped: "aa" in "aaa"
                // colours only 0..2.
                at = text.indexOf(word, at + word.length)
            }
        }
        return span
    }
}
