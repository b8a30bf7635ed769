// Stand-in for the Flutter engine (io.flutter.plugin.platform.PlatformViewRegistry): where plugins
// register their platform view factories by view type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** Returns false when the view type already has a factory. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
