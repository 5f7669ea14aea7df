package app.flow.step

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Passes on the first result only; later ones are dropped instead of throwing. */
class StepContinuation(private val cont: Continuation<Boolean>) : Continuation<Boolean> {
    private val resumed = AtomicBoolean(false)

    override val context: CoroutineContext
        get() = cont.context

    override fun resumeWith(result: Result<Boolean>) {
        // compareAndSet lets exactly one result through, even when two threads resume at once.
        if (resumed.compareAndSet(false, true)) cont.resumeWith(result)
    }
}
