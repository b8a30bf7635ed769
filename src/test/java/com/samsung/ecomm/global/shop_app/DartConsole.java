package com.samsung.ecomm.global.shop_app;

import com.samsung.android.sdk.smp.SmpTestJobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start: boots the manifest's Application and its launcher activity under
 * Robolectric, with the Flutter engine's stand-in, then plays the Dart side, one line of standard
 * input at a time ({@code mvn -q -B test-compile exec:exec@start}).
 *
 * <pre>
 * call CHANNEL METHOD [JSON]   a method call, in the channel's codec (StandardMethodCodec if none)
 * send CHANNEL [JSON]          a message on a basic (Pigeon) channel, in the channel's codec
 * listen CHANNEL [JSON]        starts an event channel's stream; cancel CHANNEL [JSON] ends it
 * answer CHANNEL [JSON]        Dart's reply, from now on, to what native code sends on CHANNEL
 *                              (the result of a method call, or a message); no JSON: no reply
 * view TYPE [JSON]             creates a platform view of a registered type with those arguments,
 *                              on the activity's screen
 * broadcast ACTION [JSON]      sends a broadcast, the JSON object's members as extras
 * result CODE [JSON]           answers the last activity started (CODE: OK, CANCELED or a number)
 * grant PERMISSION... | deny PERMISSION...
 * pause | resume | stop        the activity's lifecycle (stop: paused, then stopped)
 * touch X Y                    a tap (down, then up) at X, Y on the opened activity's window (else the launcher's)
 * type TEXT                    typed into the field a touch focused, as a keyboard types (the soft keyboard
 *                              the app shows covers the display's lower half until the app hides it)
 * connect                      the device's network gets internet access (Wi-Fi, validated)
 * idle [MS]                    runs the main looper, MS ms of clock and of real time (default 0)
 * prefs NAME JSON              saves the JSON object's members in the app's preferences NAME
 * widget RECEIVER W H          a home-screen widget of the receiver class placed at W x H dp (its id is
 *                              1, 2, ... in the order placed), then its update, until it is drawn
 * click ID LABEL               a tap on the view of widget ID with that text or description
 * open                         the last activity the app started comes up (Android brings it up)
 * screen                       prints the texts and descriptions shown on the opened activity (else the launcher's)
 * quit
 * </pre>
 *
 * JSON: objects are maps, arrays lists, integers Integer (Long when larger), other numbers Double;
 * {"$type": N, "fields": X} is a Pigeon custom value: the type byte N, then X (the list of a class's
 * fields, or an enum's index). Lines starting with # are skipped.
 *
 * <p>It prints one line for each thing that happens: {@code reply CHANNEL JSON}, {@code error
 * CHANNEL CODE "MESSAGE" DETAILS}, {@code noreply CHANNEL} (an empty reply: no handler, not
 * implemented), {@code pending CHANNEL} (no reply yet; it is printed when it comes), {@code todart
 * CHANNEL METHOD JSON} (a method call from native code) or {@code todart CHANNEL JSON} (a message),
 * {@code event CHANNEL JSON}, {@code eventerror CHANNEL CODE "MESSAGE" DETAILS}, {@code endofstream
 * CHANNEL}, {@code widget ID JSON} (the texts and descriptions a widget shows, when they change),
 * {@code started INTENT} and {@code service INTENT} (an activity or service started),
 * {@code view TYPE ID CLASS}, and {@code fail TEXT} for a line that could not be run. After each
 * line it runs the main looper until the replies are in and the output is quiet for a moment (at
 * most -Ddart.wait ms, 1500 by default).
 */
public final class DartConsole implements DartExecutor.DartSide {
    private static final long QUIET_MS = 100;
    private static final long WAIT_MS = Long.getLong("dart.wait", 1500);
    private static final ConsoleCodec CONSOLE_CODEC = new ConsoleCodec();
    private static final StandardMethodCodec CONSOLE_METHOD_CODEC = new StandardMethodCodec(CONSOLE_CODEC);
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .serializeSpecialFloatingPointValues().create();

    private final PrintStream out;
    /** Dart's answers by channel; an answer is held in a one-element array, as it may be null. */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final List<Pending> pending = new ArrayList<>();
    private volatile long lastOutput;
    private ActivityController<? extends Activity> controller;
    private FlutterEngine engine;
    private Intent lastStarted;
    private Activity opened;
    private int nextViewId;
    /** The widgets placed, by id, with the labels last printed. */
    private final Map<Integer, List<String>> widgets = new LinkedHashMap<>();

    public DartConsole(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.aClass(Session.class));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The session: Robolectric makes the manifest's Application when the console asks for it
     * (lazily, so that the manifest's providers come first); the console starts its launcher.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {SmpTestJobs.QueueingJobScheduler.class, DartConsole.PacedAudioTrack.class})
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {
        @Test
        public void run() throws IOException {
            DartConsole console = new DartConsole(System.out);
            Class<? extends Activity> launcher = launcherActivity();
            installBrowser("org.example.browser");
            console.start(launcher);
            console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        }
    }

    /**
     * The device's audio output, which plays what it is given at its sample rate as the clock runs (Robolectric's
     * counts all that is written as played at once, so a player, whose clock is its audio, reached a clip's end at once).
     */
    @Implements(AudioTrack.class)
    public static class PacedAudioTrack extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        private long played;
        private long playingSince = -1;

        @Implementation
        @Override
        protected void play() {
            super.play();
            playingSince = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void pause() {
            played = getPlaybackHeadPosition();
            playingSince = -1;
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long playing = playingSince < 0 ? 0 : (SystemClock.uptimeMillis() - playingSince) * track.getSampleRate() / 1000;
            return (int) Math.min(super.getPlaybackHeadPosition(), played + playing);
        }
    }

    /** A web browser on the device: an app whose activity opens http and https links (as a phone has). */
    public static void installBrowser(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName browser = new ComponentName(packageName, packageName + ".Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    static Class<? extends Activity> launcherActivity() {
        startProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        try {
            return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The launcher activity is not in the build", e);
        }
    }

    /** Becomes the Dart side of every engine, then creates, starts and resumes the activity. */
    public void start(Class<? extends Activity> activityClass) {
        startProcess();
        DartExecutor.setDartSide(this);
        // the device's WebView provider, which WebView screens check for before they open
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
        controller = Robolectric.buildActivity(activityClass).setup();
        // the soft keyboard, while the app shows it, covers the display's lower half (the windows keep their size)
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        shadowOf(controller.get().getSystemService(InputMethodManager.class)).setSoftInputVisibilityHandler(shown -> {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? height / 2 : height);
            (opened != null ? opened : controller.get()).getWindow().getDecorView().requestLayout();
        });
        engine = ((FlutterFragmentActivity) controller.get()).getFlutterEngine();
        settle(WAIT_MS, false);
    }

    /** The activity the console started (for native callers the Dart side has no route to). */
    public Activity activity() {
        return controller.get();
    }

    /**
     * Starts the app's process as Android does: the manifest's Application is made, its content
     * providers are created, then its onCreate runs. Where the Application was made already (a
     * test runner's eager one), it is left as it is.
     */
    static void startProcess() {
        if (RuntimeEnvironment.application != null) {
            return;
        }
        ApplicationLifecycleCallback providersFirst = (app, stage) -> {
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                // the process bears the package's name, as on Android (WorkManager works in that process only)
                if (TextUtils.isEmpty(app.getApplicationInfo().processName)) {
                    app.getApplicationInfo().processName = app.getPackageName();
                }
                if (TextUtils.isEmpty(Application.getProcessName())) {
                    ShadowApplication.setProcessName(app.getPackageName());
                }
                startProviders(app);
            }
        };
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(providersFirst);
        try {
            RuntimeEnvironment.getApplication();
        } finally {
            ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(providersFirst);
        }
    }

    /**
     * Creates the manifest's content providers, highest initOrder first; of providers sharing an
     * authority, the first answers, as on Android.
     */
    private static void startProviders(Application app) {
        // a new process: the WorkManager and FirebaseApp of an earlier start in this JVM go
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        FirebaseApp.clearInstancesForTest();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            List<ProviderInfo> ordered = new ArrayList<>(Arrays.asList(providers == null ? new ProviderInfo[0] : providers));
            ordered.sort((a, b) -> Integer.compare(b.initOrder, a.initOrder));
            Set<String> published = new HashSet<>();
            for (ProviderInfo provider : ordered) {
                if (published.add(provider.authority)) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                            .create(provider);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("A provider of the manifest is not in the build", e);
        }
    }

    public void run(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            }
            if (!line.isEmpty() && !line.startsWith("#")) {
                execute(line);
            }
        }
        DartExecutor.setDartSide(null);
    }

    /** Runs one line, then lets the main looper and background work run until things are quiet. */
    public void execute(String line) {
        String[] word = line.split("\\s+", 2);
        String rest = word.length > 1 ? word[1] : "";
        long wait = WAIT_MS;
        boolean full = false;
        try {
            switch (word[0]) {
                case "call": {
                    String[] part = rest.split("\\s+", 3);
                    callMethod(part[0], part[1], part.length > 2 ? json(part[2]) : null);
                    break;
                }
                case "listen":
                case "cancel": {
                    String[] part = rest.split("\\s+", 2);
                    callMethod(part[0], word[0], part.length > 1 ? json(part[1]) : null);
                    break;
                }
                case "send": {
                    String[] part = rest.split("\\s+", 2);
                    send(part[0], part.length > 1 ? json(part[1]) : null);
                    break;
                }
                case "answer": {
                    String[] part = rest.split("\\s+", 2);
                    if (part.length > 1) {
                        answers.put(part[0], new Object[] {json(part[1])});
                    } else {
                        answers.remove(part[0]);
                    }
                    break;
                }
                case "view": {
                    String[] part = rest.split("\\s+", 2);
                    createView(part[0], part.length > 1 ? json(part[1]) : null);
                    break;
                }
                case "broadcast": {
                    String[] part = rest.split("\\s+", 2);
                    Intent intent = new Intent(part[0]);
                    putExtras(intent, part.length > 1 ? json(part[1]) : null);
                    RuntimeEnvironment.getApplication().sendBroadcast(intent);
                    break;
                }
                case "result": {
                    String[] part = rest.split("\\s+", 2);
                    int code = part[0].equals("OK") ? Activity.RESULT_OK
                            : part[0].equals("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(part[0]);
                    Intent data = null;
                    if (part.length > 1) {
                        data = new Intent();
                        putExtras(data, json(part[1]));
                    }
                    if (lastStarted == null) {
                        throw new IllegalStateException("no activity was started");
                    }
                    shadowOf(controller.get()).receiveResult(lastStarted, code, data);
                    break;
                }
                case "grant":
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rest.split("\\s+"));
                    break;
                case "deny":
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(rest.split("\\s+"));
                    break;
                case "pause":
                    controller.pause();
                    break;
                case "connect": {
                    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
                    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    // the system found it reaches the internet (WorkManager's network constraint asks this)
                    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
                    break;
                }
                case "resume":
                    controller.resume();
                    break;
                case "stop":
                    controller.pause().stop();
                    break;
                case "touch": {
                    String[] part = rest.split("\\s+");
                    float x = Float.parseFloat(part[0]);
                    float y = Float.parseFloat(part[1]);
                    // the opened activity is in front, else the launcher
                    TapsKt.tapAt((opened != null ? opened : controller.get()).getWindow().getDecorView(), x, y);
                    break;
                }
                case "type": {
                    // typed into the focused field, as a keyboard does (the window's focus: Robolectric's
                    // Activity.getCurrentFocus answers only what a test set)
                    ((TextView) (opened != null ? opened : controller.get()).getWindow().getCurrentFocus()).append(rest);
                    break;
                }
                case "prefs": {
                    String[] part = rest.split("\\s+", 2);
                    savePreferences(part[0], (Map<?, ?>) json(part[1]));
                    break;
                }
                case "widget": {
                    String[] part = rest.split("\\s+");
                    placeWidget(part[0], Integer.parseInt(part[1]), Integer.parseInt(part[2]));
                    break;
                }
                case "click": {
                    String[] part = rest.split("\\s+", 2);
                    clickWidget(Integer.parseInt(part[0]), part[1]);
                    break;
                }
                case "open": {
                    // the last activity the app started comes up, as Android brings it up
                    if (lastStarted == null || lastStarted.getComponent() == null) {
                        throw new IllegalStateException("no activity of the app was started");
                    }
                    Class<? extends Activity> started = Class.forName(lastStarted.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    opened = Robolectric.buildActivity(started, lastStarted).setup().get();
                    print("opened " + started.getName());
                    break;
                }
                case "screen": {
                    Activity shown = opened != null ? opened : controller.get();
                    List<String> labels = new ArrayList<>();
                    for (View view : views(shown.getWindow().getDecorView())) {
                        if (view.isShown() && label(view) != null) {
                            labels.add(label(view));
                        }
                    }
                    print("screen " + shown.getClass().getName() + " " + toJson(labels));
                    break;
                }
                case "idle":
                    wait = rest.isEmpty() ? 0 : Long.parseLong(rest);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
                    full = true;
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + word[0]);
            }
        } catch (RuntimeException | ClassNotFoundException e) {
            print("fail " + e);
        }
        settle(wait, full);
    }

    private void callMethod(String channel, String method, Object arguments) {
        MethodCodec codec = methodCodec(channel);
        Pending call = expect(channel);
        engine.getDartExecutor().handleMessageFromDart(channel,
                encoder(codec).encodeMethodCall(new MethodCall(method, arguments)), reply -> {
                    if (reply == null) {
                        print("noreply " + channel);
                    } else {
                        try {
                            print("reply " + channel + " " + toJson(codec.decodeEnvelope(reply)));
                        } catch (FlutterException e) {
                            print("error " + channel + " " + e.code + " " + toJson(e.getMessage()) + " "
                                    + toJson(e.details));
                        }
                    }
                    call.done = true;
                });
    }

    @SuppressWarnings("unchecked")
    private void send(String channel, Object message) {
        MessageCodec<Object> codec = messageCodec(channel);
        Pending call = expect(channel);
        engine.getDartExecutor().handleMessageFromDart(channel, encode(codec, message), reply -> {
            print(reply == null ? "noreply " + channel : "reply " + channel + " " + toJson(codec.decodeMessage(reply)));
            call.done = true;
        });
    }

    private void createView(String type, Object arguments) {
        PlatformViewFactory factory = engine.getPlatformViewsController().getFactory(type);
        if (factory == null) {
            throw new IllegalStateException("no platform view factory for " + type);
        }
        int id = nextViewId++;
        PlatformView view = engine.getPlatformViewsController().createView(controller.get(), type, id,
                arguments == null ? null : encode(factory.getCreateArgsCodec(), arguments));
        if (view.getView() != null) {
            // on the screen, as Flutter shows it: a view that waits to be attached (the story block) starts
            controller.get().addContentView(view.getView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        print("view " + type + " " + id + " "
                + (view.getView() == null ? "null" : view.getView().getClass().getName()));
    }

    /** What native code sends: printed, and answered with the channel's answer (or no reply). */
    @Override
    public void onMessageFromNative(DartExecutor executor, String channel, ByteBuffer message,
            BinaryMessenger.BinaryReply reply) {
        DartExecutor.ChannelCodec registered = executor.getChannelCodec(channel);
        Object[] answer = answers.get(channel);
        ByteBuffer response = null;
        try {
            if (registered != null && registered.kind == DartExecutor.ChannelKind.EVENT) {
                MethodCodec codec = (MethodCodec) registered.codec;
                if (message == null) {
                    print("endofstream " + channel);
                } else {
                    try {
                        print("event " + channel + " " + toJson(codec.decodeEnvelope(message)));
                    } catch (FlutterException e) {
                        print("eventerror " + channel + " " + e.code + " " + toJson(e.getMessage()) + " "
                                + toJson(e.details));
                    }
                }
            } else if (registered != null && registered.kind == DartExecutor.ChannelKind.METHOD) {
                MethodCodec codec = (MethodCodec) registered.codec;
                MethodCall call = codec.decodeMethodCall(message);
                print("todart " + channel + " " + call.method + " " + toJson(call.arguments));
                response = answer == null ? null : encoder(codec).encodeSuccessEnvelope(answer[0]);
            } else {
                MessageCodec<Object> codec = messageCodec(executor, channel);
                print("todart " + channel + " " + toJson(codec.decodeMessage(message)));
                response = answer == null ? null : encode(codec, answer[0]);
            }
        } catch (RuntimeException e) {
            print("fail " + channel + " " + e);
        }
        reply.reply(response);
    }

    private MethodCodec methodCodec(String channel) {
        DartExecutor.ChannelCodec registered = engine.getDartExecutor().getChannelCodec(channel);
        return registered != null && registered.codec instanceof MethodCodec
                ? (MethodCodec) registered.codec : StandardMethodCodec.INSTANCE;
    }

    private MessageCodec<Object> messageCodec(String channel) {
        return messageCodec(engine.getDartExecutor(), channel);
    }

    @SuppressWarnings("unchecked")
    private static MessageCodec<Object> messageCodec(DartExecutor executor, String channel) {
        DartExecutor.ChannelCodec registered = executor.getChannelCodec(channel);
        return registered != null && registered.codec instanceof MessageCodec
                ? (MessageCodec<Object>) registered.codec : StandardMessageCodec.INSTANCE;
    }

    /**
     * The standard codecs, and Pigeon's subclasses of them, share one format: the console writes
     * it with its own subclass, which writes the custom values of the JSON.
     */
    private static MethodCodec encoder(MethodCodec codec) {
        return codec instanceof StandardMethodCodec ? CONSOLE_METHOD_CODEC : codec;
    }

    private static ByteBuffer encode(MessageCodec<Object> codec, Object value) {
        return codec instanceof StandardMessageCodec ? CONSOLE_CODEC.encodeMessage(value) : codec.encodeMessage(value);
    }

    private Pending expect(String channel) {
        Pending call = new Pending(channel);
        synchronized (pending) {
            pending.add(call);
        }
        return call;
    }

    /**
     * Runs the main looper until no reply is awaited and nothing was printed for a moment, or for
     * wait ms; with full, for all of wait ms. Then it names each call that has no reply yet.
     */
    private void settle(long wait, boolean full) {
        long start = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runScheduledJobs();
            printWidgets();
            printStarted();
            long now = System.currentTimeMillis();
            boolean waiting;
            synchronized (pending) {
                pending.removeIf(call -> call.done);
                waiting = !pending.isEmpty();
            }
            if (now - start >= wait || (!full && !waiting && now - Math.max(start, lastOutput) >= QUIET_MS)) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        synchronized (pending) {
            for (Pending call : pending) {
                if (!call.reported) {
                    call.reported = true;
                    print("pending " + call.channel);
                }
            }
        }
    }

    /** The work the app gave the job scheduler runs, as the system runs it (SMP's job service). */
    private static void runScheduledJobs() {
        try {
            SmpTestJobs.runJobs(RuntimeEnvironment.getApplication());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void savePreferences(String name, Map<?, ?> values) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                editor.putFloat(key, ((Double) value).floatValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value == null ? null : String.valueOf(value));
            }
        }
        editor.commit();
    }

    /**
     * Places a widget as a launcher does (binds a new id to the receiver, at the size given) and
     * sends it the update; then runs the clock until the widget is drawn (at most ten seconds).
     */
    private void placeWidget(String receiver, int width, int height) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, receiver);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        shadowOf(manager).addInstalledProvider(info);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        int id = widgets.size() + 1;
        manager.bindAppWidgetIdIfAllowed(id, provider);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, width);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
        manager.updateAppWidgetOptions(id, options);
        widgets.put(id, new ArrayList<>());
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        long end = System.currentTimeMillis() + 10_000;
        while (widgetLabels(id).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** A view's text, else its description, else null. */
    private static String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        CharSequence description = view.getContentDescription();
        return description == null || description.length() == 0 ? null : description.toString();
    }

    /** The texts and descriptions the widget's views show, in the order of the views. */
    private static List<String> widgetLabels(int id) {
        List<String> labels = new ArrayList<>();
        View root = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        if (root != null) {
            for (View view : views(root)) {
                String label = label(view);
                if (label != null) {
                    labels.add(label);
                }
            }
        }
        return labels;
    }

    /** A tap on the widget's first view with the label (on the view that takes its clicks). */
    private static void clickWidget(int id, String label) {
        View root = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        View view = root == null ? null
                : views(root).stream().filter(v -> label.equals(label(v))).findFirst().orElse(null);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalArgumentException("widget " + id + " shows no tappable " + label);
        }
        view.performClick();
    }

    private void printWidgets() {
        for (Map.Entry<Integer, List<String>> widget : widgets.entrySet()) {
            List<String> labels = widgetLabels(widget.getKey());
            if (!labels.equals(widget.getValue())) {
                widget.setValue(labels);
                print("widget " + widget.getKey() + " " + toJson(labels));
            }
        }
    }

    private void printStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedActivity()) != null) {
            lastStarted = intent;
            print("started " + intent.toUri(0));
        }
        while ((intent = app.getNextStartedService()) != null) {
            print("service " + intent.toUri(0));
        }
    }

    private synchronized void print(String line) {
        out.println(line);
        out.flush();
        lastOutput = System.currentTimeMillis();
    }

    private static void putExtras(Intent intent, Object extras) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) extras).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else {
                intent.putExtra(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    static Object json(String text) {
        return fromJson(JsonParser.parseString(text));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isString()) {
                return primitive.getAsString();
            }
            String number = primitive.getAsString();
            if (number.contains(".") || number.contains("e") || number.contains("E")) {
                return primitive.getAsDouble();
            }
            BigInteger value = new BigInteger(number);
            if (value.bitLength() < 32) {
                return value.intValue();
            }
            return value.bitLength() < 64 ? (Object) value.longValue() : value;
        } else if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.has("$type")) {
            return new PigeonValue(object.get("$type").getAsInt(), fromJson(object.get("fields")));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return map;
    }

    /** The value as JSON (Gson's view of a Pigeon object); its text when Gson cannot read it. */
    static String toJson(Object value) {
        try {
            return GSON.toJson(value);
        } catch (RuntimeException e) {
            return GSON.toJson(String.valueOf(value));
        }
    }

    private static final class Pending {
        final String channel;
        volatile boolean done;
        boolean reported;

        Pending(String channel) {
            this.channel = channel;
        }
    }

    /** A Pigeon custom value given in JSON: its type byte, then its fields. */
    static final class PigeonValue {
        final int type;
        final Object fields;

        PigeonValue(int type, Object fields) {
            this.type = type;
            this.fields = fields;
        }
    }

    /** The standard codec, plus the custom values of the JSON. */
    static final class ConsoleCodec extends StandardMessageCodec {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof PigeonValue) {
                stream.write(((PigeonValue) value).type);
                writeValue(stream, ((PigeonValue) value).fields);
            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
