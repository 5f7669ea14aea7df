/*
 * Supplies CleanAdController to a ViewModelProvider, which keeps one instance per store.
 */
package app.ui.scenes.clean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clean.ad.CleanAdController

/** Makes the clean-result pages' shared CleanAdController. */
class CleanAdControllerFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for CleanAdController or any of its supertypes, such as ViewModel. Any other
        // class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(CleanAdController::class.java)) { "Unknown ViewModel class" }
        return CleanAdController() as T
    }
}
