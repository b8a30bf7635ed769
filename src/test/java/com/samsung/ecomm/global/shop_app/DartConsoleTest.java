package com.samsung.ecomm.global.shop_app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The console boots an activity, plays Dart from lines and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DartConsoleTest {
    /** A value class with its own type byte in its channel's codec, as Pigeon generates. */
    static final class Point {
        final int x;
        final int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    static final class PointCodec extends StandardMessageCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Point) {
                stream.write(129);
                writeValue(stream, Arrays.asList(((Point) value).x, ((Point) value).y));
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if (type == (byte) 129) {
                List<?> fields = (List<?>) readValue(buffer);
                return new Point((Integer) fields.get(0), (Integer) fields.get(1));
            }
            return super.readValueOfType(type, buffer);
        }
    }

    /** A plugin as the app's are: attached to the engine, then to the activity. */
    public static final class EchoPlugin implements FlutterPlugin, ActivityAware {
        private MethodChannel channel;
        private Activity activity;

        @Override
        public void onAttachedToEngine(FlutterPluginBinding binding) {
            channel = new MethodChannel(binding.getBinaryMessenger(), "test/echo");
            channel.setMethodCallHandler((call, result) -> {
                if (call.method.equals("echo")) {
                    result.success(call.arguments);
                } else if (call.method.equals("activity")) {
                    result.success(activity.getClass().getSimpleName());
                } else if (call.method.equals("askDart")) {
                    channel.invokeMethod("ping", call.arguments, result);
                } else {
                    result.notImplemented();
                }
            });
            new BasicMessageChannel<>(binding.getBinaryMessenger(), "test/point", new PointCodec())
                    .setMessageHandler((message, reply) -> {
                        Point point = (Point) ((List<?>) message).get(0);
                        reply.reply(Arrays.asList(new Point(point.x + 1, point.y)));
                    });
        }

        @Override
        public void onDetachedFromEngine(FlutterPluginBinding binding) {
            channel.setMethodCallHandler(null);
        }

        @Override
        public void onAttachedToActivity(ActivityPluginBinding binding) {
            activity = binding.getActivity();
        }

        @Override
        public void onDetachedFromActivityForConfigChanges() {
        }

        @Override
        public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        }

        @Override
        public void onDetachedFromActivity() {
            activity = null;
        }
    }

    public static final class EchoActivity extends FlutterFragmentActivity {
        @Override
        public void configureFlutterEngine(FlutterEngine flutterEngine) {
            super.configureFlutterEngine(flutterEngine);
            flutterEngine.getPlugins().add(new EchoPlugin());
        }
    }

    @After
    public void tearDown() {
        DartExecutor.setDartSide(null);
    }

    @Test
    public void playsDartFromLinesAndPrintsTheReplies() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DartConsole console = new DartConsole(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        console.start(EchoActivity.class);
        console.execute("call test/echo echo {\"a\": [1, 2.5, \"x y\", null], \"b\": true}");
        console.execute("send test/point [{\"$type\": 129, \"fields\": [1, 2]}]");
        console.execute("call test/echo activity");
        console.execute("call test/echo other {}");
        console.execute("answer test/echo \"pong\"");
        console.execute("call test/echo askDart 5");
        console.execute("call no/such/channel m");
        console.execute("bogus");
        assertEquals(Arrays.asList(
                "reply test/echo {\"a\":[1,2.5,\"x y\",null],\"b\":true}",
                "reply test/point [{\"x\":2,\"y\":2}]",
                "reply test/echo \"EchoActivity\"",
                "noreply test/echo",
                "todart test/echo ping 5",
                "reply test/echo \"pong\"",
                "noreply no/such/channel",
                "fail java.lang.IllegalArgumentException: unknown command: bogus"),
                Arrays.asList(bytes.toString(StandardCharsets.UTF_8).split("\n")));
    }
}
