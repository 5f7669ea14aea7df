package app.module.task.queue.scheduler

import android.os.Handler
import android.os.Looper
import app.module.task.model.GuideTask
import java.util.PriorityQueue

/** Runs posted guide tasks on the main thread, the lowest priority number first. */
class GuideScheduler private constructor() {
    private val main = Handler(Looper.getMainLooper())
    /**
     * Lower numbers run first. Equal priorities have no fixed order.
     */
    private val queue = PriorityQueue<GuideTask>(compareBy { it.priority })

    fun post(task: GuideTask) {
        synchronized(queue) { queue.add(task) }
        main.post { drain() }
    }

    private fun drain() {
        while (true) {
            // The lock covers only the poll, so an action may post more tasks without blocking.
            // Extra drains find the queue empty and return.
            val task = synchronized(queue) { queue.poll() } ?: return
            task.action()
        }
    }

    companion object {
        private val INSTANCE = GuideScheduler()

        @JvmStatic
        fun instance(): GuideScheduler = INSTANCE
    }
}
