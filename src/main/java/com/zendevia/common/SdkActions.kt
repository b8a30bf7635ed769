/*
 * Holds one shared, settable enterPip callback, null until assigned.
 */
package com.zendevia.common

internal object SdkActions {
    var enterPip: (() -> Unit)? = null
}
