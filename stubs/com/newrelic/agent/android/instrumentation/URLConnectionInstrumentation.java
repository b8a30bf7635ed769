// Stand-in for the New Relic Android agent's URLConnectionInstrumentation (agent not served by the registry
// here): the agent wraps a connection to time it; this hands the connection back unchanged.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
