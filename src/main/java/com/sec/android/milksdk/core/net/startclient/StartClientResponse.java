/*
 * Carries one start-client call's outcome: the parsed configuration in result, an error in error.
 */
package com.sec.android.milksdk.core.net.startclient;

import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.sec.android.milksdk.core.net.startclient.model.StartClient;

public class StartClientResponse {
    public StartClient result;
    public KryptonError error;

}
