// Stand-in for the New Relic Android agent (com.newrelic.agent.android, not served by Maven Central):
// one traced span; this stand-in records only its name.
package com.newrelic.agent.android.tracing;

public class Trace {
    public final String displayName;

    public Trace(String displayName) {
        this.displayName = displayName;
    }
}
