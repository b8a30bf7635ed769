// Stand-in for the Flutter engine (io.flutter.app.FlutterApplication): the Application of a
// Flutter app. Flutter's starts loading the engine here; the stand-in has nothing to load.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
