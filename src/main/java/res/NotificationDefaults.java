package res;

import com.samsung.ecomm.R;

/**
 * The icon the core SDK's notifications show in the status bar.
 */
public final class NotificationDefaults {

    public static final int SMALL_ICON = R.drawable.core_notification_small_icon;

    private NotificationDefaults() {
    }
}
