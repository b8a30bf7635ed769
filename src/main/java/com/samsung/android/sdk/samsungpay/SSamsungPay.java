/*
 * Reports the SDK version name, built from three fixed integers as "1.0.03".
 */
package com.samsung.android.sdk.samsungpay;

import com.samsung.android.sdk.SsdkInterface;

@Deprecated
public class SSamsungPay implements SsdkInterface {
    @Override
    public String getVersionName() {
        return String.format("%d.%d.%02d", Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(3));
    }

}
