package com.zendevia.player.common.widget

/**
 * A widget that changes how it shows itself while TalkBack is on.
 */
internal interface TalkbackSupport {
    fun setTalkbackMode(isTalkbackOn: Boolean)
}
