package io.flutter.plugin.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The channels the native side opens, driven from the Dart side of the messenger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelsTest {
    private final DartExecutor executor = new DartExecutor();
    private final List<Object> replies = new ArrayList<>();
    private final List<Object> toDart = new ArrayList<>();

    @After
    public void tearDown() {
        DartExecutor.setDartSide(null);
    }

    /** Dart calls; the decoded result, the FlutterException, or "noreply" lands in replies. */
    private void callFromDart(MethodCodec codec, String channel, String method, Object arguments) {
        executor.handleMessageFromDart(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            if (reply == null) {
                replies.add("noreply");
            } else {
                try {
                    replies.add(codec.decodeEnvelope(reply));
                } catch (FlutterException e) {
                    replies.add(e);
                }
            }
        });
    }

    @Test
    public void methodCallsReachTheHandlerAndItsAnswerGoesBack() {
        MethodChannel channel = new MethodChannel(executor, "c");
        channel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "ok":
                    result.success(call.argument("v"));
                    break;
                case "fail":
                    result.error("E", "bad", 42);
                    break;
                case "throw":
                    throw new IllegalStateException("boom");
                case "later":
                    break;
                default:
                    result.notImplemented();
            }
        });
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        callFromDart(codec, "c", "ok", java.util.Collections.singletonMap("v", "x"));
        callFromDart(codec, "c", "fail", null);
        callFromDart(codec, "c", "throw", null);
        callFromDart(codec, "c", "other", null);
        callFromDart(codec, "c", "later", null);
        callFromDart(codec, "nobody", "ok", null);
        assertEquals(5, replies.size());
        assertEquals("x", replies.get(0));
        FlutterException error = (FlutterException) replies.get(1);
        assertEquals(Arrays.asList("E", "bad", 42), Arrays.asList(error.code, error.getMessage(), error.details));
        FlutterException thrown = (FlutterException) replies.get(2);
        assertEquals(Arrays.asList("error", "boom"), Arrays.asList(thrown.code, thrown.getMessage()));
        assertEquals(Arrays.asList("noreply", "noreply"), replies.subList(3, 5));

        // native to Dart: Dart's reply arrives on the main looper; no reply reads as not implemented
        DartExecutor.setDartSide((ex, name, message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            toDart.add(name + " " + call.method + " " + call.arguments);
            reply.reply(call.method.equals("hi") ? codec.encodeSuccessEnvelope("hello") : null);
        });
        List<Object> results = new ArrayList<>();
        MethodChannel.Result collect = new MethodChannel.Result() {
            public void success(Object result) {
                results.add(result);
            }

            public void error(String code, String message, Object details) {
                results.add(code);
            }

            public void notImplemented() {
                results.add("notImplemented");
            }
        };
        channel.invokeMethod("hi", 1, collect);
        channel.invokeMethod("unknown", null, collect);
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("c hi 1", "c unknown null"), toDart);
        assertEquals(Arrays.asList("hello", "notImplemented"), results);
    }

    @Test
    public void eventsFlowFromListenUntilCancelOrEnd() {
        EventChannel.EventSink[] sink = new EventChannel.EventSink[1];
        List<Object> cancelled = new ArrayList<>();
        new EventChannel(executor, "e").setStreamHandler(new EventChannel.StreamHandler() {
            public void onListen(Object arguments, EventChannel.EventSink events) {
                sink[0] = events;
                events.success(arguments);
            }

            public void onCancel(Object arguments) {
                cancelled.add(arguments);
            }
        });
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        DartExecutor.setDartSide((ex, name, message, reply) -> {
            if (message == null) {
                toDart.add("end");
            } else {
                try {
                    toDart.add(codec.decodeEnvelope(message));
                } catch (FlutterException e) {
                    toDart.add(e.code);
                }
            }
            reply.reply(null);
        });
        callFromDart(codec, "e", "listen", "a");
        sink[0].error("E", "m", null);
        sink[0].endOfStream();
        sink[0].success("after the end");
        callFromDart(codec, "e", "listen", "b");
        callFromDart(codec, "e", "cancel", "c");
        sink[0].success("after cancel");
        callFromDart(codec, "e", "cancel", null);

        assertEquals(Arrays.asList("a", "E", "end", "b"), toDart);
        assertEquals(Arrays.asList(null, "c"), cancelled); // the second listen cancelled the first stream
        assertEquals(Arrays.asList(null, null, null), replies.subList(0, 3));
        assertEquals("No active stream to cancel", ((FlutterException) replies.get(3)).getMessage());
    }
}
