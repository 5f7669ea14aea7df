/*
 * Fragment base that runs three subclass-supplied asynchronous steps one after another in a
 * coroutine, with setLoading toggled by the runner's start and end hooks. Each step suspends with
 * suspendCoroutine and passes the subclass a callback wrapper; calling onResult on it resumes the
 * step with its Boolean result. The runner is built fresh on every runSteps call and launched on
 * scope(). The cache map is cleared when the view is destroyed.
 */
package app.step

import androidx.databinding.ViewDataBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.base.ui.mvvm.BaseVmFragment
import app.base.viewmodel.BaseViewModel
import app.common.callback.ResultCallback
import app.step.RunnerStep

/**
 * 依次执行三个步骤，执行期间切换加载状态
 */
abstract class BaseStepFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseVmFragment<T, VM>() {

    /**
     * Star-projected, so this class can clear or read the map but cannot insert entries.
     */
    var cache: HashMap<*, *>? = null

    override fun runSteps() {
        val stepRunner= RunnerStep.Companion.create().apply {
            onEnd {
                setLoading(false)
            }
            onStart {
                setLoading(true)
            }
            // Registration order here is runSecondStep, then runThirdStep, then runFirstStep.
            step {
                // The step stays suspended until onResult is called. A second call throws
                // IllegalStateException because a continuation resumes only once, and with no call
                // the step never finishes.
                suspendCoroutine { coroutine ->
                    runSecondStep(StepResumeB(coroutine))
                }
            }
            step {
                suspendCoroutine { coroutine ->
                    runThirdStep(StepResumeA(coroutine))
                }
            }
            step {
                suspendCoroutine { coroutine ->
                    runFirstStep(StepResumeC(coroutine))
                }
            }
        }
        scope().launch {
            stepRunner.execute()
        }
    }


    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    abstract fun setLoading(show:Boolean)

    /**
     * Implementations must call callback.onResult exactly once for the step to complete.
     */
    abstract fun runSecondStep(callback: ResultCallback<Boolean>)

    abstract fun runThirdStep(callback: ResultCallback<Boolean>)

    abstract fun runFirstStep(callback: ResultCallback<Boolean>)

    /**
     * Passed to runFirstStep. All three wrappers behave identically.
     */
    class StepResumeC(private val coroutine: Continuation<Boolean>) : ResultCallback<Boolean> {
        override fun onResult(t: Boolean) {
            coroutine.resume(t)
        }
    }

    class StepResumeB(private val coroutine: Continuation<Boolean>) : ResultCallback<Boolean> {
        override fun onResult(t: Boolean) {
            coroutine.resume(t)
        }
    }

    class StepResumeA(private val coroutine: Continuation<Boolean>) : ResultCallback<Boolean> {
        override fun onResult(t:Boolean) {
            coroutine.resume(t)
        }
    }

}
