/*
 * Pairs an experience metadata sync interval with a payload cache duration.
 */
package com.moengage.core.internal.model.remoteconfig

internal data class PersonalizationConfig(val experienceMetaSyncInterval: Long, val experiencePayloadCacheDuration: Long)
