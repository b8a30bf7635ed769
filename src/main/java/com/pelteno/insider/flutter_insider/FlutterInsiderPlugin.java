/*
 * Bridges Flutter's Dart side to the Insider SDK. onAttachedToEngine keeps the application context
 * and routes calls on the method channel to onMethodCall. It also forwards each new Insider ID
 * from the SDK's listener to the event channel by posting it to the main thread.
 * onDetachedFromEngine undoes all three registrations. onMethodCall wraps the raw result, picks
 * the SDK call by method name, reads the arguments by key and replies with the value; an exception
 * is reported to the SDK and sent back as an error with code insider_error.
 */
package com.pelteno.insider.flutter_insider;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.pelteno.insider.Insider;
import com.pelteno.insiderhybrid.InsiderHybrid;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Insider SDK's Flutter plugin: the channel "flutter_insider" for the SDK's calls, and the
 * event channel "flutter_insider/insider_id" that streams the Insider ID.
 */
public final class FlutterInsiderPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private EventChannel insiderIDChannel;
    /**
     * The application context from the binding; the init call casts it to Application.
     */
    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_insider");
        channel.setMethodCallHandler(this);
        // The handler is set before the listener is registered, since the listener posts through
        // it; the main looper puts each ID event on the platform thread.
        InsiderIDStreamHandler.handler = new Handler(Looper.getMainLooper());
        insiderIDChannel = new EventChannel(binding.getBinaryMessenger(), "flutter_insider/insider_id");
        insiderIDChannel.setStreamHandler(new InsiderIDStreamHandler());
        Insider.Instance.setInsiderIDListener(insiderID -> {
            // Nothing is posted while eventSink is null, so IDs produced then are not delivered.
            if (InsiderIDStreamHandler.eventSink != null) {
                InsiderIDStreamHandler.handler.post(new InsiderIDStreamHandler$1(insiderID));
            }
        });
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Clearing both handlers and the SDK listener keeps calls and ID events from reaching this
        // instance after detach.
        channel.setMethodCallHandler(null);
        insiderIDChannel.setStreamHandler(null);
        Insider.Instance.setInsiderIDListener(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result rawResult) {
        // Every reply goes through the wrapper, including the error sent from the catch block.
        MethodResultWrapper result = new MethodResultWrapper(rawResult);
        try {
            switch (call.method) {
                case "init":
                    Insider.Instance.init((Application) context, call.<String>argument("partnerName"));
                    result.success(null);
                    break;
                case "getInsiderID":
                    result.success(Insider.Instance.getInsiderID());
                    break;
                case "setGender":
                    InsiderHybrid.setGender(call.<Integer>argument("gender"));
                    result.success(null);
                    break;
                case "getContentStringWithName":
                    result.success(InsiderHybrid.getContentStringWithName(call.<Integer>argument("dataType"),
                            call.<String>argument("variableName"), call.<String>argument("defaultValue")));
                    break;
                case "getContentStringWithoutCache":
                    result.success(InsiderHybrid.getContentStringWithoutCache(call.<Integer>argument("dataType"),
                            call.<String>argument("variableName"), call.<String>argument("defaultValue")));
                    break;
                // Unlike the string and bool lookups, the int lookups take defaultValue first,
                // then dataType and variableName.
                case "getContentIntWithName":
                    result.success(InsiderHybrid.getContentIntWithName(call.<Integer>argument("defaultValue"),
                            call.<Integer>argument("dataType"), call.<String>argument("variableName")));
                    break;
                case "getContentIntWithoutCache":
                    result.success(InsiderHybrid.getContentIntWithoutCache(call.<Integer>argument("defaultValue"),
                            call.<Integer>argument("dataType"), call.<String>argument("variableName")));
                    break;
                case "getContentBoolWithName":
                    result.success(InsiderHybrid.getContentBoolWithName(call.<Integer>argument("dataType"),
                            call.<String>argument("variableName"), call.<Boolean>argument("defaultValue")));
                    break;
                case "getContentBoolWithoutCache":
                    result.success(InsiderHybrid.getContentBoolWithoutCache(call.<Integer>argument("dataType"),
                            call.<String>argument("variableName"), call.<Boolean>argument("defaultValue")));
                    break;
                case "getMessageCenterData":
                    // The dates are read as Number because the codec passes an integer that fits
                    // 32 bits as Integer and a larger one as Long, e.g. 5 versus 3000000000;
                    // longValue accepts both.
                    InsiderHybrid.getMessageCenterData(call.<Integer>argument("limit"),
                            ((Number) call.argument("startDate")).longValue(),
                            ((Number) call.argument("endDate")).longValue(),
                            new FlutterInsiderPlugin$7(result));
                    // When the SDK says not to proceed, "[]" is sent at once instead of waiting
                    // for the listener.
                    if (!Insider.Instance.shouldProceed()) {
                        result.success("[]");
                    }
                    break;
                default:
                    // Unknown method names get notImplemented, which Dart sees as a
                    // MissingPluginException.
                    result.notImplemented();
            }
        } catch (Exception e) {
            // A missing argument fails here too, e.g. a missing startDate makes longValue throw
            // NullPointerException; it is passed to the SDK before Dart gets the exception's
            // message.
            Insider.Instance.putException(e);
            result.error("insider_error", e.getMessage(), null);
        }
    }
}
