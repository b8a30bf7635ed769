/*
 * Flow adapter that collects the upstream through FwPlayerDeckViewActionEventCollector, so its
 * collectors receive only the PlayerDeckEvent values.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FwPlayerDeckViewActionEventFlow(private val myCaller: Flow<Any?>) :
    Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        myCaller.collect(FwPlayerDeckViewActionEventCollector(collector))
    }
}
