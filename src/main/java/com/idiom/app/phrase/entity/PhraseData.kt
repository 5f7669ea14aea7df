package com.idiom.app.phrase.entity

/**
 * One puzzle: the grid cells, four to a row; the blank cell at row and column; the choices, and
 * the text of the right one.
 */
class PhraseData(
    val items: List<AnswerItem>,
    val row: Int,
    val column: Int,
    val answers: List<AnswerEntity>,
    val rightAnswer: String
)
