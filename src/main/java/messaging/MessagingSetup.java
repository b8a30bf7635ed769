package messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Sets the app's messaging (Firebase Cloud Messaging) up: the Firebase app its pushes come through.
 */
public class MessagingSetup {

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
