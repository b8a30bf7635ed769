/*
 * Immutable logging settings: logcat and the file logger each have an on flag and a level, and the
 * file logger also has a folder. The mutable Builder collects these values, and build copies them
 * into a new instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.google.common.base.MoreObjects;

import java.io.File;
import java.util.Objects;

@Keep
@KeepPublicClassMembers
public final class DebugMode {

    public static Builder builder() {
        return new Builder();
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        public boolean isLogcatEnabled;
        public int logcatLevel;
        public boolean isFileLoggerEnabled;
        public File fileLoggerFolder;
        public int fileLoggerLevel;

        public final Builder enableLogcat(int level) {
            isLogcatEnabled = true;
            logcatLevel = level;
            return this;
        }

        /**
         * Only clears the flag; the last logcat level stays in the builder and is still copied by
         * build.
         */
        public final Builder disableLogcat() {
            isLogcatEnabled = false;
            return this;
        }

        /**
         * A null folder throws before any field changes, so the builder stays as it was.
         */
        public final Builder enableFileLogger(File logFolder, int level) {
            Objects.requireNonNull(logFolder, "logFolder can't be null");

            isFileLoggerEnabled = true;
            fileLoggerFolder = logFolder;
            fileLoggerLevel = level;
            return this;
        }

        public final Builder disabledFileLogger() {
            isFileLoggerEnabled = false;
            return this;
        }


        /**
         * Each call snapshots the current builder fields, so one builder can yield several
         * DebugMode objects, and later changes don't reach earlier ones.
         */
        public final DebugMode build() {
            return new DebugMode(this);
        }
    }

    /**
     * Copies without checks; fileLoggerFolder is null when enableFileLogger was never called.
     */
    public DebugMode(Builder builder) {
        isLogcatEnabled = builder.isLogcatEnabled;
        logcatLevel = builder.logcatLevel;
        isFileLoggerEnabled = builder.isFileLoggerEnabled;
        fileLoggerFolder = builder.fileLoggerFolder;
        fileLoggerLevel = builder.fileLoggerLevel;
    }

    public final boolean isLogcatEnabled;
    public final int logcatLevel;

    public final boolean isFileLoggerEnabled;
    public final File fileLoggerFolder;
    public final int fileLoggerLevel;


    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("DebugMode");
        helper.add("isLogcatEnabled",     isLogcatEnabled);
        helper.add("logcatLevel",         String.valueOf(logcatLevel));
        helper.add("isFileLoggerEnabled", isFileLoggerEnabled);
        helper.add("fileLoggerFolder",    fileLoggerFolder);
        helper.add("fileLoggerLevel",     String.valueOf(fileLoggerLevel));
        return helper.toString();
    }
}
