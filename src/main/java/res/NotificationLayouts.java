package res;

import com.samsung.ecomm.R;

/**
 * The layouts of a push notification that carries an image: collapsed (title and body) and
 * expanded (with the image and its caption).
 */
public final class NotificationLayouts {

    public static final int COLLAPSED = R.layout.core_notification_collapsed;
    public static final int EXPANDED = R.layout.core_notification_expanded;

    private NotificationLayouts() {
    }
}
