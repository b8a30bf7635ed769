/*
 * Flow whose collect runs the upstream through FwPlayerDeckViewIsInstanceCollector, so upstream
 * side effects still happen but collectors receive no values.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FwPlayerDeckViewIsInstanceFlow(private val myCaller: Flow<Any?>) :
    Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        myCaller.collect(FwPlayerDeckViewIsInstanceCollector(collector))
    }
}
