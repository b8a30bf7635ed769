/*
 * Carries the config response as a String inside an inline value class.
 */
package com.moengage.core.internal.model.network.config

import kotlin.jvm.JvmInline

@JvmInline
internal value class ConfigApiResponseData(val data: String)
