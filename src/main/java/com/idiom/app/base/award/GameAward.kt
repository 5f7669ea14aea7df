package com.idiom.app.base.award

/** What a finished game step pays: the money and the level it was paid at. */
class GameAward(val money: Float, val level: Int)
