/*
 * An app-specific subclass of SmpFcmService that adds no behaviour of its own.
 */
package com.samsung.smp_flutter;

import com.samsung.android.sdk.smp.SmpFcmService;

public class ShopAppSMPFCMService extends SmpFcmService {
}
