/*
 * Stateless string callback whose invoke ignores its argument and does nothing.
 */
package com.zendevia.player.pager.livestreamplayer.replay

private object TriviaGiveawayStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op
    }
}
