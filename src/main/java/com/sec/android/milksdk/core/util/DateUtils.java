package com.sec.android.milksdk.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app's screens show them.
 */
public class DateUtils {

    /** the day and date of the time (milliseconds since the epoch), e.g. "Wednesday, Dec 16, 2026" */
    public static String getDateWithDayStr(long time) {
        return new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault()).format(new Date(time));
    }
}
