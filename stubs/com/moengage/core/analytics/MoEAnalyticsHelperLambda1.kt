// Stand-in for a merged log-message lambda of the published marketing SDK's release build.
package com.moengage.core.analytics

public class MoEAnalyticsHelperLambda1(private val classId: Int) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        1 -> "Core_LifecycleManager onAppBackground() : Executing App background task"
        else -> "Core_MoEAnalyticsHelper : "
    }
}
