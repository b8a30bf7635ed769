/*
 * Shared marketing timing values in milliseconds, default hour pairs, and tables of resource keys
 * indexed by popup or notification type.
 */
package com.samsung.android.sdk.smp.common.constants;

import java.util.Arrays;
import java.util.List;

public final class MarketingConstants {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on these shared defaults throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> DEFAULT_TIME_MIN = Arrays.asList(0, 0);

    /**
     * default DND
     */
    public static final List<Integer> DEFAULT_DO_NOT_DISTURB_TIME = Arrays.asList(21, 8);

    /**
     * period to keep marketing data
     */
    public static final long MARKETING_SAVE_TIME_MILLIS = 604800000;            //7days

    public static final long REQUEST_RESOURCE_DELAY_MILLIS = 1800000;           //30min

    /**
     * marketing display retry delay.
     */
    public static final long DISPLAY_RETRY_DELAY_MILLIS = 1800000;              //30min

    /**
     * time delay to upload marketing feedback (external).
     */
    public static final long UPLOAD_EXTERNAL_FEEDBACK_FIRST_DELAY_MILLIS = 3600000;           //60min
    /**
     * 86400000 ms is 24 hours, the second upload delay after the 60-minute first one.
     */
    public static final long UPLOAD_EXTERNAL_FEEDBACK_SECOND_DELAY_MILLIS = 86400000;
    public static final long INITIAL_CHECK_NOTIFICATION_CLEARED_DELAY_MILLIS = 21600000;     //6hours
    public static final long CHECK_NOTIFICATION_CLEARED_DELAY_MILLIS = 86400000;   //1day

    /**
     * Both cases are listed so an exact string match accepts either form; mixed case such as Jpg
     * matches neither.
     */
    public static final String[] IMAGE_FILE_EXTENSIONS = {"jpg", "png", "bmp", "JPG", "PNG", "BMP"};

    public static final class PopupConst {

        /**
         * TXT_RES and IMG_RES are parallel by index: row 1 has no text keys and only the popupmain
         * image, and row 3 has only the web key.
         */
        public static final String[][] TXT_RES = {{"body"}, new String[0], {"body"}, {"web"}};
        public static final String[][] IMG_RES = {new String[0], {"popupmain"}, {"popupmain"}, new String[0]};
    }

    public static final class NotificationConst {

        /**
         * Folded tables have three rows and expanded tables five, so a type index valid for one
         * may be out of range for the other; an empty row means no keys.
         */
        public static final String[][] FOLDED_TXT_RES = {{"contentTitle", "contentText", "subContentText"},
                new String[0],
                new String[0]};
        public static final String[][] EXPANDED_TXT_RES = {new String[0],
                {"contentTitle", "contentText"},
                {"contentTitle", "contentText"},
                {"contentTitle", "contentText"},
                new String[0]};

        public static final String[][] FOLDED_IMG_RES = {{"smallIcon", "largeIcon"},
                {"banner"},
                {"flip_f"}};
        public static final String[][] EXPANDED_IMG_RES = {new String[0],
                {"smallIcon", "largeIcon", "bigPicture"},
                {"smallIcon", "largeIcon", "bigPicture"},
                {"smallIcon", "largeIcon"},
                {"flip_e"}};
    }
}
