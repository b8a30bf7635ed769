/*
 * Handles broadcasts by their action string. A package-replaced broadcast makes Smp.appUpdated
 * tell the SMP SDK the app was updated, and any SDK exception from that call is logged. Push
 * registration results, push token changes and SMP init results are only logged, and the log
 * states whether a token arrived rather than the token itself.
 */
package com.samsung.smp_flutter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.android.sdk.smp.Smp;
import com.samsung.android.sdk.smp.SmpException$IllegalStateException;
import com.samsung.android.sdk.smp.SmpException$NullArgumentException;

public class SmpEventReceiver extends BroadcastReceiver {

    private static final String TAG = "SmpEventReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: AndroidSMP: Event Receiver");

        // Calling equals on the constant avoids a NullPointerException when the intent has no
        // action; actions that match no branch are ignored.
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            try {
                Smp.appUpdated(context);
            } catch (SmpException$NullArgumentException | SmpException$IllegalStateException e) {
                Log.e("SmpEventReceiver", e.toString());
            }
        } else if ("com.samsung.android.sdk.smp.pushRegistrationResult".equals(intent.getAction())) {
            // A missing is_success extra defaults to false, so such a broadcast is logged as a
            // registration failure.
            boolean isSuccess = intent.getBooleanExtra("is_success", false);

            if (isSuccess) {

                // push registration success
                String pushType = intent.getStringExtra("push_type");
                String pushToken = intent.getStringExtra("push_token");

                Log.d(TAG, "push registration success");
                // Only whether the token is non-null is logged, so the token value stays out of
                // the log.
                Log.d(TAG, "push type : " + pushType + ", push token received : " + (pushToken != null));

            } else {
                // push registration fail
                String pushType = intent.getStringExtra("push_type");
                // Absent extras come back as null, and string concatenation prints them as "null".
                String errorCode = intent.getStringExtra("error_code");
                String errorMsg = intent.getStringExtra("error_message");

                Log.d(TAG, "push registration fail : " + pushType);
                Log.d(TAG, "error code : " + errorCode + ", error message : " + errorMsg);
            }

        } else if ("com.samsung.android.sdk.smp.pushTokenChanged".equals(intent.getAction())) {

            String pushType = intent.getStringExtra("push_type");
            String pushToken = intent.getStringExtra("push_token");

            Log.d(TAG, "token changed. type : " + pushType + ", token received : " + (pushToken != null));

        } else if ("com.samsung.android.sdk.smp.smpInitResult".equals(intent.getAction())) {

            // As above, a missing is_success extra is treated as an init failure.
            boolean isSuccess = intent.getBooleanExtra("is_success", false);

            if (isSuccess) {
                // smp init success
                Log.d(TAG, "smp init success");
            } else {
                // smp init fail
                String errorCode = intent.getStringExtra("error_code");
                String errorMsg = intent.getStringExtra("error_message");

                Log.d(TAG, "smp init fail");
                Log.d(TAG, "error code : " + errorCode + ", error message : " + errorMsg);
            }

        }
    }
}
