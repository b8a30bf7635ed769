// Stand-in for a merged lambda of the release build filed under Compose Material's package; the
// marketing SDK copy uses it for log messages of its first-app-open flag.
package androidx.compose.material

public class ElevationOverlayKtLambda0(private val classId: Int) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> "Core_LifecycleManager onAppBackground() : first app open, clearing the flag"
        else -> "ElevationOverlay"
    }
}
