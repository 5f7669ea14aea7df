/*
 * A closed set of states, so a when over UiState can cover every case without an else.
 */
package app.base.viewmodel

/**
 * UI state that BaseViewModel.launch publishes: loading, success, or an error with its message.
 */
sealed class UiState

object Loading : UiState()

object LoadSuccess : UiState()

class LoadError(val message: String?) : UiState()

class ToastMessage(val message: String) : UiState()
