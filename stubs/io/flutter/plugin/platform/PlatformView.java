// Stand-in for the Flutter engine (io.flutter.plugin.platform.PlatformView): an Android view that
// Flutter shows inside its screen.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    default void onFlutterViewAttached(View flutterView) {
    }

    default void onFlutterViewDetached() {
    }

    void dispose();
}
