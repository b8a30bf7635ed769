// Stand-in for the video-call SDK's core (package core, not in the tree and not served): the call's
// end and stop requests, the adapters that pick one kind of event out of the event bus's flow, the
// camera options, and the call session, which connects to no media server (an engine: it only
// keeps its state).
package core

import android.content.Context
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import kotlinx.coroutines.flow.FlowCollector

/** The user asked to end the call. */
class EndRequestedEvent

/** The call is to stop (the session is released). */
class StopRequestedEvent

class EndFlowAdapter(private val collector: FlowCollector<EndRequestedEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is EndRequestedEvent) collector.emit(value)
    }
}

class StopFlowAdapter(private val collector: FlowCollector<StopRequestedEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is StopRequestedEvent) collector.emit(value)
    }
}

class CameraOptions {
    enum class CameraSource { FRONT_CAMERA, BACK_CAMERA }
}

class VideoSession(context: Context, val credentials: VideoCredentials) {
    var running = true
        private set

    fun stop() {
        running = false
    }
}
