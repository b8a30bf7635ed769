/*
 * Sends queued device attributes hits to the Edge Network and reports each outcome as a response
 * event. For each hit, processHit wraps the entity and its processing result in a HitAttempt. It
 * then decodes the hit, checks that Identity state is available and the ECID unchanged, builds and
 * checks the URL and JSON body, and posts it asynchronously. The network callback hands the result
 * to handle. Outcomes are settled through finish, fail or complete on the attempt, which dispatch
 * at most one response and complete the processing result once; server retry intervals are kept
 * per entity between attempts.
 */
package com.adobe.marketing.mobile;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.services.DataEntity;
import com.adobe.marketing.mobile.services.HitProcessing;
import com.adobe.marketing.mobile.services.HitProcessingResult;
import com.adobe.marketing.mobile.services.HttpMethod;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.services.NetworkRequest;
import com.adobe.marketing.mobile.services.Networking;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.JSONUtils;
import com.adobe.marketing.mobile.util.MapUtils;
import com.adobe.marketing.mobile.util.StringUtils;
import com.adobe.marketing.mobile.util.UrlUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceAttributesHitProcessor implements HitProcessing {
    /**
     * Receives the response event for each hit, at most one per attempt.
     */
    public final EdgeEventDispatcher dispatcher;
    public final DeviceAttributesNetworkService networkService;
    public final EdgeIdentityMapProvider latestIdentityMapProvider;
    public final DeviceAttributesRequestBuilder requestBuilder;
    public final EdgeSharedStateCallback sharedStateCallback;
    public final EdgeExtension.EdgeExtensionStateCallback stateCallback;
    /**
     * Server-supplied retry interval per entity id, written when a send result is RETRY, read by
     * retryInterval and cleared when the hit is completed with removal.
     */
    public final ConcurrentHashMap<String, Integer> entityRetryIntervalMapping = new ConcurrentHashMap<>();

    /**
     * Tracks one processing attempt of one hit. The two flags let direct drops, the network
     * callback and error handlers overlap without double reporting: only the first complete call
     * reaches the processing result, and only the first response is dispatched.
     */
    public final class HitAttempt {
        public final AtomicBoolean completed = new AtomicBoolean(false);
        public final DataEntity entity;
        public final HitProcessingResult processingResult;
        public final AtomicBoolean responseDispatched = new AtomicBoolean(false);
        /**
         * Set once the hit decodes, so fail can chain its dropped response to the request event;
         * volatile makes the write visible to a fail on another thread.
         */
        public volatile Event requestEvent;

        public HitAttempt(DataEntity entity, HitProcessingResult processingResult) {
            this.entity = entity;
            this.processingResult = processingResult;
        }

        /**
         * Dispatches the response unless the attempt already completed or a response was already
         * sent, then completes with removal. Example: if fail already ran, a later finish from
         * handle does nothing.
         */
        public void finish(final Event responseEvent) {
            if (this.completed.get()) {
                return;
            }
            if (this.responseDispatched.compareAndSet(false, true)) {
                DeviceAttributesHitProcessor.this.dispatcher.call(responseEvent);
            }
            complete(true);
        }

        /**
         * Logs even when the attempt already completed. A throw while building or dispatching the
         * dropped response is only logged, so complete(true) still runs and the hit is not left
         * pending.
         */
        public void fail(final Throwable error) {
            Log.error("Edge", "DeviceAttributesHitProcessor", "Unexpected error processing device attributes hit '%s', dropping: %s", this.entity.getUniqueIdentifier(), error.getLocalizedMessage());
            if (this.completed.get()) {
                return;
            }
            try {
                Event responseEvent = this.requestEvent != null ? DeviceAttributesEvents.createResponse(this.requestEvent, "dropped", "invalidPayload", null) : DeviceAttributesEvents.createDroppedResponse(this.entity.getUniqueIdentifier());
                if (this.responseDispatched.compareAndSet(false, true)) {
                    DeviceAttributesHitProcessor.this.dispatcher.call(responseEvent);
                }
            } catch (Throwable dispatchError) {
                Log.error("Edge", "DeviceAttributesHitProcessor", "Failed to dispatch the response for device attributes hit '%s': %s", this.entity.getUniqueIdentifier(), dispatchError.getLocalizedMessage());
            }
            complete(true);
        }

        /**
         * The compareAndSet makes this run at most once. True completes the hit and forgets its
         * stored interval; false keeps the hit queued for another try, as handle's comment
         * describes.
         */
        public void complete(final boolean removeHit) {
            if (!this.completed.compareAndSet(false, true)) {
                return;
            }
            if (removeHit) {
                DeviceAttributesHitProcessor.this.entityRetryIntervalMapping.remove(this.entity.getUniqueIdentifier());
            }
            this.processingResult.complete(removeHit);
        }
    }

    public DeviceAttributesHitProcessor(DeviceAttributesNetworkService networkService, EdgeSharedStateCallback sharedStateCallback, EdgeExtension.EdgeExtensionStateCallback stateCallback, NamedCollection datastore, EdgeIdentityMapProvider latestIdentityMapProvider, EdgeEventDispatcher dispatch) {
        this.networkService = networkService;
        // Only the builder's store response payload manager is used here, to read active stores
        // for the meta state.
        this.requestBuilder = new DeviceAttributesRequestBuilder(datastore);
        this.sharedStateCallback = sharedStateCallback;
        this.stateCallback = stateCallback;
        this.latestIdentityMapProvider = latestIdentityMapProvider;
        this.dispatcher = dispatch;
    }

    @Override
    public int retryInterval(@NonNull DataEntity entity) {
        Integer serverRetryIntervalSeconds = this.entityRetryIntervalMapping.get(entity.getUniqueIdentifier());
        return serverRetryIntervalSeconds != null ? serverRetryIntervalSeconds.intValue() : 5;
    }

    @Override
    public void processHit(@NonNull DataEntity entity, @NonNull HitProcessingResult processingResult) {
        HitAttempt hitAttempt = new HitAttempt(entity, processingResult);
        try {
            processHit(hitAttempt);
        } catch (Throwable throwable) {
            hitAttempt.fail(throwable);
        }
    }

    public void processHit(final HitAttempt hitAttempt) {
        final DataEntity entity = hitAttempt.entity;
        // An undecodable hit has no request event yet, so its dropped response is keyed only by
        // the entity id.
        EdgeDataEntity xdmHit = EdgeDataEntity.fromDataEntity(entity);
        if (xdmHit == null) {
            Log.error("Edge", "DeviceAttributesHitProcessor", "Dropping undecodable device attributes hit '%s'.", entity.getUniqueIdentifier());
            hitAttempt.finish(DeviceAttributesEvents.createDroppedResponse(entity.getUniqueIdentifier()));
            return;
        }
        final Event event = xdmHit.event;
        hitAttempt.requestEvent = event;
        // The request's identity map is the identityMap key inside the hit's stored identity data,
        // null when absent.
        Map<String, Object> requestIdentityMap = DataReader.optTypedMap(Object.class, Collections.unmodifiableMap(xdmHit.identityMap), "identityMap", null);
        Map<String, Object> identityMap = null;
        // The current identity map comes from the Edge Identity XDM shared state. Without a
        // provider or a SET state, identityMap stays null and the hit is kept for retry; a SET
        // state with no identityMap key becomes an empty map and processing goes on.
        EdgeIdentityMapProvider edgeIdentityMapProvider = this.latestIdentityMapProvider;
        if (edgeIdentityMapProvider != null) {
            SharedStateResult identityState = edgeIdentityMapProvider.extension.extensionApi.getXDMSharedState("com.adobe.edge.identity", null, false);
            if (identityState != null && identityState.getStatus() == SharedStateStatus.SET) {
                identityMap = DataReader.optTypedMap(Object.class, identityState.getValue(), "identityMap", null);
                if (identityMap == null) {
                    identityMap = new HashMap<>();
                }
            }
        }
        if (identityMap == null) {
            Log.debug("Edge", "DeviceAttributesHitProcessor", "Latest Identity shared state is unavailable, will retry device attributes hit '%s'.", entity.getUniqueIdentifier());
            hitAttempt.complete(false);
            return;
        }
        // Only the id of the first ECID in each map is compared. Example: request ECID X against a
        // current map without ECID compares X with null and drops the hit as identityChanged; both
        // absent compare equal and the send goes on.
        List<Map<String, Object>> requestEcids = DataReader.optTypedListOfMap("ECID", requestIdentityMap);
        String requestEcid = (requestEcids == null || requestEcids.isEmpty()) ? null : DataReader.optString("id", null, requestEcids.get(0));
        List<Map<String, Object>> currentEcids = DataReader.optTypedListOfMap("ECID", identityMap);
        String currentEcid = (currentEcids == null || currentEcids.isEmpty()) ? null : DataReader.optString("id", null, currentEcids.get(0));
        if (!Objects.equals(requestEcid, currentEcid)) {
            Log.debug("Edge", "DeviceAttributesHitProcessor", "ECID changed since device attributes hit '%s' was queued, dropping.", entity.getUniqueIdentifier());
            hitAttempt.finish(DeviceAttributesEvents.createResponse(event, "dropped", "identityChanged", null));
            return;
        }
        // Without a non-empty edge.configId the hit is dropped as missingConfig rather than
        // retried.
        Map<String, Object> configuration = Collections.unmodifiableMap(xdmHit.configuration);
        String datastreamId = DataReader.optString("edge.configId", null, configuration);
        if (StringUtils.isNullOrEmpty(datastreamId)) {
            Log.warning("Edge", "DeviceAttributesHitProcessor", "Missing datastream id, dropping device attributes hit '%s'.", entity.getUniqueIdentifier());
            hitAttempt.finish(DeviceAttributesEvents.createResponse(event, "dropped", "missingConfig", null));
            return;
        }
        String environmentValue = DataReader.optString("edge.environment", null, configuration);
        String domain = DataReader.optString("edge.domain", null, configuration);
        EdgeExtension.EdgeExtensionStateCallback edgeExtensionStateCallback = this.stateCallback;
        String locationHint = null;
        // The location hint is read under the state's mutex; with no state or no hint, no cluster
        // segment is added to the path.
        EdgeState edgeState = edgeExtensionStateCallback != null ? edgeExtensionStateCallback.getState() : null;
        if (edgeState != null) {
            synchronized (edgeState.mutex) {
                locationHint = edgeState.edgeProperties.getLocationHint();
            }
        }
        StringBuilder urlBuilder = new StringBuilder();
        EdgeEndpoint.EdgeEnvironmentType environment = EdgeEndpoint.EdgeEnvironmentType.PROD;
        // The environment name is lowercased with the root locale before lookup; a null or unknown
        // name leaves PROD.
        if (environmentValue != null) {
            EdgeEndpoint.EdgeEnvironmentType edgeEndpointType = EdgeEndpoint.EdgeEnvironmentType.lookup.get(environmentValue.toLowerCase(Locale.ROOT));
            if (edgeEndpointType != null) {
                environment = edgeEndpointType;
            }
        }
        if (StringUtils.isNullOrEmpty(domain)) {
            domain = "edge.adobedc.net";
        }
        String clusterHint = StringUtils.isNullOrEmpty(locationHint) ? "" : "/" + locationHint;
        // INT uses its fixed host and ignores the configured domain; PRE_PROD changes only the
        // path prefix.
        switch (environment) {
            case INT:
                urlBuilder.append("https://edge-int.adobedc.net/ee");
                break;
            case PRE_PROD:
                urlBuilder.append("https://").append(domain).append("/ee-pre-prd");
                break;
            default:
                urlBuilder.append("https://").append(domain).append("/ee");
                break;
        }
        urlBuilder.append(clusterHint).append("/").append("v1").append("/").append("mobile").append("/").append("device-attributes");
        String urlBase = urlBuilder.toString();
        // The later host check must match the host actually written into the URL, which for INT is
        // the fixed one.
        String domainToValidate = environment == EdgeEndpoint.EdgeEnvironmentType.INT ? "edge-int.adobedc.net" : domain;

        Map<String, Object> eventData = event.getEventData();
        Map<String, Object> implementationDetails = null;
        // Implementation details are read under the state's mutex and form the base of the xdm
        // map.
        EdgeState implementationState = this.stateCallback != null ? this.stateCallback.getState() : null;
        if (implementationState != null) {
            synchronized (implementationState.mutex) {
                implementationDetails = implementationState.implementationDetails;
            }
        }
        HashMap<String, Object> requestBody = null;
        // Empty event data builds no body, so the hit is dropped below as invalidPayload.
        if (!MapUtils.isNullOrEmpty(eventData)) {
            requestBody = new HashMap<>(eventData);
            // xdm and meta are owned by the SDK and replaced below
            boolean removedXdm = requestBody.remove("xdm") != null;
            boolean removedMeta = requestBody.remove("meta") != null;
            if (removedXdm || removedMeta) {
                Log.warning("Edge", "DeviceAttributesRequestBuilder", "Ignoring producer-supplied SDK-owned xdm/meta fields for device attributes.");
            }
            // xdm is rebuilt from implementation details plus the request's identity map, and
            // added only when either had content.
            Map<String, Object> xdm = new HashMap<>();
            if (!MapUtils.isNullOrEmpty(implementationDetails)) {
                xdm.putAll(implementationDetails);
            }
            if (!MapUtils.isNullOrEmpty(requestIdentityMap)) {
                Map<String, Object> identityMapPayload = new HashMap<>(requestIdentityMap);
                List<Map<String, Object>> ecids = DataReader.optTypedListOfMap("ECID", requestIdentityMap);
                // Only the first ECID is sent
                if (ecids != null && ecids.size() > 1) {
                    identityMapPayload.put("ECID", Collections.singletonList(ecids.get(0)));
                }
                xdm.put("identityMap", identityMapPayload);
            }
            if (!xdm.isEmpty()) {
                requestBody.put("xdm", xdm);
            }
            // Active stores go under meta.state; a JSON conversion failure or empty result leaves
            // meta out instead of failing the hit.
            StateMetadata stateMetadata = new StateMetadata(this.requestBuilder.storeResponsePayloadManager.getActiveStores());
            Map<String, Object> state;
            try {
                state = JSONUtils.toMap(stateMetadata.metadataPayload);
            } catch (JSONException e) {
                Log.debug("Edge", "StateMetadata", "Unable to create Object map for StateMetadata due to JSONException: %s", e.getLocalizedMessage());
                state = null;
            }
            if (!MapUtils.isNullOrEmpty(state)) {
                Map<String, Object> meta = new HashMap<>();
                meta.put("state", state);
                requestBody.put("meta", meta);
            }
            // Example: event data holding only xdm and meta, with no identity, details or stores,
            // ends empty here and is treated like no body.
            if (requestBody.isEmpty()) {
                requestBody = null;
            }
        }
        String payload = null;
        if (requestBody != null) {
            try {
                payload = new JSONObject(requestBody).toString();
            } catch (Exception e) {
                Log.warning("Edge", "DeviceAttributesRequestBuilder", "Failed to encode device attributes request body: %s", e.getLocalizedMessage());
                payload = null;
            }
        }
        String requestUrl = null;
        if (payload != null) {
            // Each attempt gets a fresh random requestId, so a retried hit is sent with a new one.
            requestUrl = urlBase + "?configId=" + datastreamId + "&requestId=" + UUID.randomUUID().toString();
            // Only https URLs pointing at the expected Edge host are accepted
            boolean validUrl = false;
            // Example: a configured domain with a port, such as host:8443, gives a URI host
            // without the port, so the comparison fails and the hit is dropped.
            if (UrlUtils.isValidUrl(requestUrl) && requestUrl.startsWith("https")) {
                try {
                    String host = new URI(requestUrl).getHost();
                    validUrl = !StringUtils.isNullOrEmpty(host) && host.equalsIgnoreCase(domainToValidate);
                } catch (URISyntaxException e) {
                    validUrl = false;
                }
            }
            if (!validUrl) {
                Log.debug("Edge", "DeviceAttributesNetworkService", "Device attributes request URL is invalid, '%s'.", requestUrl);
                requestUrl = null;
            }
        }
        // Body and URL problems are not retried: the hit is dropped with invalidPayload.
        if (payload == null || requestUrl == null) {
            Log.warning("Edge", "DeviceAttributesHitProcessor", "Unable to build device attributes request, dropping hit '%s'.", entity.getUniqueIdentifier());
            hitAttempt.finish(DeviceAttributesEvents.createResponse(event, "dropped", "invalidPayload", null));
            return;
        }
        final DeviceAttributesNetworkService deviceAttributesNetworkService = this.networkService;
        final String url = requestUrl;
        // When the Assurance shared state, read at any resolution, is SET with a non-empty
        // integrationid, that id is sent as a validation token header.
        HashMap<String, String> hashMap = new HashMap<>();
        EdgeSharedStateCallback edgeSharedStateCallback = this.sharedStateCallback;
        if (edgeSharedStateCallback != null) {
            SharedStateResult assuranceState = edgeSharedStateCallback.extension.extensionApi.getSharedState("com.adobe.assurance", null, SharedStateResolution.ANY);
            if (assuranceState != null && assuranceState.getStatus() == SharedStateStatus.SET) {
                String integrationId = DataReader.optString("integrationid", null, assuranceState.getValue());
                if (!StringUtils.isNullOrEmpty(integrationId)) {
                    hashMap.put("X-Adobe-AEP-Validation-Token", integrationId);
                }
            }
        }
        // Any throw while handling the network result becomes fail, so the attempt still
        // completes.
        final AdobeCallback<DeviceAttributesNetworkResult> callback = new AdobeCallback<DeviceAttributesNetworkResult>() {
            @Override
            public void call(DeviceAttributesNetworkResult result) {
                try {
                    DeviceAttributesHitProcessor.this.handle(result, hitAttempt, event);
                } catch (Throwable throwable) {
                    hitAttempt.fail(throwable);
                }
            }
        };
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.putAll(hashMap);
        NetworkRequest request = new NetworkRequest(url, HttpMethod.POST, payload.getBytes(StandardCharsets.UTF_8), headers, 5, 5);
        Log.debug("Edge", "DeviceAttributesNetworkService", "Sending device attributes request to URL %s with body: %s", url, payload);
        Networking networking = deviceAttributesNetworkService.networkService;
        // processHit returns before the outcome is known; handleResponse gets the connection, the
        // URL and the callback that settles the attempt.
        networking.connectAsync(request, connection -> deviceAttributesNetworkService.handleResponse(connection, url, callback));
    }

    /**
     * SUCCESS removes the hit with a success response, RETRY keeps it for a retry after the
     * server interval, and any other result removes it as failed with reason network.
     */
    public void handle(DeviceAttributesNetworkResult result, final HitAttempt hitAttempt, final Event requestEvent) {
        DeviceAttributesNetworkResult.Type resultType = result.type;
        Integer httpStatus = result.httpStatus;
        switch (resultType) {
            case SUCCESS:
                // finish does nothing if the attempt already completed, so a late result cannot
                // report twice.
                hitAttempt.finish(DeviceAttributesEvents.createResponse(requestEvent, "success", null, httpStatus));
                return;
            case RETRY:
                // Keep the hit queued and retry after the server-provided interval
                this.entityRetryIntervalMapping.put(hitAttempt.entity.getUniqueIdentifier(), result.retryIntervalSeconds);
                // The stored interval is what retryInterval returns for this entity until the hit
                // is completed with removal.
                hitAttempt.complete(false);
                return;
            default:
                // The HTTP status is added to the failed response only when the result carries
                // one.
                hitAttempt.finish(DeviceAttributesEvents.createResponse(requestEvent, "failed", "network", httpStatus));
                return;
        }
    }
}
