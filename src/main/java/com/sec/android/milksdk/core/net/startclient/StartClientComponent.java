/*
 * Fetches the start-client configuration from the server and runs app mode switches, all driven by
 * events this component receives. A StartClientRequestEvent is posted at once, or held back until
 * onInitialize if no instance exists yet. On a new thread it calls the API, applies server time
 * and endpoint settings, posts the response, and may then request the in-store config. An accepted
 * AppModeSwitchRequest sets the new mode, clears local data and requests catalog and pricing
 * syncs, recording their transaction ids twice. Later SyncCompleteEvents clear those ids: the
 * plain ones lead to a result event, and the DB-updated ones lead to a completion event.
 */
package com.sec.android.milksdk.core.net.startclient;

import android.content.Intent;

import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.MediatorHelper;
import com.sec.android.milksdk.core.db.helpers.HelperBase;
import com.sec.android.milksdk.core.db.helpers.HelperProductDAO;
import com.sec.android.milksdk.core.models.AppMode;
import com.sec.android.milksdk.core.net.NetworkComponent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonInstoreConfigRequestEvent;
import com.sec.android.milksdk.core.net.promotion.event.PromotionNewItemCountClear;
import com.sec.android.milksdk.core.net.startclient.event.StartClientRequestEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.EventBusHolder;
import com.sec.android.milksdk.core.util.AppConstants;
import com.sec.android.milksdk.core.util.AppDataCleaner;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.InstoreUtil;

import syncevent.SyncCompleteEvent;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;
import util.PreferenceStore;
import debug.DebugLog;
import utils.TimingTracker;

import sync.KryptonSyncManager;

import util.TimeUtil;

import broadcast.BroadcastActions;
import content.ContentPaths;

import analytics.AnalyticsMediator;

import reporting.EventReport;

import appmode.AppModeSwitchRequest;
import appmode.AppModeSwitchResultEvent;
import appmode.AppModeSwitchCompleteEvent;

public class StartClientComponent extends NetworkComponent {
    public static final String CLASS_NAME = "StartClientComponent";
    public static final String LOG_TAG = "StartClientComponent";

    /**
     * Events this component subscribes to, returned by registerEvents and built once in the static
     * block; if a Class.forName lookup throws, the list keeps only the classes added before it.
     */
    private static final List<Class<? extends BaseEvent>> START_CLIENT_EVENT_CLASSES;
    /**
     * Most recently constructed instance; sendStartClientEvent posts through its event processor.
     */
    private static StartClientComponent mInstance;
    /**
     * Set when sendStartClientEvent runs before any instance exists; onInitialize posts the
     * deferred request and resets it, so the request goes out only once.
     */
    private static boolean mSendStartClientEventOnInitialize;
    StartClientApi startClientApi;
    AnalyticsMediator analyticMediator;

    // Keeps track of the ongoing / in-progress app mode switch request. This being set indicates app mode switch is in progress.
    AppModeSwitchRequest ongoingAppModeSwitchRequest;

    // Keeps track of the last app mode switch request that has completed but the corresponding DB post-update is pending.
    // This needs to be stored in a separate local state such that it survives the deletion of ongoingAppModeSwitchRequest.
    AppModeSwitchRequest lastAppModeSwitchRequest;

    /**
     * Copies of the sync ids for the DB post-update path, cleared only by completions whose
     * dbUpdated flag is set.
     */
    private Long lastCatalogSyncRequestId = null;
    private Long lastPricingSyncRequestId = null;

    /**
     * Sync ids the ongoing switch still waits for; null means that sync has completed, and once
     * both are null handleAppModeSwitchComplete reports success.
     */
    private Long ongoingCatalogSyncRequestId = null;
    private Long ongoingPricingSyncRequestId = null;

    static {
        START_CLIENT_EVENT_CLASSES = new ArrayList<>();
        try {
            START_CLIENT_EVENT_CLASSES.add(Class.forName(StartClientRequestEvent.class.getName()).asSubclass(BaseEvent.class));
            START_CLIENT_EVENT_CLASSES.add(Class.forName(AppModeSwitchRequest.class.getName()).asSubclass(BaseEvent.class));
            START_CLIENT_EVENT_CLASSES.add(Class.forName(SyncCompleteEvent.class.getName()).asSubclass(BaseEvent.class));
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * Injection fills fields such as analyticMediator before the instance is published through
     * mInstance.
     */
    public StartClientComponent() {
        super("StartClientComponent");
        EventBusHolder.getComponent().inject(this);
        mInstance = this;
    }

    /**
     * Static entry point: with no instance yet, the request is only flagged and is posted later by
     * onInitialize.
     */
    public static void sendStartClientEvent() {
        if (mInstance != null) {
            StartClientRequestEvent event = new StartClientRequestEvent();
            mInstance.mEventProcessor.post(event);
        } else {
            mSendStartClientEventOnInitialize = true;
        }
    }

    /**
     * Worked case: with ongoing catalog id 5 and pricing id 7, a catalog completion with id 5
     * clears only the catalog id and logs that it is still waiting; a later pricing completion
     * with id 7 clears the pricing id and posts Succeeded.
     */
    private void handleAppModeSwitchComplete(SyncCompleteEvent completeEvent) {
        Logger2.log(LOG_TAG, "handleAppModeSwitchComplete: " + completeEvent);

        // Sync completions that arrive when no switch is in progress change nothing.
        if (ongoingAppModeSwitchRequest == null) {
            return;
        }

        Logger2.log(LOG_TAG, "Ongoing tId - Catalog: " + ongoingCatalogSyncRequestId + ", Pricing: " + ongoingPricingSyncRequestId);

        if (ongoingCatalogSyncRequestId != null) {
            // Both the sync type and the transaction id must match, so a pricing completion that
            // carries the catalog id does not clear the catalog id.
            if (completeEvent.isCatalogSync() && completeEvent.getTransactionId().longValue() == ongoingCatalogSyncRequestId) {
                Logger2.log(LOG_TAG, "Catalog Sync done!");
                ongoingCatalogSyncRequestId = null;
            }
        }
        if (ongoingPricingSyncRequestId != null) {
            if (completeEvent.isPricingSync() && completeEvent.getTransactionId().longValue() == ongoingPricingSyncRequestId) {
                Logger2.log(LOG_TAG, "Pricing Sync done!");
                ongoingPricingSyncRequestId = null;
            }
        }
        // Both the Catalog Sync and Pricing Sync requests have been completed - indicating app mode switch is successful.
        if (ongoingCatalogSyncRequestId == null && ongoingPricingSyncRequestId == null) {
            AppMode appMode = ongoingAppModeSwitchRequest.getRequestedMode();
            // handleAppModeSwitchRequest already made this mode current before clearing data; here
            // it is set again once both syncs are done.
            appMode.setCurrent();
            Logger2.log(LOG_TAG, "App mode switch complete. Current mode: " + appMode.getDisplayName());
            mEventProcessor.post(new AppModeSwitchResultEvent(ongoingAppModeSwitchRequest, AppModeSwitchResultEvent.Result.Succeeded));
            // Clearing the ongoing request after posting the result lets the next
            // AppModeSwitchRequest past the concurrency check.
            ongoingAppModeSwitchRequest = null;

            analyticMediator.trackEvent("SWITCH_MODE_COMPLETED", null);
        } else {
            Logger2.log(LOG_TAG, "Awaiting sync complete...");
        }
    }

    /**
     * Mirrors handleAppModeSwitchComplete, but uses the last ids and request, which outlive the
     * ongoing ones. It posts AppModeSwitchCompleteEvent and does not touch the current mode.
     */
    private void handleAppModeSwitchCompleteWithUpdatedDb(SyncCompleteEvent completeEvent) {
        Logger2.log(LOG_TAG, "handleAppModeSwitchCompleteWithUpdatedDb: " + completeEvent);

        // Nothing to do unless a switch is still awaiting its DB post-update.
        if (lastAppModeSwitchRequest == null) {
            return;
        }

        Logger2.log(LOG_TAG, "DB post-update. Ongoing tId - Catalog: " + lastCatalogSyncRequestId + ", Pricing: " + lastPricingSyncRequestId);

        if (lastCatalogSyncRequestId != null) {
            if (completeEvent.isCatalogSync() && completeEvent.getTransactionId().longValue() == lastCatalogSyncRequestId) {
                Logger2.log(LOG_TAG, "DB post-update. Catalog Sync done.");
                lastCatalogSyncRequestId = null;
            }
        }
        if (lastPricingSyncRequestId != null) {
            if (completeEvent.isPricingSync() && completeEvent.getTransactionId().longValue() == lastPricingSyncRequestId) {
                Logger2.log(LOG_TAG, "DB post-update. Pricing Sync done.");
                lastPricingSyncRequestId = null;
            }
        }
        // Both the Catalog Sync and Pricing Sync requests have been completed - indicating app mode switch is successful.
        if (lastCatalogSyncRequestId == null && lastPricingSyncRequestId == null) {
            AppMode appMode = lastAppModeSwitchRequest.getRequestedMode();
            Logger2.log(LOG_TAG, "DB post-update. App mode switch complete. New mode: " + appMode.getDisplayName());
            mEventProcessor.post(new AppModeSwitchCompleteEvent(lastAppModeSwitchRequest, AppModeSwitchResultEvent.Result.Succeeded));
            lastAppModeSwitchRequest = null;
        } else {
            Logger2.log(LOG_TAG, "DB post-update. Awaiting sync complete...");
        }
    }

    /**
     * All rejection checks run before any state changes. A rejected or same-mode request gets a
     * result event and leaves the ongoing and last fields untouched.
     */
    private void handleAppModeSwitchRequest(AppModeSwitchRequest request) {

        analyticMediator.trackEvent("SWITCH_MODE_INITIATED", MediatorAccess.getInstance().getAnalyticsParams());

        // If App mode switch is in progress, reject a new request.
        if (ongoingAppModeSwitchRequest != null) {
            AppModeSwitchResultEvent resultEvent = new AppModeSwitchResultEvent(request, AppModeSwitchResultEvent.Result.RejectConcurrentRequest);
            mEventProcessor.post(resultEvent);
            return;
        }

        // A B2B request is refused while the B2B feature flag is off, even if no switch is
        // running.
        if (!FeatureFlags.isB2bEnabled() && request.getRequestedMode() == AppMode.B2B) {
            AppModeSwitchResultEvent resultEvent = new AppModeSwitchResultEvent(request, AppModeSwitchResultEvent.Result.RejectDisabled);
            mEventProcessor.post(resultEvent);
            return;
        }

        // Asking for the mode already in use succeeds at once, with no data cleared, no syncs
        // requested and no switch left in progress.
        if (request.getRequestedMode() == AppMode.getCurrent()) {
            AppModeSwitchResultEvent resultEvent = new AppModeSwitchResultEvent(request, AppModeSwitchResultEvent.Result.Succeeded);
            mEventProcessor.post(resultEvent);
            return;
        }

        // Both fields point to the same request: ongoing is cleared on the plain completion, while
        // last stays until the DB-updated completion.
        this.ongoingAppModeSwitchRequest = request;
        this.lastAppModeSwitchRequest = request;

        AppMode appMode = request.getRequestedMode();
        Logger2.log(LOG_TAG, "App mode switch initiated. Current mode: " + AppMode.getCurrent().getDisplayName() + ". Requested mode: " + appMode.getDisplayName());
        // The new mode is made current here, before the data is cleared and the syncs are
        // requested, rather than after the syncs complete.
        appMode.setCurrent();

        // Local data, the warm-start flag, the stored site id, catalog and holiday data, old
        // records and sync state are all cleared before the new syncs are requested.
        AppDataCleaner.clear(mCtx);

        PreferenceStore.putBoolean("com.samsung.ecom.content.Pref.KEY_IS_WARMSTART", false);

        PreferenceStore.putString("com.samsung.ecomm.sync.KryptonCatalogSyncModule.KEY_SITE_ID", null);

        // The tracker covers only the steps from the catalog delete to the sync-data clear.
        TimingTracker tracker = new TimingTracker().start();

        HelperProductDAO.getInstance().deleteCatalogAndHolidayData();

        HelperBase.deleteOldRecords(true);

        DebugLog.log("db cleared");

        KryptonSyncManager.clearSyncData();

        Logger2.log(LOG_TAG, tracker.stop("App Mode change Db clear"));

        // Observers of the category root URI and receivers of ACTION_DATA_CLEARED are told about
        // the wipe before the new syncs start.
        mCtx.getContentResolver().notifyChange(ContentPaths.CategoryRootPath.CONTENT_URI, null);
        Intent intent = new Intent(BroadcastActions.ACTION_DATA_CLEARED);
        mCtx.sendBroadcast(intent);

        // Each returned id is saved as both ongoing and last, so the two completion paths each
        // track it on their own.
        ongoingCatalogSyncRequestId = KryptonSyncManager.requestCatalogSync();
        KryptonSyncManager.startSecondarySync();
        lastCatalogSyncRequestId = ongoingCatalogSyncRequestId;
        ongoingPricingSyncRequestId = KryptonSyncManager.requestPricingSync();
        lastPricingSyncRequestId = ongoingPricingSyncRequestId;
        mEventProcessor.post(new PromotionNewItemCountClear());

        MediatorHelper.reloadAppConfigurations();

        MediatorAccess.getInstance().updatePlatformConfiguration();
    }

    @Override
    protected String getNetworkCategory() {
        return "StartClient";
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return START_CLIENT_EVENT_CLASSES;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        // Null means no signals are registered; handleSignal ignores anything it gets.
        return null;
    }

    @Override
    protected void handleSignal(BaseEvent response) {
        // Ignore
    }

    @Override
    public boolean onInitialize() {
        if (mSendStartClientEventOnInitialize) {
            StartClientRequestEvent event = new StartClientRequestEvent();
            mEventProcessor.post(event);
            mSendStartClientEventOnInitialize = false;
        }
        return true;
    }

    @Override
    protected String getProperty(String property) {
        return null;
    }

    /**
     * Dispatches by event type and always returns null as the report; the start-client work
     * finishes later on its own thread.
     */
    @Override
    protected EventReport handleEvent(final BaseEvent event, final EventReport report) {

        Logger2.log(LOG_TAG, "handleEvent: " + event.getName());

        if (event instanceof StartClientRequestEvent) {
            // A new StartClientApi is stored in the field for each request, and the network call
            // runs on a separate thread rather than the one handling the event.
            startClientApi = new StartClientApi();
            final StartClientRequestEvent requestEvent = (StartClientRequestEvent) event;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Old records are deleted before the call only when the current mode requires
                    // cleanup.
                    if (AppMode.requiresRecordCleanup()) {
                        HelperBase.deleteOldRecords(true);
                    }

                    StartClientResponseEvent responseEvent = new StartClientResponseEvent(requestEvent);
                    StartClientResponse response = startClientApi.startClient();
                    responseEvent.response = response;
                    // With a null response, handleReport is skipped, setVariables does nothing,
                    // and the response event is still posted with a null response.
                    if (response != null) {
                        handleReport(report, response.error);
                    }

                    setVariables(responseEvent.response);
                    mEventProcessor.postResponse(responseEvent);

                    // The in-store config request is posted only after the start-client response
                    // has been posted.
                    if (InstoreUtil.isInstoreEnabled()) {
                        KryptonInstoreConfigRequestEvent instoreConfigRequestEvent = new KryptonInstoreConfigRequestEvent();
                        mEventProcessor.post(instoreConfigRequestEvent);
                    }
                }
            }).start();
        } else if (event instanceof AppModeSwitchRequest) {
            AppModeSwitchRequest appModeSwitchRequest = (AppModeSwitchRequest) event;
            handleAppModeSwitchRequest(appModeSwitchRequest);
        } else if (event instanceof SyncCompleteEvent) {
            SyncCompleteEvent completeEvent = (SyncCompleteEvent) event;
            if (completeEvent.dbUpdated) {
                handleAppModeSwitchCompleteWithUpdatedDb(completeEvent);
            } else {
                handleAppModeSwitchComplete(completeEvent);
            }
        } else {
            Logger2.log(LOG_TAG, "Unknown request received: " + event.getName());
        }

        return null;
    }

    /**
     * Needs a non-null result. The time offset is local time minus server time: for example, local
     * 1000500 and server_timestamp 1000000 give 500. The API server and port are replaced only
     * when not overridden, but the carrier activation URL is always replaced.
     */
    private void setVariables(StartClientResponse response) {
        if (response != null && response.result != null) {
            TimeUtil.serverTimeOffset = System.currentTimeMillis() - response.result.server_timestamp;
            if (!AppConstants.ecomApiServerOverridden) {
                AppConstants.ecomApiPort = response.result.ecomApiPort;
                AppConstants.ecomApiServer = response.result.ecomApiServer;
                Logger2.log("CarrierActivationServer", "Setting Ecom API Server in StartClient to: " + AppConstants.ecomApiServer);
            }
            AppConstants.carrierActivationUrl = response.result.carrierActivationUrl;
        }
    }
}
