package com.idiom.app.phrase.entity

/**
 * One answer choice under the grid: its text, its place in the choice list, and whether the hint
 * lights it up.
 */
class AnswerEntity(val text: String, var position: Int = 0, var isHighlight: Boolean = false)
