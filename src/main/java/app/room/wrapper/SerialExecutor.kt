/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor. Each wrapped
 * task schedules the next when it finishes, even if it throws.
 */
package app.room.wrapper

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val delegate: Executor): Executor {

    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null
    val lock = Object()

    override fun execute(command: Runnable) {
        synchronized (lock) {
            tasks.offer(Runnable { runCommand(command, this) })
            // A new chain starts only when nothing is running; otherwise the finishing task picks
            // this one up.
            if (active == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized (lock) {
            // On an empty queue poll returns null, so active becomes null and the next execute
            // restarts the chain.
            tasks.poll().also { active = it }?.let { delegate.execute(it) }
        }
    }

    companion object {

        fun runCommand(command: Runnable, serialExecutor: SerialExecutor) {
            try {
                command.run()
            } finally {
                serialExecutor.scheduleNext()
            }
        }
    }
}
