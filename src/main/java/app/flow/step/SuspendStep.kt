package app.flow.step

import app.step.RunnerStep

/** A startup step written as one suspending call. */
abstract class SuspendStep : RunnerStep.Step() {
    abstract suspend fun execute(): Boolean

    /**
     * The runner calls run; subclasses put their work in execute.
     */
    override suspend fun run(): Boolean = execute()
}
