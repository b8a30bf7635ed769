/*
 * Turns an untyped upstream flow into a Boolean flow by collecting it through the Distinct5
 * collector, which does the conversion.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PollViewV2SetupViewModelMapDistinct5(private val upstream: Flow<*>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PollViewV2SetupViewModelMapDistinct5Collector(collector))
        }
    }
