package com.mc.cpyr.common.base

/** The state of a page's data load: loading, loaded, or failed with a message. */
sealed class PageState

object LoadState : PageState()

object SuccessState : PageState()

/**
 * message may be null when the failure gives none.
 */
class ErrorState(val message: String?) : PageState()
