package com.renvivel.common.logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread formatter of the time written on each log line.
 */
final class TimeFormatLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
