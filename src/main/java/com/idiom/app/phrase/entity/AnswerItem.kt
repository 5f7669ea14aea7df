package com.idiom.app.phrase.entity

/**
 * One cell of the idiom grid: the character it holds; the blank cell (blank) hides it and shows
 * what the player put in.
 */
class AnswerItem(val word: String, val blank: Boolean = false, var userAnswer: String? = null)
