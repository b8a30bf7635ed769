/*
 * Wraps a single flag telling whether accessibility is enabled.
 */
package com.moengage.core.internal.model.remoteconfig

class RemoteAccessibilityConfig(
    val isAccessibilityEnabled: Boolean
)
