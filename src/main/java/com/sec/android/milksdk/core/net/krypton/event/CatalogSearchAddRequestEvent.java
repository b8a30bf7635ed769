/*
 * Event carrying a product id, search term and time for a catalog search add.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

public class CatalogSearchAddRequestEvent extends BaseRequestEvent {
    public String producId;
    public String searchTerm;
    public long time;
}
