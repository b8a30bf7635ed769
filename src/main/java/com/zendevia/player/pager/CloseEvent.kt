/*
 * Close requests keyed either by a nullable tag or by a nullable activity class.
 */
package com.zendevia.player.pager

public sealed class CloseEvent {
    public data class ByTag(
        val tag: String?
    ) : CloseEvent()

    public data class ByClass(
        val activityClass: Class<*>?
    ) : CloseEvent()
}
