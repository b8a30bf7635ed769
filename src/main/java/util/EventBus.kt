package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The chat SDK's event bus: its scope outlives the SDK scope (a logout does not cancel it). */
internal object EventBus {
    val scope = CoroutineScope(SupervisorJob())
}
