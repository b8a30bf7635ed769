// Stand-in for the published marketing SDK's session models.
package com.moengage.core.internal.model.analytics

public data class TrafficSource(
    val source: String? = null,
    val medium: String? = null,
    val campaignName: String? = null,
    val campaignId: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String> = emptyMap(),
)

public class UserSession(
    public val sessionId: String,
    public val startTime: String,
    public val source: TrafficSource?,
    public var lastInteractionTime: Long,
) {
    override fun toString(): String =
        "UserSession(sessionId=$sessionId, startTime=$startTime, source=$source, lastInteractionTime=$lastInteractionTime)"
}
