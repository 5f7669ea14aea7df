package app.toast

import android.widget.Toast
import app.lifecycle.ConfigManager

/** Shows a short toast. */
object Toaster {
    @JvmStatic
    fun show(text: String) {
        // Uses the application context so no Activity is needed. Toasts must be shown from a
        // thread with a Looper, normally the main one.
        Toast.makeText(ConfigManager.context(), text, Toast.LENGTH_SHORT).show()
    }
}
