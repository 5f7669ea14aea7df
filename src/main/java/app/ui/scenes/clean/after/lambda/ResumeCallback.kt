/*
 * Adapts a Boolean callback so that invoking it resumes a suspended coroutine with that value.
 */
package app.ui.scenes.clean.after.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(
    val continuation: Continuation<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
