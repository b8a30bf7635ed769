// Stand-in for ARCore's com.google.ar.core.ArCoreApk (the AR device service; no registry here
// serves com.google.ar:core): tells whether the device can run AR. A device counts as AR-capable
// when Google Play Services for AR (package com.google.ar.core) is installed on it.
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {
    private static final String SERVICES_PACKAGE = "com.google.ar.core";
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        if (context == null) {
            return Availability.UNKNOWN_ERROR;
        }
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
        }
    }

    public enum Availability {
        UNKNOWN_ERROR(false),
        UNKNOWN_CHECKING(false),
        UNKNOWN_TIMED_OUT(false),
        UNSUPPORTED_DEVICE_NOT_CAPABLE(false),
        SUPPORTED_NOT_INSTALLED(true),
        SUPPORTED_APK_TOO_OLD(true),
        SUPPORTED_INSTALLED(true);

        private final boolean supported;

        Availability(boolean supported) {
            this.supported = supported;
        }

        public boolean isSupported() {
            return supported;
        }

        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }
    }
}
