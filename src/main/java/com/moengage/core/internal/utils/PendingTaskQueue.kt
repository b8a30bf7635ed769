package com.moengage.core.internal.utils

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger

private typealias LifecycleTask = () -> Unit

private const val TAG = "Core_LifecycleManagerPendingTaskQueue"

/**
 * Stores tasks that need to be executed once [isReadyProvider] returns `true`.
 * Any task executed through this queue will be dispatched immediately if the provider returns `true`,
 * otherwise it is held in [tasks] until [flush] is called.
 */
internal class PendingTaskQueue(private val isReadyProvider: () -> Boolean) {

    private val lock = Any()
    private val tasks = ArrayList<LifecycleTask>()

    fun executeOrQueue(task: LifecycleTask) = synchronized(lock) {
        if (isReadyProvider()) {
            Logger.print { "$TAG executeOrQueue() : ready, executing task" }
            task.executeSafely()
            return@synchronized
        }
        tasks.add(task)
    }

    fun flush() = synchronized(lock) {
        Logger.print { "$TAG flush() : executing ${tasks.size} pending tasks" }
        // Snapshot then clear, so a task that re-enters executeOrQueue on this thread cannot
        // change the list mid-iteration; anything it queues waits for the next flush.
        val tasksCopy = tasks.toList()
        tasks.clear()
        tasksCopy.forEach { it.executeSafely() }
        Logger.print { "$TAG flush() : completed" }
    }

    fun clear() = synchronized(lock) {
        Logger.print { "$TAG clear() : discarding ${tasks.size} pending tasks" }
        tasks.clear()
    }

    private fun LifecycleTask.executeSafely() {
        // A throwing task is logged and swallowed, so the remaining flushed tasks still run.
        try {
            invoke()
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) {
                "$TAG executeSafely() : "
            }
        }
    }
}
