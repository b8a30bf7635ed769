/*
 * Response event whose payload type is KryptonCatalog, built from the KryptonRequestEvent it
 * answers.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonCatalog;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonCatalogHolidayDealsResponseEvent extends KryptonResponseEvent<KryptonCatalog> {
    public KryptonCatalogHolidayDealsResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
