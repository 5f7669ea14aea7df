package app.photo.fragment

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** Registers an observer that calls [onChange] on the main thread whenever [uri] or its children change. */
fun ContentResolver.observeChanges(uri: Uri, onChange: () -> Unit): ContentObserver {
    // The main-looper handler makes onChange run on the main thread, whichever thread reported the
    // change.
    val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            onChange()
        }
    }
    registerContentObserver(uri, true, observer)
    // Returned so the caller can unregister it; until then it stays registered.
    return observer
}
