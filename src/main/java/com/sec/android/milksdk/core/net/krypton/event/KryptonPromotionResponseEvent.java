/*
 * Response event typed to carry a KryptonPromotion, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonPromotion;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonPromotionResponseEvent extends KryptonResponseEvent<KryptonPromotion> {

    public KryptonPromotionResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
