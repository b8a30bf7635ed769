package res;

import com.samsung.ecomm.R;

/**
 * The app resources the core SDK's notification code names: the id of the notification channel
 * its pushes are shown in.
 */
public final class AppResources {

    public static final int NOTIFICATION_CHANNEL_ID = R.string.default_channel_id;

    private AppResources() {
    }
}
