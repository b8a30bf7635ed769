/*
 * Response event typed to carry a KryptonReviewContainer of reviews, built from its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonReviewContainer;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonGetReviewForProductResponseEvent extends KryptonResponseEvent<KryptonReviewContainer> {

    public KryptonGetReviewForProductResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
