/*
 * Maps a numeric network result code and detail text to a failed SmpResult whose bundle holds
 * error_code and error_message; every path passes false.
 */
package com.samsung.android.sdk.smp.common.network;

import android.os.Bundle;

import com.samsung.android.sdk.smp.SmpResult;

public final class NetworkErrorCodeParser {

    public static SmpResult parseErrorToSmpResult(final int resultCode, final String detailMessage) {
        final Bundle bundle = new Bundle();

        // Any code below 1000, negatives included, becomes SMP_0501 with the detail appended, e.g.
        // 500 with "timeout" gives "Internal server error - timeout"; a null detail shows as
        // "null".
        if (resultCode < 1000) {
            bundle.putString("error_code", "SMP_0501");
            final String message = "Internal server error - " + detailMessage;
            bundle.putString("error_message", message);

            return new SmpResult(bundle, false);
        }

        switch (resultCode) {
            case 1002:
            case 1003:
            case 1010:
                bundle.putString("error_code", "SMP_0301");
                bundle.putString("error_message", "Network is not available");
                break;
            case 1015:
                bundle.putString("error_code", "SMP_0502");
                bundle.putString("error_message", "Invalid server response");
                break;
            // Other codes of 1000 or more map to SMP_0401 and drop detailMessage.
            default:
                bundle.putString("error_code", "SMP_0401");
                bundle.putString("error_message", "Internal error");
                break;
        }

        return new SmpResult(bundle, false);
    }

}
