/*
 * Shared credentials for PrizeLogic calls. The secret is decoded once from two byte parts when the
 * interface is initialized.
 */
package com.sec.android.milksdk.core.net.prizelogic;

import cipher.ByteCipher;

public interface PromotionConstants {
    String partnerId = "PARTNER_ID_PLACEHOLDER";

    // Secret key parts (placeholder values)
    byte[] sA = new byte[] { };
    byte[] sB = new byte[] { };

    String secret = new String( ByteCipher.decode( sA, sB ) );
}
