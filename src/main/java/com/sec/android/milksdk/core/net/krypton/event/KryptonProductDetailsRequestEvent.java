/*
 * Request for product details by model code and postal code. It extends BaseRequestEvent directly.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class KryptonProductDetailsRequestEvent extends BaseRequestEvent {
    public String modelCode;
    public String postalCode;
}
