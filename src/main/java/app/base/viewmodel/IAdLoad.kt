package app.base.viewmodel

/**
 * UI state that BaseViewModel.launch publishes: loading, success, or an error with its message.
 */
sealed class IAdLoad

object ForegroundCheck : IAdLoad()

object LoadSuccess : IAdLoad()

/**
 * message may be null. ToastMessage's message never is.
 */
class AdItemRender(val message: String?) : IAdLoad()

class ToastMessage(val message: String) : IAdLoad()
