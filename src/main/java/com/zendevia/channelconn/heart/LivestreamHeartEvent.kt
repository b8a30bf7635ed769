/*
 * Carries one heart update, made of a batch count and a total count.
 */
package com.zendevia.channelconn.heart

/**
 * Only totalCount is required, and batchCount defaults to 0.
 */
public data class LivestreamHeartEvent(
    val batchCount: Int = 0,
    val totalCount: Int
)
