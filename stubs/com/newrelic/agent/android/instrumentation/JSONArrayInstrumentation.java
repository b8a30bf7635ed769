// Stand-in for the New Relic Android agent's JSONArrayInstrumentation (agent not served by the registry
// here): the agent's rewritten JSONArray.toString calls, passed straight to the array.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public final class JSONArrayInstrumentation {
    private JSONArrayInstrumentation() {
    }

    public static String toString(JSONArray array) {
        return array.toString();
    }

    public static String toString(JSONArray array, int indentSpaces) throws JSONException {
        return array.toString(indentSpaces);
    }
}
