/*
 * Remote config value holding a data center host, which may be null.
 */
package com.moengage.core.internal.remoteconfig

internal data class DataCenterConfig(val host: String?)
