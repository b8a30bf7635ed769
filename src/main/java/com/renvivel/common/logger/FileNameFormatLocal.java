package com.renvivel.common.logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread formatter of the date that names a log file.
 */
final class FileNameFormatLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    }
}
