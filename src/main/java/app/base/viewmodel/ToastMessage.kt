package app.base.viewmodel

/** UI state asking the screen to show a toast with this text. */
class ToastMessage(val message: String) : IAdLoad()
