/*
 * Flow collector that shows or hides the made-with-AI label each time livestream details are
 * emitted.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail

private class MadeWithAiLabelCollector<T>(
    private val fragment: ReplayFragmentV2
) : kotlinx.coroutines.flow.FlowCollector<LivestreamDetail> {
    override suspend fun emit(livestreamDetail: LivestreamDetail) {
        // Only the exact value "aigc" shows the label and any other value hides it; when the
        // binding is null the update is skipped.
        fragment._binding?.tvMadeWithAi?.visibility =
            if (livestreamDetail.contentGenerationType == "aigc") View.VISIBLE else View.GONE
    }
}
