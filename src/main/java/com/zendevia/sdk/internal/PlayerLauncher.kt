package com.zendevia.sdk.internal

import android.content.Context
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.utility.UniqueIdProvider

/**
 * Opens the SDK's player from outside a feed view (see [com.zendevia.sdk.PlayerLaunchResult]).
 */
internal class PlayerLauncher(
    private val context: Context,
    private val uniqueIdProvider: UniqueIdProvider,
    private val trafficSourceRepository: TrafficSourceRepository,
)
