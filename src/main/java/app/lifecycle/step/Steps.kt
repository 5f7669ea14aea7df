package app.lifecycle.step

import androidx.lifecycle.LifecycleOwner
import app.step.RunnerStep
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/** Adds a step that waits until [block] resumes its continuation, and goes on with that result. */
fun addStep(owner: LifecycleOwner, runner: RunnerStep, block: (Continuation<Boolean>) -> Unit) {
    // suspendCoroutine holds the step until block resumes it. Resuming the same continuation twice
    // throws IllegalStateException.
    runner.step { suspendCoroutine { block(it) } }
}
