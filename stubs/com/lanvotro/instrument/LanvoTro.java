// Stand-in for the LanvoTro analytics SDK (com.lanvotro.instrument), which no registry serves: the
// bridge method that its Flutter plugin reaches by reflection. It keeps a session (started by
// "initialize"), records the events Dart sends with the page they happened on, which it asks Dart
// for through the plugin's triggerDartFunction("currentPage"), and answers the session's id. It
// sends nothing to a server.
package com.lanvotro.instrument;

import android.app.Activity;

import com.lanvotro.instrument.flutter.LanvoTroPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LanvoTro {
    private static String subscription;
    private static String userId;
    private static String sessionId;
    private static final List<Map<String, Object>> events = new ArrayList<>();

    private LanvoTro() {
    }

    /** One channel call from Dart: call is a MethodCall, result its Result, plugin the LanvoTroPlugin. */
    @SuppressWarnings("unused")
    private static void flutterAction(Object call, Object result, Object plugin, Activity activity) {
        MethodCall methodCall = (MethodCall) call;
        MethodChannel.Result reply = (MethodChannel.Result) result;
        switch (methodCall.method) {
            case "initialize": {
                String name = methodCall.argument("subscription");
                if (name == null || name.isEmpty()) {
                    reply.error("INVALID_SUBSCRIPTION", "A subscription is needed", null);
                    return;
                }
                subscription = name;
                userId = methodCall.argument("uid");
                sessionId = UUID.randomUUID().toString();
                synchronized (events) {
                    events.clear();
                }
                reply.success(sessionId);
                break;
            }
            case "sendEvent": {
                if (sessionId == null) {
                    reply.error("NOT_INITIALIZED", "No session: call initialize first", null);
                    return;
                }
                Object id = methodCall.argument("id");
                Object value = methodCall.argument("value");
                // the page the event happened on is Dart's; without an answer, the activity's
                String fallback = activity == null ? null : activity.getClass().getSimpleName();
                ((LanvoTroPlugin) plugin).triggerDartFunction("currentPage", null, new MethodChannel.Result() {
                    @Override
                    public void success(Object page) {
                        record(id, value, page == null ? fallback : page, reply);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        record(id, value, fallback, reply);
                    }

                    @Override
                    public void notImplemented() {
                        record(id, value, fallback, reply);
                    }
                });
                break;
            }
            case "getSessionId":
                reply.success(sessionId);
                break;
            case "stopSession":
                sessionId = null;
                reply.success(null);
                break;
            default:
                reply.notImplemented();
        }
    }

    /** Records the event and answers the number of events in the session. */
    private static void record(Object id, Object value, Object page, MethodChannel.Result reply) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", id);
        event.put("value", value);
        event.put("page", page);
        event.put("user", userId);
        int count;
        synchronized (events) {
            events.add(event);
            count = events.size();
        }
        reply.success(count);
    }
}
