/*
 * Holds a latitude and longitude pair, serializable through kotlinx.serialization.
 */
package com.moengage.core.model

import kotlinx.serialization.Serializable

@Serializable
public data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
)
