package com.idiom.app.phrase.entity

/** One cell of the idiom grid: the character it holds, and what the player put in when blank. */
class AnswerItem(val word: String, var userAnswer: String? = null)
