package app.module.task.view

import android.view.View
import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a block once a view is attached and laid out; the wait ends with the scope. */
object ViewTaskHelper {
    @JvmStatic
    fun runWhenReady(scope: CoroutineScope, view: View, block: () -> Unit) {
        scope.launch {
            // Polls every 50 ms. If the view never attaches, only cancelling the scope ends the
            // wait.
            while (!ViewCompat.isAttachedToWindow(view) || !ViewCompat.isLaidOut(view)) delay(50)
            block()
        }
    }
}
