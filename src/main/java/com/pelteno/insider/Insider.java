/*
 * Holds the single process-wide instance, which forwards init, the Insider ID and the ID listener
 * to its InsiderCore and keeps the current user; an exception thrown during init is logged, not
 * rethrown.
 */
package com.pelteno.insider;

import android.app.Application;
import android.util.Log;

/** The SDK's entry point. Nothing proceeds before init or while the server has frozen the SDK. */
public final class Insider {
    public static final Insider Instance = new Insider();

    public final InsiderCore insiderCore = new InsiderCore();
    private final InsiderUser currentUser = new InsiderUser();

    private Insider() {
    }

    public void init(Application application, String partnerName) {
        try {
            insiderCore.init(application, partnerName);
        } catch (Exception e) {
            putException(e);
        }
    }

    /**
     * False before init has set a context, and also after a session-start answer carried
     * sdk_frozen true.
     */
    public boolean shouldProceed() {
        return insiderCore.isInitialized() && !isSdkFrozen();
    }

    public boolean isSdkFrozen() {
        return insiderCore.isFrozen();
    }

    /**
     * Logs under the tag Insider with the stack trace; the exception goes no further.
     */
    public void putException(Exception e) {
        Log.e("Insider", "Insider SDK exception", e);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public String getInsiderID() {
        return insiderCore.getInsiderID();
    }

    public void setInsiderIDListener(InsiderIDListener listener) {
        insiderCore.setInsiderIDListener(listener);
    }
}
