/*
 * Collector that marks the fragment as AI-generated content when a livestream detail arrives, then
 * refreshes the made-with-AI label.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import kotlinx.coroutines.flow.FlowCollector

internal class LiveFragmentV2observeMadeWithAiLabel11(private val fragment: LiveFragmentV2) : FlowCollector<LivestreamDetail> {
    override suspend fun emit(value: LivestreamDetail) {
        // Only an exact, case-sensitive "aigc" sets the flag; any other value, including null,
        // clears it.
        fragment.isAigcContent = value.contentGenerationType == "aigc"
        fragment.updateMadeWithAiVisibility()
    }
}
