/*
 * Hands the stored feed element to the fragment's share use case, and share() suspends until that
 * call returns.
 */
package com.zendevia.player.common.widget

import com.zendevia.common.feed.FeedElement

internal class ShareContentAction(
    private val fragment: BaseOrientSensitiveFragment,
    private val feedElement: FeedElement
){
    suspend fun share() {
        fragment.shareUseCase.invoke(feedElement)
    }
}
