/*
 * Turns a continuation into a Boolean callback; each call resumes it with a successful result
 * carrying the given value.
 */
package app.coroutines.bridge

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class ResumeWithBooleanDup(
    val continuation: Continuation<Any?>,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        continuation.resumeWith(Result.success(value))
    }
}
