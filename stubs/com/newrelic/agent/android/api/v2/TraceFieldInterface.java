// Stand-in for the New Relic Android agent (com.newrelic.agent.android, not served by Maven Central):
// the interface its build plugin adds to instrumented activities.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
