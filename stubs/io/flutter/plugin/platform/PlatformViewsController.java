// Stand-in for the Flutter engine (io.flutter.plugin.platform.PlatformViewsController): holds the
// engine's platform view factories and creates views from them, as Flutter does when Dart asks for
// a view of a registered type.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    };

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }

    /**
     * Creates view viewId of the given type; params are the creation arguments encoded with the
     * factory's codec (null for none).
     */
    public PlatformView createView(Context context, String viewTypeId, int viewId, ByteBuffer params) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewTypeId);
        }
        if (views.containsKey(viewId)) {
            throw new IllegalStateException("Trying to create an already created platform view, view id: " + viewId);
        }
        Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(DartExecutor.readable(params));
        PlatformView view = factory.create(context, viewId, args);
        views.put(viewId, view);
        return view;
    }

    /** The view of a created platform view (null for none). */
    public android.view.View getPlatformViewById(int viewId) {
        PlatformView view = views.get(viewId);
        return view == null ? null : view.getView();
    }

    public void disposeView(int viewId) {
        PlatformView view = views.remove(viewId);
        if (view != null) {
            view.dispose();
        }
    }
}
