package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with the engine, as the registrant that the Flutter tool
 * generates does; FlutterFragmentActivity.configureFlutterEngine calls it. It lists each plugin
 * class that is in the build, one block each, so that one plugin failing to register leaves the
 * others registered:
 * <pre>
 *     try {
 *       flutterEngine.getPlugins().add(new com.example.SomePlugin());
 *     } catch (Exception e) {
 *       Log.e(TAG, "Error registering plugin some_plugin, com.example.SomePlugin", e);
 *     }
 * </pre>
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        // The plugins of the build, in the order of their names; each part adds its own block here.
        try {
            flutterEngine.getPlugins().add(new com.samsung.smp_flutter.SmpFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin smp_flutter, com.samsung.smp_flutter.SmpFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.samsung.trust_arc_flutter.TrustArcFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin trust_arc_flutter, com.samsung.trust_arc_flutter.TrustArcFlutterPlugin", e);
        }
    }
}
