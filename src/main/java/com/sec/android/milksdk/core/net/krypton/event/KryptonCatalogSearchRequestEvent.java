/*
 * Catalog search request holding the search text. It extends BaseRequestEvent directly, not
 * KryptonRequestEvent.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class KryptonCatalogSearchRequestEvent extends BaseRequestEvent {
    public String searchText;

    public KryptonCatalogSearchRequestEvent(String txt) {
        super();
        searchText = txt;
    }
}
