/*
 * Registers each of the thirteen listed plugins with the given engine, one after another in the
 * listed order, and returns nothing. Each plugin object is created and then added to the engine's
 * plugin registry; an Exception from either step is written to the Android log at error level
 * under this class's tag with the plugin's short name and class, and the caller never sees it.
 */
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
    /**
     * Tag of every error entry this class writes, one entry per plugin whose block throws an
     * Exception.
     */
    private static final String TAG = "GeneratedPluginRegistrant";

    /**
     * Each call creates new plugin objects, so two engines passed here get separate instances
     * rather than sharing one.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        // The plugins of the build, in the order of their names.
        try {
            // Construction sits inside the try too, so an Exception thrown by the plugin's
            // constructor is logged the same way as one thrown by add.
            flutterEngine.getPlugins().add(new com.samsung.adobe_sdk.AdobeSdkPlugin());
        } catch (Exception e) {
            // The catch takes Exception only; an Error thrown while creating or adding a plugin is
            // not caught here, leaves the method, and the blocks after this one then do not run.
            Log.e(TAG, "Error registering plugin adobe_sdk, com.samsung.adobe_sdk.AdobeSdkPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.torbedex.bridge.flutter.FWFlutterPlugin());
        } catch (Exception e) {
            // Passing the exception as the last argument makes Log.e write its stack trace after
            // the message.
            Log.e(TAG, "Error registering plugin fw_flutter_sdk, com.torbedex.bridge.flutter.FWFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.pelteno.insider.flutter_insider.FlutterInsiderPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_insider, com.pelteno.insider.flutter_insider.FlutterInsiderPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.samsung.insider_flutter.insider_flutter.InsiderFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin insider_flutter, com.samsung.insider_flutter.insider_flutter.InsiderFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new co.ixleza.fluttersdk.IxlezaSdk());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin ixleza_sdk, co.ixleza.fluttersdk.IxlezaSdk", e);
        }
        try {
            // The blocks share no state, so the outcome of one does not change what the next one
            // does.
            flutterEngine.getPlugins().add(new com.prilalio.mac.macadress_gen.MacadressGenPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin macadress_gen, com.prilalio.mac.macadress_gen.MacadressGenPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.samsung.ecomm.perfect_lib.PerfectLib());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin perfect_lib, com.samsung.ecomm.perfect_lib.PerfectLib", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.samsung.ecomm.platform_bridge.PlatformBridgePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin platform_bridge, com.samsung.ecomm.platform_bridge.PlatformBridgePlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.lanvotro.instrument.flutter.LanvoTroPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin quantum_metric, com.lanvotro.instrument.flutter.LanvoTroPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new com.samsung.samsung_account_flutter.SamsungAccountFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin samsung_account_flutter, com.samsung.samsung_account_flutter.SamsungAccountFlutterPlugin", e);
        }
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
        try {
            // A failure in this last block is logged like the others, after which the method
            // returns normally.
            flutterEngine.getPlugins().add(new com.zalbetia.digital.zalbetia_digital.ZalbetiaDigitalPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin zalbetia_digital, com.zalbetia.digital.zalbetia_digital.ZalbetiaDigitalPlugin", e);
        }
    }
}
