package com.app.feature.ads.state

/** A failed step of a screen's work, with what went wrong. */
class ErrorState(val message: String)
