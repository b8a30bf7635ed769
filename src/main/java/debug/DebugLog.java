package debug;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Debug output of the JSON-RPC layer, written to the Android log.
 */
public class DebugLog {

    private static final String TAG = "JsonRpc";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Logs the object as JSON through the given Gson, after the prefix.
     */
    public static void logJson(Gson gson, String prefix, Object object) {
        String json;
        try {
            json = gson != null ? gson.toJson(object) : String.valueOf(object);
        } catch (RuntimeException e) {
            json = String.valueOf(object);
        }
        Log.d(TAG, prefix + json);
    }
}
