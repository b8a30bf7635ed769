/*
 * Reacts to Firebase instance ID token refreshes by asking PushTokenRegistrar to refresh the push
 * registration.
 */
package com.sec.android.milksdk.core.messaging;

import com.google.firebase.iid.FirebaseInstanceIdService;

import push.PushTokenRegistrar;

public class EcommFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        PushTokenRegistrar.refreshRegistration();
    }

}
