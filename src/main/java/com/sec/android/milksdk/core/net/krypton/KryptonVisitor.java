/*
 * Runs each krypton request's matching KryptonApi call synchronously inside the component's
 * handleEvent. Most requests go through answer: call runs the request against the current API, or
 * fakes a not-initialized error when there is none, and records the error in mLastError; post then
 * sends the response with the request's tag. The component reads and clears that error right after
 * dispatch. The catalog search uses its own API but records its error the same way. The catalog
 * and pricing syncs post no response event. They post a SyncCompleteEvent once the fetch returns,
 * and a second one only if storing succeeded. The instore request stores the current store's entry
 * in InstoreUtil.
 */
package com.sec.android.milksdk.core.net.krypton;

import com.samsung.ecomm.api.krypton.InstoreResponse;
import com.samsung.ecomm.api.krypton.KryptonApi;
import com.samsung.ecomm.api.krypton.KryptonCatalogSearchApi;
import com.samsung.ecomm.api.krypton.event.KryptonCatalogSearchResponse;
import com.samsung.ecomm.api.krypton.event.KryptonError;
import com.samsung.ecomm.api.krypton.event.KryptonResponse;
import com.samsung.ecomm.api.krypton.model.KryptonCatalog;
import com.samsung.ecomm.api.krypton.model.KryptonPricing;
import com.sec.android.milksdk.core.Mediators.StoreMediator;
import com.sec.android.milksdk.core.db.helpers.HelperCatalogPriceDAO;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogHolidayDealsRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogHolidayDealsResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSearchRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSearchResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonCatalogSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonEppAttInvokeApiRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonEppAttInvokeApiResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetAPIVersionRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetAPIVersionResultEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetCompanyInfoResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetProductsByCreditLineRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetProductsByCreditLineResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetReviewForProductRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonGetReviewForProductResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInstoreConfigRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInviteFriendRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInviteFriendResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPricingSyncRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonProductDetailsRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonProductDetailsResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonRegisterEppUserResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonReportStatsdRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonReportStatsdResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResetCodeRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResetCodeResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonTaxonomyRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonTaxonomyResponseEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonUnInviteFriendRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonUnInviteFriendResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;
import com.sec.android.milksdk.core.platform.BaseComponent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.BaseRequestEvent;
import com.sec.android.milksdk.core.platform.EventProcessor;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.InstoreUtil;

import java.util.List;

import config.ConfigStore;
import syncevent.SyncCompleteEvent;
import util.StringUtils2;

/**
 * Answers the krypton requests through KryptonApi's matching call, on the component's thread:
 * each response carries its request's transaction id and tag, and the server's error when the
 * call failed. The catalog and pricing syncs store what they fetch and report their completion
 * (first fetched, then stored); the instore configuration is kept in InstoreUtil.
 */
public class KryptonVisitor extends BusVisitor {

    /** A call on the krypton API. */
    private interface ApiCall<T> {
        /**
         * One API call taken as a lambda, so call can add the null-API check and the error
         * recording around every request.
         */
        KryptonResponse<T> on(KryptonApi api);
    }

    /**
     * Volatile because setApis may run on a different thread than the visits; each visit reads the
     * field once into a local.
     */
    private volatile KryptonApi mApi;
    private volatile KryptonCatalogSearchApi mSearchApi;
    /**
     * Holds one error at a time; each call overwrites it, including with null on success, until
     * takeLastError reads it.
     */
    private KryptonError mLastError;

    public KryptonVisitor(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    @Override
    protected String getNetworkCategory() {
        return "Krypton";
    }

    /** Points the visitor at the APIs (null before they could be built). */
    void setApis(KryptonApi api, KryptonCatalogSearchApi searchApi) {
        mApi = api;
        mSearchApi = searchApi;
    }

    /** the error of the last call answered, cleared by the reading */
    KryptonError takeLastError() {
        // Clearing on read keeps the next request from inheriting this error.
        KryptonError error = mLastError;
        mLastError = null;
        return error;
    }

    private static String version(String key) {
        String version = ConfigStore.getInstance().getString(key, null);
        // A missing or empty setting falls back to KryptonApi.API_VERSION_2.
        return StringUtils2.isNullOrEmpty(version) ? KryptonApi.API_VERSION_2 : version;
    }

    private static String country() {
        // May be null when the configuration has no country; the value is passed to the API as is.
        return ConfigStore.getInstance().getString("country", null);
    }

    private <T> KryptonResponse<T> call(ApiCall<T> call) {
        // Read once, so a concurrent setApis cannot swap the API between the null check and the
        // call.
        KryptonApi api = mApi;
        KryptonResponse<T> response;
        if (api == null) {
            // Without an API, a response is built with only an error set, so callers get a
            // response object either way.
            response = new KryptonResponse<>();
            response.error = new KryptonError(KryptonError.ERROR_CODE.KRYPTON_API_NOT_INITIALIZED_CODE, "krypton API not initialized");
        } else {
            response = call.on(api);
        }
        // Set on success too, where it stores the response's (null) error and clears any earlier
        // one.
        mLastError = response.error;
        return response;
    }

    private <T> void answer(BaseRequestEvent request, KryptonResponseEvent<T> event, ApiCall<T> call) {
        // The response event is posted even when the call failed; receivers check its
        // response.error.
        event.response = call(call);
        post(request, event);
    }

    private void post(BaseEvent request, BaseEvent response) {
        // A tag the response already carries is kept; only an untagged response takes the
        // request's tag.
        if (response.getTag() == null) {
            response.setTag(request.getTag());
        }
        mEventProcessor.postResponse(response);
    }

    public void visit(final KryptonCatalogRequestEvent request) {
        // Uses the request's site id; the catalog sync below sends null there instead.
        answer(request, new KryptonCatalogResponseEvent(request), api -> api.getCatalog(
                version("catalog_api_version_prefix"), null, AppVersionUtil.getModel(), request.siteId, country(), null, null));
    }

    public void visit(final KryptonPricingRequestEvent request) {
        answer(request, new KryptonPricingResponseEvent(request), api -> api.getPricing(
                version("pricing_api_version_prefix"), request.siteId, null, country(), request.segmentId));
    }

    public void visit(final KryptonTaxonomyRequestEvent request) {
        answer(request, new KryptonTaxonomyResponseEvent(request), api -> api.getTaxonomy(
                version("catalog_api_version_prefix"), null, request.siteId, null, null));
    }

    public void visit(final KryptonCatalogHolidayDealsRequestEvent request) {
        answer(request, new KryptonCatalogHolidayDealsResponseEvent(request), api -> api.getHolidayDeals(
                version("holiday_api_version_prefix"), null, AppVersionUtil.getModel(), country(), null));
    }

    public void visit(final KryptonPromotionRequestEvent request) {
        // The carrier is sent as null when no app context is available.
        answer(request, new KryptonPromotionResponseEvent(request), api -> api.getPromotion(
                null, AppVersionUtil.getModel(), mAppContext == null ? null : AppVersionUtil.getCarrier(mAppContext),
                request.getSiteId()));
    }

    public void visit(final KryptonGetAPIVersionRequestEvent request) {
        answer(request, new KryptonGetAPIVersionResultEvent(request), api -> api.getAPIVersion(request.siteId));
    }

    public void visit(final KryptonGetCompanyInfoRequestEvent request) {
        answer(request, new KryptonGetCompanyInfoResponseEvent(request), api -> api.getCompanyInfo(request.input));
    }

    public void visit(final KryptonRegisterEppUserRequestEvent request) {
        answer(request, new KryptonRegisterEppUserResponseEvent(request), api -> api.registerEppUser(request.input));
    }

    public void visit(final KryptonInviteFriendRequestEvent request) {
        answer(request, new KryptonInviteFriendResponseEvent(request), api -> api.requestInviteFriend(request.input));
    }

    public void visit(final KryptonUnInviteFriendRequestEvent request) {
        answer(request, new KryptonUnInviteFriendResponseEvent(request), api -> api.requestUnInviteFriend(request.input));
    }

    public void visit(final KryptonResetCodeRequestEvent request) {
        answer(request, new KryptonResetCodeResponseEvent(request), api -> api.requestResetCode(request.input));
    }

    public void visit(final KryptonEppAttInvokeApiRequestEvent request) {
        answer(request, new KryptonEppAttInvokeApiResponseEvent(request),
                api -> api.invokeAttApi(request.postUrl, request.headers, request.body));
    }

    public void visit(final KryptonGetProductsByCreditLineRequestEvent request) {
        answer(request, new KryptonGetProductsByCreditLineResponseEvent(request),
                api -> api.getProductsByCreditLine(request.creditBalance, request.category));
    }

    public void visit(final KryptonGetReviewForProductRequestEvent request) {
        answer(request, new KryptonGetReviewForProductResponseEvent(request),
                api -> api.getReviewsForProduct(request.productId, request.sort, request.offset, request.limit));
    }

    public void visit(final KryptonReportStatsdRequestEvent request) {
        answer(request, new KryptonReportStatsdResponseEvent(request), api -> api.postReportStatsd(request.getReports()));
    }

    public void visit(final KryptonProductDetailsRequestEvent request) {
        // Same steps as answer: run the call, store the response, post it with the request's tag.
        KryptonProductDetailsResponseEvent event = new KryptonProductDetailsResponseEvent(request);
        event.response = call(api -> api.getProductDetails(version("product_details_api_version_prefix"),
                request.modelCode, null, request.postalCode));
        post(request, event);
    }

    public void visit(KryptonCatalogSearchRequestEvent request) {
        KryptonCatalogSearchResponseEvent event = new KryptonCatalogSearchResponseEvent(request);
        // Read once for the same reason as mApi in call; this API does not go through call, so the
        // error is recorded by hand below.
        KryptonCatalogSearchApi searchApi = mSearchApi;
        if (searchApi == null) {
            event.response = new KryptonCatalogSearchResponse();
            event.response.error = new KryptonError(KryptonError.ERROR_CODE.KRYPTON_API_NOT_INITIALIZED_CODE, "krypton API not initialized");
            mLastError = event.response.error;
        } else {
            event.response = searchApi.searchCatalog(request.searchText, version("search_api_version_prefix"),
                    StoreMediator.getStoreId(), BaseComponent.getAppId());
            // Recorded on both branches so the component's takeLastError reports search failures
            // like other requests.
            mLastError = event.response.error;
        }
        post(request, event);
    }

    /** Fetches the catalog, reports the sync done, stores the categories and reports them stored. */
    public void visit(KryptonCatalogSyncRequestEvent request) {
        // Fetches the whole catalog with no site id; the error is recorded by call, but no
        // response event is posted for this request.
        KryptonResponse<KryptonCatalog> response = call(api -> api.getCatalog(
                version("catalog_api_version_prefix"), null, AppVersionUtil.getModel(), null, country(), null, null));
        // This first event (false) is posted as soon as the fetch returns, whether or not it
        // succeeded.
        mEventProcessor.post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.CATALOG, request.getTransactionId(), false));
        // The second event (true) is posted only when products arrived and addProductToCategories
        // returned true, so listeners can tell a fetch from a stored result.
        if (response.result != null && response.result.products != null
                && HelperProductDAO.getInstance().addProductToCategories(response.result.products)) {
            mEventProcessor.post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.CATALOG, request.getTransactionId(), true));
        }
    }

    /** Fetches the prices, reports the sync done, stores the prices and reports them stored. */
    public void visit(final KryptonPricingSyncRequestEvent request) {
        // Fetches prices with no site id, only the request's segment.
        KryptonResponse<List<KryptonPricing>> response = call(api -> api.getPricing(
                version("pricing_api_version_prefix"), null, null, country(), request.segmentId));
        // Posted (false) once the fetch returns, whatever its outcome, like the catalog sync.
        mEventProcessor.post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.PRICING, request.getTransactionId(), false));
        // response.result is passed as is, including when the call failed; the true event depends
        // only on what addCatalogPrices returns.
        if (HelperCatalogPriceDAO.getInstance().addCatalogPrices(response.result)) {
            mEventProcessor.post(new SyncCompleteEvent(SyncCompleteEvent.SyncType.PRICING, request.getTransactionId(), true));
        }
    }

    /** Keeps the configuration of the store the device serves. */
    public void visit(KryptonInstoreConfigRequestEvent request) {
        // No response event is posted; the only outcome is the recorded error and the stored store
        // info.
        KryptonResponse<InstoreResponse> response = call(KryptonApi::getInstoreData);
        if (response.result != null && response.result.instoreInfoMap != null) {
            // Keeps only the entry for the current store id; when the map has none, Map.get yields
            // null and that null is what gets stored.
            InstoreUtil.setInstoreInfo(response.result.instoreInfoMap.get(StoreMediator.getStoreId()));
        }
    }
}
