/*
 * Wraps a continuation as a one-argument Boolean callback, so each call resumes it successfully
 * with that value.
 */
package app.coroutines.bridge

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class ResumeWithBoolean(
    val continuation: Continuation<Any?>,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        continuation.resumeWith(Result.success(value))
    }
}
