// Stand-in for Unity's player view (com.unity3d.player.UnityPlayer), the engine that renders the AR
// scene; not served by any registry. It draws nothing: it keeps its lifecycle state and the
// messages sent to the scene's objects, which a real player would hand to its scripts.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    private final Bundle settings = new Bundle();
    private boolean running;
    private boolean quit;

    public UnityPlayer(Context context) {
        super(context);
    }

    /** Queues a message for the method of a scene object; kept as "object.method(argument)". */
    public static void UnitySendMessage(String gameObject, String method, String argument) {
        SENT.add(gameObject + "." + method + "(" + argument + ")");
    }

    /** The messages sent to the scene so far, oldest first. */
    public static List<String> sentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public Bundle getSettings() {
        return settings;
    }

    public void init(int glesMode, boolean trueColor8888) {
        settings.putInt("gles_mode", glesMode);
    }

    public void start() {
        running = !quit;
    }

    public void resume() {
        running = !quit;
    }

    public void pause() {
        running = false;
    }

    public void stop() {
        running = false;
    }

    public void quit() {
        running = false;
        quit = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(KeyEvent event) {
        return running;
    }

    public boolean injectEvent(MotionEvent event) {
        return running;
    }
}
