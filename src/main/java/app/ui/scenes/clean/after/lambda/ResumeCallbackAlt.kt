/*
 * Works the same as ResumeCallback: invoking it resumes the held continuation with the given
 * Boolean.
 */
package app.ui.scenes.clean.after.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallbackAlt(
    val continuation: Continuation<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
