// Stand-in for the Flutter engine
// (io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding): the activity a plugin is
// attached to, and the listeners for its results, permission answers and new intents.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {
    Activity getActivity();

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);

    void addOnNewIntentListener(PluginRegistry.NewIntentListener listener);
}
