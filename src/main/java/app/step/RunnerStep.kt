package app.step

/**
 * Runs suspending steps one after another. A step that returns false stops the ones after it, and
 * the finish actions run only when every step returned true.
 */
class RunnerStep {

    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    /**
     * Steps go to root, but start and finish actions stay on this runner.
     */
    private var root: RunnerStep = this
    private val steps = ArrayList<suspend () -> Boolean>()
    private val startActions = ArrayList<() -> Unit>()
    private val finishActions = ArrayList<() -> Unit>()

    /** The runner that steps are added to: this one unless another root was set. */
    fun runner(): RunnerStep = root

    fun setRoot(root: RunnerStep) {
        this.root = root
    }

    fun add(step: Step) {
        root.steps.add { step.run() }
    }

    /**
     * Returns this, not root.
     */
    operator fun plus(step: Step): RunnerStep {
        add(step)
        return this
    }

    fun step(block: suspend () -> Boolean) {
        root.steps.add(block)
    }

    fun onStart(action: () -> Unit) {
        startActions.add(action)
    }

    fun onFinish(action: () -> Unit) {
        finishActions.add(action)
    }

    fun onEnd(action: () -> Unit) = onFinish(action)

    /** Returns true when every step passed. */
    suspend fun execute(): Boolean {
        startActions.forEach { it() }
        for (step in root.steps) {
            if (!step()) return false
        }
        finishActions.forEach { it() }
        return true
    }

    suspend fun run(): Boolean = execute()

    companion object {
        fun runner(): RunnerStep = RunnerStep()

        fun create(): RunnerStep = RunnerStep()
    }
}
