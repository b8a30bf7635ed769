/*
 * Routes krypton request events to KryptonVisitor and logs a report for each one with the server's
 * error, if any. onInitialize creates the visitor and then builds the APIs; this order is required
 * because setApis writes into the visitor. The krypton base URL comes from the start-client
 * endpoint. The pricing, catalog, user profile and instore servers come from ConfigStore keys when
 * set, and otherwise fall back to that base. Each StartClientResponseEvent rebuilds the APIs from
 * the current settings and logs no report. When building fails, the visitor's APIs are nulled, and
 * each request is then answered with a not-initialized error.
 */
package com.sec.android.milksdk.core.net.krypton;

import com.samsung.ecomm.api.krypton.KryptonApi;
import com.samsung.ecomm.api.krypton.KryptonCatalogSearchApi;
import com.samsung.ecomm.api.krypton.KryptonStartClientEndPoint;
import com.sec.android.milksdk.core.net.NetworkComponent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogHolidayDealsRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSearchRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonEppAttInvokeApiRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetAPIVersionRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetProductsByCreditLineRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetReviewForProductRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInstoreConfigRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInviteFriendRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonProductDetailsRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonReportStatsdRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResetCodeRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonTaxonomyRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonUnInviteFriendRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.Arrays;
import java.util.List;

import config.ConfigStore;
import logging.Logger2;
import okhttp3.HttpUrl;
import reporting.EventReport;
import util.StringUtils2;

/**
 * Answers the krypton requests on the bus (through its visitor and the network library's
 * KryptonApi). The krypton server is the start-client endpoint; the catalog, pricing, user
 * profile and instore servers come from the start-client configuration when it names them, and
 * the APIs are built again on each start-client response.
 */
public class KryptonComponent extends NetworkComponent {

    private static final String LOG_TAG = "KryptonComponent";

    /**
     * Events the component subscribes to. Apart from StartClientResponseEvent, each class here has
     * a matching visit overload in KryptonVisitor, so a new request type needs an entry in both
     * places.
     */
    private static final List<Class<? extends BaseEvent>> KRYPTON_EVENT_CLASSES = Arrays.asList(
            StartClientResponseEvent.class,
            KryptonCatalogRequestEvent.class,
            KryptonPricingRequestEvent.class,
            KryptonTaxonomyRequestEvent.class,
            KryptonCatalogHolidayDealsRequestEvent.class,
            KryptonCatalogSyncRequestEvent.class,
            KryptonPricingSyncRequestEvent.class,
            KryptonPromotionRequestEvent.class,
            KryptonProductDetailsRequestEvent.class,
            KryptonCatalogSearchRequestEvent.class,
            KryptonGetAPIVersionRequestEvent.class,
            KryptonInstoreConfigRequestEvent.class,
            KryptonGetCompanyInfoRequestEvent.class,
            KryptonRegisterEppUserRequestEvent.class,
            KryptonInviteFriendRequestEvent.class,
            KryptonUnInviteFriendRequestEvent.class,
            KryptonResetCodeRequestEvent.class,
            KryptonEppAttInvokeApiRequestEvent.class,
            KryptonGetProductsByCreditLineRequestEvent.class,
            KryptonGetReviewForProductRequestEvent.class,
            KryptonReportStatsdRequestEvent.class);

    private KryptonVisitor mVisitor;

    public KryptonComponent() {
        super(LOG_TAG);
    }

    @Override
    protected String getNetworkCategory() {
        return "Krypton";
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return KRYPTON_EVENT_CLASSES;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        // No signals are registered, so handleSignal has nothing to handle.
        return null;
    }

    @Override
    protected void handleSignal(BaseEvent event) {
        // Ignore
    }

    @Override
    public boolean onInitialize() {
        // The visitor must exist before setApis runs, since setApis stores the built APIs in it.
        mVisitor = new KryptonVisitor(mEventProcessor);
        setApis();
        return true;
    }

    @Override
    protected EventReport handleEvent(BaseEvent event, EventReport report) {
        // A start-client response can change the endpoint and server settings, so the APIs are
        // rebuilt. Returning null means no report is logged for this event.
        if (event instanceof StartClientResponseEvent) {
            setApis();
            return null;
        }
        // dispatch runs the matching visit synchronously, so the error it records is still the
        // latest one when read on the next line.
        mVisitor.dispatch(event);
        // Reading the error clears it, so one request's failure is never reported against the next
        // request.
        handleReport(report, mVisitor.takeLastError());
        return report;
    }

    /** Builds the APIs for the servers the settings name; requests are refused while that fails. */
    private void setApis() {
        String krypton = KryptonStartClientEndPoint.getStartClientEndPoint();
        try {
            // The nulls fill two server slots that get no value from the configuration.
            mVisitor.setApis(new KryptonApi(krypton,
                    server("pricing_api_server", "pricing_api_port", krypton),
                    server("catalog_api_server", "catalog_api_port", krypton),
                    null,
                    server("user_profile_server", "user_profile_port", krypton),
                    server("instore_server", null, krypton),
                    null), new KryptonCatalogSearchApi());
        } catch (IllegalArgumentException e) {
            // Reached, for example, when HttpUrl rejects a configured host or port (such as port
            // 70000). Nulling both APIs makes every later request fail with a not-initialized
            // error instead of using stale servers.
            Logger2.e(LOG_TAG, "no krypton API for " + krypton, e);
            mVisitor.setApis(null, null);
        }
    }

    /**
     * The base URL of the server the configuration names: a URL as it is, a host with its port
     * (https for 443, http otherwise), or the fallback when it names none.
     */
    private static String server(String hostKey, String portKey, String fallback) {
        // A missing or empty setting means the service is served by the krypton endpoint itself.
        String host = ConfigStore.getInstance().getString(hostKey, null);
        if (StringUtils2.isNullOrEmpty(host)) {
            return fallback;
        }
        if (host.contains("://")) {
            return host.endsWith("/") ? host : host + "/";
        }
        // The instore server has no port key, so it always gets port -1 and plain http.
        int port = portKey == null ? -1 : ConfigStore.getInstance().getInt(portKey, -1);
        // Port 443 picks https; any other value, including -1 for unset, picks http.
        HttpUrl.Builder url = new HttpUrl.Builder().scheme(port == 443 ? "https" : "http").host(host);
        if (port > 0) {
            url.port(port);
        }
        return url.build().toString();
    }
}
