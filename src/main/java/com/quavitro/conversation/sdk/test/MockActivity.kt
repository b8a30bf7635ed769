/*
 * A bare Activity that reports each start and stop to ApplicationStateMonitor, calling super
 * first, and stores whatever Trace is handed to it through _nr_setTrace in the public _nr_trace
 * field.
 */
package com.quavitro.conversation.sdk.test

import android.app.Activity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

class MockActivity : Activity(), TraceFieldInterface {
    @JvmField
    var _nr_trace: Trace? = null

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }
}
