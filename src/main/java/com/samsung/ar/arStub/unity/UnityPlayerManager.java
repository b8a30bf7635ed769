/*
 * Keeps one process-wide UnityPlayer behind a lazily created singleton. getInstance builds the
 * player on its first call with the given context, and later calls ignore their context argument.
 * resetUnityPlayer quits the player and clears both the player and the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.samsung.ar.arStub.unity;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerManager {

    public static UnityPlayerManager INSTANCE;

    private static final String TAG = "UnityPlayerManager";

    public static UnityPlayerManager getInstance(Context ctx) {
        if (INSTANCE == null) {
            INSTANCE = new UnityPlayerManager(ctx);
        }

        return INSTANCE;
    }

    private UnityPlayer unityPlayer = null;

    private UnityPlayerManager(
            Context context) {
        unityPlayer = new UnityPlayer(context);
        // The GLES mode comes from the player's own settings and falls back to 1 when no gles_mode
        // entry exists.
        int glesMode = unityPlayer.getSettings().getInt("gles_mode", 1);
        boolean trueColor8888 = false;
        unityPlayer
                .init(glesMode,
                        trueColor8888);
    }

    public UnityPlayer getUnityPlayer() throws ExceptionInInitializerError {
        if (unityPlayer == null) {
            throw new ExceptionInInitializerError("Unity Player Not Initialized");
        }

        return unityPlayer;
    }

    public void resetUnityPlayer() {
        if (unityPlayer != null) {
            unityPlayer.quit();
        }
        unityPlayer = null;
        INSTANCE = null;
    }

}
