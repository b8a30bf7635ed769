package com.samsung.oep.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /** True when both times fall on the same calendar day. */
    public static boolean isDaySame(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The time of a chat message: the hour for today, else the date. */
    public static String format4TextChat(long time) {
        String pattern = isDaySame(time, System.currentTimeMillis()) ? "h:mm a" : "MMM d, h:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
