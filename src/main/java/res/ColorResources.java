package res;

import com.samsung.ecomm.R;

/**
 * The colours the core SDK's notifications use.
 */
public final class ColorResources {

    public static final int NOTIFICATION_COLOR = R.color.core_notification_color;

    private ColorResources() {
    }
}
