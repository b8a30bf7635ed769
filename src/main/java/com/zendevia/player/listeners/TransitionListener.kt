/*
 * Callback given each Transition that a player reports to it.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Transition

interface TransitionListener {
    fun onTransition(transition: Transition)
}
