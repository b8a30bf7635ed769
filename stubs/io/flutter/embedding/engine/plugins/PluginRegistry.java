// Stand-in for the Flutter engine (io.flutter.embedding.engine.plugins.PluginRegistry): the
// engine's plugins, by class.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /** Attaches the plugin to the engine (and to the activity, if one is attached); once per class. */
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
