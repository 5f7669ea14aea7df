/*
 * Runs a block in viewModelScope and prints any Throwable it throws instead of propagating it; the
 * block's result is discarded.
 */
package app.network

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

fun <T> ViewModel.launchScoped(block: suspend () -> T): Job = viewModelScope.launch {
    try {
        block()
    } catch (th: Throwable) {
        th.printStackTrace()
    }
}
