// Stand-in for the New Relic Android agent's GsonInstrumentation (agent not served by the registry
// here): the agent's rewritten Gson.toJson calls, passed straight to Gson.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
