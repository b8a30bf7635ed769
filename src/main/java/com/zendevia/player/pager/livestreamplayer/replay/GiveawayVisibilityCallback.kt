/*
 * Stateless Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object GiveawayVisibilityCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No-op
    }
}
