/*
 * Shows toasts using a custom black layout centred on screen. postToast routes the request through
 * a lazily created main-looper Handler so that any thread can call it. showToastAt builds and
 * shows the toast on whatever thread calls it.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.base.common.R
import app.base.common.context.ApplicationHolder

object ToastUtil {

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun postToast(msg: CharSequence) {
        mainHandler.post {
            // runs on the main thread
            showShortToast(msg)
        }
    }

    fun showToastAt(msg: CharSequence, gravity: Int, toastDuration: Int) {

        val toast = Toast(ApplicationHolder.application)
        // The root of the inflated layout must be a TextView, or the cast throws.
        val textView = LayoutInflater.from(ApplicationHolder.application)
            .inflate(R.layout.base_black_toast, null) as TextView
        textView.text = msg

        toast.view = textView
        toast.duration = toastDuration

        toast.setGravity(gravity, 0, 0)

        toast.show()

    }

    fun showToastWithDuration(msg: CharSequence?, duration: Int) {
        // A null message shows no toast at all.
        if (msg == null) {
            return
        }
        showToastAt(msg, Gravity.CENTER, duration)
    }

    fun showShortToast(msg: CharSequence) {
        showToastWithDuration(msg, Toast.LENGTH_SHORT)
    }

}
