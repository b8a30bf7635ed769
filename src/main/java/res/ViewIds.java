/*
 * Gives the core SDK's notification code the resource ids of the title, body, image and image
 * caption views it fills in the push layouts.
 */
package res;

import com.samsung.ecomm.R;

/**
 * The views of the push notification layouts.
 */
public final class ViewIds {

    public static final int TITLE = R.id.core_notification_title;
    public static final int BODY = R.id.core_notification_body;
    public static final int IMAGE = R.id.core_notification_image;
    public static final int IMAGE_TEXT = R.id.core_notification_image_text;

    private ViewIds() {
    }
}
