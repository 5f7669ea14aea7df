package app.network.util

import app.framework.core.base.util.process.ProcessInfo

/**
 * Tells the start's once-per-app work where it runs: the state is this process's name, and any
 * process but the main one is skipped.
 */
object StartupGuard {
    /**
     * Nullable, and passed to shouldSkip unchanged.
     */
    fun currentState(): String? = ProcessInfo.instance.processName

    /**
     * True for every process but the main one.
     */
    fun shouldSkip(state: String?): Boolean = !ProcessInfo.instance.isMainProcess(state)
}
