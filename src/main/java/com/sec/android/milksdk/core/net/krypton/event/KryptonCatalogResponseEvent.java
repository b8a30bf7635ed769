/*
 * Response to a catalog request, typed to carry a KryptonCatalog.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonCatalog;

public class KryptonCatalogResponseEvent extends KryptonResponseEvent<KryptonCatalog> {
    public KryptonCatalogResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
