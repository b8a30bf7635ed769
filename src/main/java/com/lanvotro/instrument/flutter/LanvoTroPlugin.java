/*
 * Exposes a Flutter method channel named "quantum_metric" and hands every incoming Dart call to a
 * static bridge method on LanvoTro. That bridge method is looked up by reflection once, when the
 * plugin attaches to the engine. The attach and reattach callbacks keep the current activity in a
 * weak reference, and each call passes it along. The detach callbacks leave the reference in
 * place. If the lookup failed, calls answer not-implemented. triggerDartFunction goes the other
 * way and invokes a Dart method on the same channel, so onAttachedToEngine must have run first.
 */
package com.lanvotro.instrument.flutter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanvotro.instrument.LanvoTro;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class LanvoTroPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    /**
     * Starts as an empty reference, so activityWR.get() yields null until an activity attaches.
     */
    private WeakReference<Activity> activityWR = new WeakReference<>(null);
    private MethodChannel channel;
    /**
     * Stays null when the reflective lookup fails, which makes onMethodCall reply notImplemented.
     */
    Method flutterBridgeActionMethod;
    /**
     * Becomes true on the first call that reaches the bridge method and is never set back to
     * false.
     */
    private boolean isInitialized;
    private Class<?> quantumClass;

    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityWR = new WeakReference<>(binding.getActivity());
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "quantum_metric");
        channel.setMethodCallHandler(this);

        // resolve the SDK's bridge method once here instead of on every method call
        try {
            quantumClass = LanvoTro.class;
            // The lookup must match the exact parameter list (Object, Object, Object, Activity);
            // any mismatch throws NoSuchMethodException, which is caught below.
            flutterBridgeActionMethod = LanvoTro.class.getDeclaredMethod("flutterAction", Object.class, Object.class, Object.class, Activity.class);
            flutterBridgeActionMethod.setAccessible(true);
        } catch (Throwable t){
            Log.d("QM", "can't access QM Android SDK " + t);
        }
    }

    @Override
    public void onDetachedFromActivity() {
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityWR = new WeakReference<>(binding.getActivity());
    }

    // Forwards every channel call to the SDK's bridge method together with the current activity.
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            // quantumClass is assigned before the lookup, so it can be non-null while the method
            // is still null; both must be present.
            if(quantumClass != null && flutterBridgeActionMethod != null) {
                isInitialized = true;
                // Static invoke with a null receiver; the activity argument is null when none is
                // attached or it was collected. The bridge method replies to result.
                flutterBridgeActionMethod.invoke(null,call,result,this,activityWR.get());
            } else {
                result.notImplemented();
            }
        } catch (Throwable t) {
            Log.d("QM","onMethodCall exception " + call + " " + t);
            // A failure thrown inside the bridge method arrives wrapped in
            // InvocationTargetException, so the error text sent to Dart is the wrapper's string.
            result.error("QM", String.valueOf(t), null);
        }
    }

    /**
     * Sends a call to Dart with the reply delivered to result; channel is null until
     * onAttachedToEngine runs.
     */
    public void triggerDartFunction(String name, Object parameter, MethodChannel.Result result) {
        channel.invokeMethod(name, parameter, result);
    }

}
