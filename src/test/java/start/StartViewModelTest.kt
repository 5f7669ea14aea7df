/*
 * Robolectric tests check that BaseViewModel.launch publishes states to uiState and routes
 * failures, and that ResumeWithBoolean resumes a suspended coroutine with the boolean it is given.
 */
package start

import android.os.Looper
import app.base.viewmodel.LoadError
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.Loading
import app.base.viewmodel.UiState
import app.base.viewmodel.LoadSuccess
import app.coroutines.bridge.ResumeWithBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {
    /**
     * Records every value uiState delivers, in order, from the moment of observing.
     */
    private fun states(model: BaseViewModel): MutableList<UiState> {
        val seen = mutableListOf<UiState>()
        model.uiState.observeForever { seen.add(it) }
        return seen
    }

    @Test
    fun launchPublishesLoadingThenSuccess() {
        val model = BaseViewModel()
        val seen = states(model)
        model.launch { delay(10) }
        // Advances the main looper by one second so that delay(10) finishes and the posted states
        // reach the observer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(Loading, LoadSuccess), seen)
    }

    @Test
    fun failuresBecomeErrorStatesAndCancellationGoesToOnError() {
        val model = BaseViewModel()
        val errors = mutableListOf<Exception>()
        model.launch(onError = { errors.add(it) }) { throw IllegalStateException("boom") }
        // Runs the tasks already posted to the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle()
        // A thrown exception becomes a LoadError that carries its message, and onError is not
        // called.
        assertEquals("boom", (model.uiState.value as LoadError).message)
        model.launch(onError = { errors.add(it) }) { throw CancellationException("stop") }
        shadowOf(Looper.getMainLooper()).idle()
        // Only the CancellationException reached onError.
        assertEquals(1, errors.size)
        assertTrue(errors[0] is CancellationException)
    }

    @Test
    fun booleanCallbackResumesTheSuspendedCaller() {
        val result = runBlocking {
            // invoke(true) resumes the continuation, so runBlocking returns true.
            suspendCancellableCoroutine<Any?> { cont -> ResumeWithBoolean(cont).invoke(true) }
        }
        assertEquals(true, result)
    }
}
