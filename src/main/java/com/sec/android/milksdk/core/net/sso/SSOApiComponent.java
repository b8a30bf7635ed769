/*
 * Serves SSO EPP validation requests over the event bus once the SSO endpoint is known. The SSOApi
 * client is built from the server and port in ConfigStore, either at initialization or when a
 * StartClientResponseEvent arrives. Requests received before then are held in a queue and replayed
 * in arrival order once the client exists. Each validation call runs synchronously inside
 * handleEvent, and its result is posted back as an SSOValidateEPPResponseEvent that carries the
 * request's transaction id.
 */
package com.sec.android.milksdk.core.net.sso;

import com.samsung.ecom.net.ssoapi.SSOApi;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPRequestEvent;
import com.sec.android.milksdk.core.net.sso.event.SSOValidateEPPResponseEvent;
import com.sec.android.milksdk.core.net.startclient.event.StartClientResponseEvent;
import com.sec.android.milksdk.core.platform.BaseEvent;
import com.sec.android.milksdk.core.platform.BaseComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

import util.StringUtils2;

import config.ConfigStore;

public class SSOApiComponent extends BaseComponent {
    private static final String LOG_TAG = SSOApiComponent.class.getSimpleName();
    public SSOApi api = null;
    /**
     * Holds events that arrive while api is null; only the createApi call that actually builds the
     * client drains it.
     */
    private Queue<BaseEvent> mEventQueue = new ConcurrentLinkedQueue<>();

    public SSOApiComponent() {
        super(SSOApiComponent.class.getSimpleName());
    }

    /**
     * Builds the client at most once: it returns early while no server is configured or when api
     * already exists, so repeated start-client responses leave the existing client in place.
     */
    private void createApi() {
        String server = ConfigStore.getInstance().getString("sso_api_server", "");
        int port = ConfigStore.getInstance().getInt("sso_api_port", -1);
        String protocol = port == 443 ? "https://" : "http://";
        String apiEndPoint = protocol + server + ":" + port + "/";

        // Wait for StartClientResponseEvent before trying to use api
        if (StringUtils2.isEmpty(server) || api != null) {
            Logger2.log(LOG_TAG, "Start client not ready");
            return;
        }
        Logger2.log(LOG_TAG, "Setting API endpoint to: " + apiEndPoint);
        api = new SSOApi(apiEndPoint);

        // handleEvent now sees a non-null api, so each queued request is processed in the order it
        // was queued instead of being queued again.
        while (!mEventQueue.isEmpty()) {
            handleEvent(mEventQueue.remove());
        }
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        List<Class<? extends BaseEvent>> events = new ArrayList<>();
        events.add(SSOValidateEPPRequestEvent.class);
        events.add(StartClientResponseEvent.class);
        return events;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected String getProperty(String key) {
        return null;
    }

    @Override
    protected void handleEvent(BaseEvent request) {
        // Start-client responses only trigger createApi, so they are never queued; any other event
        // is queued while api is null, and once api exists, events that match no branch are
        // ignored.
        if (request instanceof StartClientResponseEvent) {
            createApi();
        } else if (api == null) {
            Logger2.log(LOG_TAG, "API endpoint not ready, queueing event");
            mEventQueue.add(request);
        } else if (request instanceof SSOValidateEPPRequestEvent) {
            SSOValidateEPPRequestEvent r = (SSOValidateEPPRequestEvent) request;
            SSOValidateEPPResponseEvent rv = new SSOValidateEPPResponseEvent(r);
            // Blocking call on the handling thread; its result is attached before the response is
            // posted.
            rv.response = api.validateEpp(r.app, r.uid);
            mEventProcessor.post(rv);
        }
    }

    @Override
    protected void handleSignal(BaseEvent signal) {

    }


    @Override
    public boolean onInitialize() {
        // Builds the client right away if ConfigStore already holds an SSO server, otherwise waits
        // for a start-client response; initialization reports success either way.
        createApi();
        return true;
    }

}
