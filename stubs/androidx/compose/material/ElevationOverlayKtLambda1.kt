// Stand-in for a merged lambda of the release build filed under Compose Material's package; the
// marketing SDK copy uses it for the error message of its first-app-open flag.
package androidx.compose.material

public class ElevationOverlayKtLambda1(private val classId: Int) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        2 -> "Core_LifecycleManager onAppBackground() : updating first app open flag failed"
        else -> "ElevationOverlay"
    }
}
