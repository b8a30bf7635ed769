// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): no Dart VM and no
// renderer; it holds the messenger (DartExecutor), the plugins and the platform views, which is all
// the native side uses.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private final PlatformViewsController platformViewsController;
    private final FlutterEngineConnectionRegistry pluginRegistry;

    public FlutterEngine(Context context) {
        dartExecutor = new DartExecutor();
        platformViewsController = new PlatformViewsController();
        pluginRegistry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    /** Attaches plugins to an activity and passes on its results, permission answers and intents. */
    public FlutterEngineConnectionRegistry getActivityControlSurface() {
        return pluginRegistry;
    }

    /** Detaches every plugin from the engine. */
    public void destroy() {
        pluginRegistry.destroy();
    }
}
