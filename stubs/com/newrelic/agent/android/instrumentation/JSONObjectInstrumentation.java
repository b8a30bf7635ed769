// Stand-in for the New Relic Android agent's JSONObjectInstrumentation (agent not served by the registry
// here): the agent's rewritten JSONObject.toString calls, passed straight to the object.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }

    public static String toString(JSONObject object, int indentSpaces) throws JSONException {
        return object.toString(indentSpaces);
    }
}
