package sync;

import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogHolidayDealsRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.platform.BaseRequestEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import util.PreferenceStore;

/**
 * Asks the SDK (on its bus) for the catalog and pricing syncs; each request's transaction id
 * comes back in the SyncCompleteEvent of its sync.
 */
public class KryptonSyncManager {

    /** the preference under which the last catalog sync time is kept */
    public static final String KEY_LAST_CATALOG_SYNC = "com.samsung.ecomm.sync.KEY_LAST_CATALOG_SYNC";
    public static final String KEY_LAST_PRICING_SYNC = "com.samsung.ecomm.sync.KEY_LAST_PRICING_SYNC";

    /** Forgets when the syncs last ran, so the next ones fetch everything. */
    public static void clearSyncData() {
        PreferenceStore.remove(KEY_LAST_CATALOG_SYNC);
        PreferenceStore.remove(KEY_LAST_PRICING_SYNC);
    }

    /** @return the transaction id of the catalog sync request */
    public static Long requestCatalogSync() {
        return post(new KryptonCatalogSyncRequestEvent());
    }

    /** @return the transaction id of the pricing sync request */
    public static Long requestPricingSync() {
        return post(new KryptonPricingSyncRequestEvent());
    }

    /** Asks for the catalog data that follows the catalog's sync: the holiday deals. */
    public static void startSecondarySync() {
        post(new KryptonCatalogHolidayDealsRequestEvent());
    }

    private static Long post(BaseRequestEvent request) {
        EventBusHolder.getInstance().getBus().post(request);
        return request.getTransactionId();
    }
}
