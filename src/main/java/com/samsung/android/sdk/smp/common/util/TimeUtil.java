/*
 * Converts times of day and timestamps between UTC and the device's default time zone, and tests
 * whether a time falls inside a daily window that may cross midnight. Time holds an hour and
 * minute, and TimeRange pairs two of them. Every zone shift uses the offset in force at the moment
 * of the call, so daylight-saving changes between now and the target time are not reflected.
 */
package com.samsung.android.sdk.smp.common.util;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeUtil {
    /**
     * Immutable hour and minute; a negative hour makes isTimeInBetween reject the window.
     */
    public static final class Time {
        public final int mHour;
        public final int mMin;

        public Time(int hour, int min) {
            mHour = hour;
            mMin = min;
        }

        @Override
        public String toString() {
            return timeToString(mHour, mMin);
        }
    }

    public static final class TimeRange {
        public final Time mStartTime;
        public final Time mEndTime;

        public TimeRange(Time startTime, Time endTime) {
            mStartTime = startTime;
            mEndTime = endTime;
        }

        @Override
        public String toString() {
            return mStartTime.toString() + "-" + mEndTime.toString();
        }
    }

    /**
     * Subtracts the current default-zone offset, so for a zone at UTC+9 (offset 32,400,000 ms) a
     * local 09:00 value becomes 00:00 UTC.
     */
    public static long adjustLocalTimeToUtc0(long time) {
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());

        return time - offset;
    }

    public static String getString(long time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return calendar.getTime().toString();
        } catch (Error error) {
            return "" + time;
        } catch (Exception e) {
            return "" + time;
        }
    }

    public static boolean isTimeInBetween(Time startTime, Time endTime, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        return isTimeInBetween(startTime, endTime, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * The window includes its start and excludes its end. For 22:00 to 06:00, start is 1320 and
     * end is 360; 23:30 (1410) lies outside [360, 1320) and returns true, while 12:00 (720) lies
     * inside it and returns false. When start equals end, the else branch rejects every input, so
     * such a window matches nothing.
     */
    public static boolean isTimeInBetween(Time startTime, Time endTime, int hour, int min) {
        if (startTime.mHour < 0 || endTime.mHour < 0) {
            return false;
        }

        int startInMin = startTime.mHour * 60 + startTime.mMin;
        int endInMin = endTime.mHour * 60 + endTime.mMin;
        int inputInMin = hour * 60 + min;

        if (startInMin > endInMin) {
            // range wraps past midnight
            if (endInMin <= inputInMin && inputInMin < startInMin) {
                return false;
            }
        } else {
            if (startInMin > inputInMin || inputInMin >= endInMin) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only the minute is zero-padded, so (9, 5) gives "9:05" and (14, 30) gives "14:30".
     */
    public static String timeToString(int hour, int min) {
        String time = "";
        time = time + hour + ":";
        if (min < 10) {
            time = time + "0";
        }

        time = time + min;
        return time;
    }

    public static Time adjustUtc0ToLocalTime(Time utcTime) {
        long timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        SmpLog.i("TimeUtil", "timezone offset : " + (timeZoneOffset / 60000) + "(min)");

        return shiftTime(utcTime, timeZoneOffset);
    }

    /**
     * The hour and minute are set on today's date, the offset is added and the hour and minute are
     * read back, so results wrap past midnight: 20:00 shifted by +9 hours gives 5:00.
     */
    public static Time shiftTime(Time utcTime, long timezoneInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, utcTime.mHour);
        calendar.set(Calendar.MINUTE, utcTime.mMin);

        long timeInMillis = calendar.getTimeInMillis() + timezoneInMillis;
        calendar.setTimeInMillis(timeInMillis);

        return new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
