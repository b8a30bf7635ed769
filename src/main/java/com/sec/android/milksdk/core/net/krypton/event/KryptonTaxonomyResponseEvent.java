/*
 * Krypton reply whose typed body is a catalog. The base class handles matching it to its request.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonCatalog;

public class KryptonTaxonomyResponseEvent extends KryptonResponseEvent<KryptonCatalog> {

    public KryptonTaxonomyResponseEvent(KryptonRequestEvent kryptonRequestEvent) {
        super(kryptonRequestEvent);
    }

}
