package app.step.runner

import app.step.RunnerStep

// Suspend block that runs the captured step once.
class StepRunnerLambda(private val runner: RunnerStep) : suspend (Any?) -> Unit {

    /**
     * The receiver argument is ignored; each invocation calls run again.
     */
    override suspend fun invoke(receiver: Any?) {
        runner.run()
    }
}
