/*
 * Wraps an Android Context to answer app and device queries: the app's version name from the
 * package manager and the network operator name from the telephony service. Each lookup catches
 * its own exceptions and returns a fallback value instead of throwing.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

final class DeviceInfo {
    private Context context;

    DeviceInfo(Context context) {
        this.context = context;
    }

    String getAppVersion() {
        // Stays 1.0 when the package lookup throws; that exception is swallowed without being
        // reported, unlike in getCarrierName.
        String version = "1.0";
        try {
            final PackageInfo pInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (pInfo != null) {
                version = pInfo.versionName;
            }
        } catch (Exception e) {
            // Do nothing
        }
        return version;
    }

    String getCarrierName() {
        // Stays empty when there is no telephony service, the operator name is null or empty, or
        // the lookup throws, in which case the failure goes to Insider.Instance.
        String carrierName = "";
        try {
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperatorName = manager != null ? manager.getNetworkOperatorName() : "";
            if (networkOperatorName != null && networkOperatorName.length() != 0) {
                carrierName = networkOperatorName;
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return carrierName;
    }

    Context getContext() {
        return context;
    }

    String getPackageName() {
        return context.getPackageName();
    }
}
