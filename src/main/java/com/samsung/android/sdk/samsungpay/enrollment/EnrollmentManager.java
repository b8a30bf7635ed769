/*
 * Holds the enrollment state that EnrollmentConnection and EnrollmentCallback write: the service
 * proxy, session key, pid, callback stub and event handler. The handler turns message codes 100,
 * 101 and 102 into failure, ready and registered listener calls. Listeners are held through weak
 * references, so an event is dropped when its listener has been collected or was never set.
 */
package com.samsung.android.sdk.samsungpay.enrollment;

import android.os.Handler;
import android.os.Message;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class EnrollmentManager {
    EnrollEventHandler mEnrollEventHandler;
    String mPid;
    String mSessionKey;
    ISEnrollmentCallback.Stub mSpayCallback;
    /**
     * Null until the service connects and again after it disconnects.
     */
    ISEnrollmentManager mService;

    public interface CardRegistrationListener {
        void onRegistered();
    }

    public interface StatusListener {
        void onFailed(int i, String str);

        void onReady(JSONObject jSONObject);
    }

    static class EnrollEventHandler extends Handler {
        /**
         * Weak references keep the handler from holding listeners alive; callers must keep their
         * own strong reference to keep receiving events.
         */
        private WeakReference mWeakCardRegistrationListener;
        private WeakReference mWeakStatusListener;

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            // Listeners are resolved once per message; a null reference field or a cleared
            // reference gives null and the event is ignored.
            CardRegistrationListener cardListener = this.mWeakCardRegistrationListener != null ? (CardRegistrationListener) this.mWeakCardRegistrationListener.get() : null;
            StatusListener statusListener = this.mWeakStatusListener != null ? (StatusListener) this.mWeakStatusListener.get() : null;
            switch (msg.what) {
                case 100:
                    if (statusListener != null) {
                        statusListener.onFailed(msg.arg1, (String) msg.obj);
                        return;
                    }
                    return;
                case 101:
                    if (statusListener != null) {
                        try {
                            // The message carries the raw config string; if it is not valid JSON
                            // the error is printed and onReady is not called.
                            statusListener.onReady(new JSONObject((String) msg.obj));
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                case 102:
                    if (cardListener != null) {
                        cardListener.onRegistered();
                        return;
                    }
                    return;
                // Unknown codes are ignored.
                default:
                    return;
            }
        }
    }
}
