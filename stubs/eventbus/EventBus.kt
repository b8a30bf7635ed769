// Stand-in for the video-call SDK's event bus (package eventbus, not in the tree and not served):
// one process-wide flow of the call's events, and the collecting jobs kept under the name of the
// class that started them, so that class can cancel them when it is released.
package eventbus

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object EventBus {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val events: SharedFlow<Any>
        get() = flow

    fun events(): Flow<Any> = flow

    val jobs: MutableMap<String, MutableList<Job>> = ConcurrentHashMap()

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}

/** Cancels the jobs the given subscriber started (kept under its class name). */
fun unsubscribeEventBus(subscriber: Any) {
    EventBus.jobs.remove(subscriber::class.java.name)?.forEach { it.cancel() }
}

fun Any.cancelEventBusJobs() = unsubscribeEventBus(this)
