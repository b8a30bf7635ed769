package com.adobe.marketing.mobile.edge.identity;

import android.content.Context;

import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.SharedStateResolution;
import com.adobe.marketing.mobile.SharedStateResult;
import com.adobe.marketing.mobile.SharedStateStatus;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Issues {@code "Edge device attributes request"} events from operational data and ensures
 * at most one is in flight at a time.
 *
 * <p>Operational data values that were already synced are deduplicated and not sent to Edge again.</p>
 */
public final class OperationalDataSync {

    /**
     * Also accepts a null profileAttributeStore (see the constructor) and substitutes an instance
     * built with null.
     */
    public final ExtensionApi api;
    public final AttributeStore profileAttributeStore;

    /*
     * Keeps track of the synced timezone and push token so we only send the updates when
     * necessary
     */
    public final OperationalDataDeduplicator deduplicator =
            new OperationalDataDeduplicator(new AttributeStore(
                    ServiceProvider.getInstance()
                            .getDataStoreService()
                            .getNamedCollection("operationalDataDataStore")));
    /**
     * Rule events waiting for the in-flight request to finish. They are drained in FIFO order by
     * processQueue().
     */
    public final ArrayDeque<Event> pendingRequests = new ArrayDeque<>();
    public Event activeRequest;

    /**
     * Creates a new gate.
     *
     * @param api                   the extension API
     * @param profileAttributeStore the store of local profile attributes, or {@code null}
     */
    public OperationalDataSync(final ExtensionApi api,
                               final AttributeStore profileAttributeStore) {
        this.api = api;
        this.profileAttributeStore = profileAttributeStore != null ? profileAttributeStore
                : new AttributeStore(null);
    }

    /**
     * Drains the queue by building a request out of each rule Event, as long as no request is in flight.
     */
    public final void processQueue() {
        // Stops as soon as a request is dispatched, so at most one request is active. Rule events
        // that produce nothing to send are consumed in the same pass.
        while (activeRequest == null && !pendingRequests.isEmpty()) {
            Event ruleEvent = pendingRequests.removeFirst();
            try {
                Event request = buildEdgeRequest(ruleEvent);
                if (request == null) {
                    // Nothing to send for this rule event.
                    continue;
                }

                activeRequest = request;
                Log.debug(
                        "EdgeIdentity",
                        "OperationalDataSync",
                        "Sending operational data to Edge (request '%s').",
                        request.uniqueIdentifier);

                api.dispatch(request);
            } catch (final Exception ex) {
                // Cleared so that one failing rule event does not block the rest of the queue,
                // including when dispatch() itself throws after activeRequest was set.
                activeRequest = null;
                Log.warning(
                        "EdgeIdentity",
                        "OperationalDataSync",
                        "Unable to send operational data for rule event '%s': %s",
                        ruleEvent.uniqueIdentifier,
                        ex.getLocalizedMessage());
                try {
                    // Null event data is reported as an empty attributes map. "app" is stripped
                    // here as elsewhere.
                    HashMap<String, Object> unknownData = ruleEvent.data != null ? new HashMap<>(ruleEvent.data)
                            : new HashMap<>();
                    unknownData.remove("app");
                    dispatchSyncResult(
                            "failed",
                            "internalError",
                            unknownData,
                            ruleEvent);
                } catch (final Exception ex1) {
                    Log.warning(
                            "EdgeIdentity",
                            "OperationalDataSync",
                            "Unable to report the operational data sync result for rule event '%s': %s",
                            ruleEvent.uniqueIdentifier,
                            ex1.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Builds the {@code "Edge device attributes request"} event for a rule Event.
     *
     * <p>When the optimization flag is enabled, the operational data is filtered against the
     * already synced values and the values currently held by their owners. The remaining
     * values, together with the {@code app} identifier, become the event payload.</p>
     *
     * @param ruleEvent the untouched Event that triggered the builder
     * @return the payload-filled event, or {@code null} when there is nothing to send
     */
    @Nullable
    public final Event buildEdgeRequest(final Event ruleEvent) {
        // Copying null event data throws here. processQueue reports that case as an internalError
        // result.
        final HashMap<String, Object> incoming = new HashMap<>(ruleEvent.data);
        incoming.remove("app");

        // Consent defaults to allowed and changes only when the optimization path finds otherwise.
        boolean consent = true;
        final ExtensionApi muteExtensionApi = api;
        final SharedStateResult configurationState =
                muteExtensionApi.getSharedState(
                        "com.adobe.module.configuration",
                        null,
                        SharedStateResolution.LAST_SET);
        final Map<String, Object> config = configurationState != null && configurationState.value != null
                ? configurationState.value
                : Collections.<String, Object>emptyMap();
        // A missing configuration or a missing key both count as enabled.
        boolean optimizeOperationalProfileDataSync = DataReader.optBoolean(
                "edgeidentity.optimizeOperationalProfileDataSync",
                config,
                true
        );

        // Filter against synced values only when the optimization flag is enabled
        final OperationalDataDeduplicator.FilterResult filtered;
        if (optimizeOperationalProfileDataSync) {
            // Compute the consent; without a registered Consent extension collection is allowed
            final SharedStateResult hubState =
                    muteExtensionApi.getSharedState(
                            "com.adobe.module.eventhub",
                            null,
                            SharedStateResolution.LAST_SET);
            // Without a SET event hub state, consent is treated as not given.
            if (hubState != null &&
                    hubState.status ==
                            SharedStateStatus.SET) {
                final Map<String, Object> consentExtension =
                        DataReader.optTypedMap(
                                Object.class,
                                DataReader.optTypedMap(
                                        Object.class,
                                        hubState.value,
                                        "extensions",
                                        null),
                                "com.adobe.edge.consent",
                                null);
                // The consent extension counts as registered only when it appears in the hub's
                // extensions. Collection is then allowed only when consents.collect.val is exactly
                // "y" in a SET XDM state.
                if (consentExtension != null && !consentExtension.isEmpty()) {
                    final SharedStateResult consentState =
                            muteExtensionApi.getXDMSharedState(
                                    "com.adobe.edge.consent",
                                    null,
                                    false);
                    consent = consentState != null &&
                            consentState.status ==
                                    SharedStateStatus.SET &&
                            "y".equals(
                                    DataReader.optString(
                                            "val",
                                            null,
                                            DataReader.optTypedMap(
                                                    Object.class,
                                                    DataReader.optTypedMap(
                                                            Object.class,
                                                            consentState.value,
                                                            "consents",
                                                            null),
                                                    "collect",
                                                    null)));
                }
            } else {
                consent = false;
            }
            // Without consent, owners' values are not consulted, so only already-synced values are
            // filtered out.
            final Map<String, Object> profileAttributes;
            if (consent) {
                profileAttributes = new HashMap<>();

                // The local store is read with the key "timeZone", while the payload and synced
                // data use "timezone".
                String tz = profileAttributeStore.getString("timeZone");
                if (tz != null) {
                    profileAttributes.put("timezone", tz);
                }

                final SharedStateResult messagingState =
                        muteExtensionApi.getSharedState(
                                "com.adobe.messaging",
                                null,
                                SharedStateResolution.LAST_SET);
                // A push identifier becomes the owner's token only when the messaging state is
                // SET.
                if (messagingState != null && messagingState.status == SharedStateStatus.SET) {
                    String push = DataReader.optString(
                            "pushidentifier",
                            null,
                            messagingState.value);
                    if (push != null) {
                        profileAttributes.put(
                                "tokens",
                                Collections.singletonMap(
                                        "pushNotification",
                                        push));
                    }
                }
            } else {
                profileAttributes = null;
            }

            filtered = deduplicator.filterIntended(incoming, profileAttributes);
        } else {
            // With optimization off, everything except "app" is sent and nothing counts as held by
            // its owner.
            filtered = new OperationalDataDeduplicator.FilterResult(incoming, Collections.<String, Object>emptyMap());
        }

        Map<String, Object> owned = filtered.ownerMatches;

        // Values the owner already holds are committed as synced and published before any request
        // is built, even if sending later fails.
        if (!owned.isEmpty()) {
            deduplicator.commit(owned);
            Log.debug(
                    "EdgeIdentity",
                    "OperationalDataSync",
                    "Marked operational data held by its owner as synced.");
            // Republish profile attributes after marking values as synced
            publishProfileAttributes(ruleEvent);
        }

        final HashMap<String, Object> changed = filtered.changed;
        // An all-duplicate payload reports success/unchanged with the full incoming data rather
        // than the empty change set.
        if (changed.isEmpty()) {
            Log.debug(
                    "EdgeIdentity",
                    "OperationalDataSync",
                    "Operational data unchanged, not sending to Edge (rule event '%s').",
                    ruleEvent.uniqueIdentifier);

            dispatchSyncResult(
                    "success",
                    "unchanged",
                    incoming,
                    ruleEvent);

            return null;
        }

        final Context context = MobileCore.getApplication();
        String packageName = context != null ? context.getPackageName() : null;

        // Without an application context or package name, the request is dropped with a failure
        // result. Owner matches committed above stay committed.
        if (packageName == null || packageName.isEmpty()) {
            Log.warning(
                    "EdgeIdentity",
                    "OperationalDataSync",
                    "Cannot send operational data without an app identifier. "
                            + "Dropping rule event '%s'.",
                    ruleEvent.uniqueIdentifier);

            dispatchSyncResult(
                    "failed",
                    "missingAppIdentifier",
                    changed,
                    ruleEvent);

            return null;
        }

        // "app" is added only to the outgoing request, and every path that reports request data
        // removes it again.
        changed.put("app",
                new HashMap() {
                    {
                        put("id", packageName);
                        put("platform", "fcm");
                    }
                });

        final Event.Builder ireqBuilder =
                new Event.Builder(
                        "Edge device attributes request",
                        "com.adobe.eventType.edgeDeviceAttributes",
                        "com.adobe.eventSource.requestContent");

        ireqBuilder.setEventData(changed);

        // dispatch the "Edge device attributes request" event as a child of the rule event
        ireqBuilder.chainToParentEvent(ruleEvent);

        return ireqBuilder.build();
    }

    /**
     * Sends a {@code "Operational Data Sync Result"} Event.
     *
     * @param status     the sync status
     * @param reason     the sync reason or {@code null}
     * @param ireq       the request data, referenced as-is in the emitted Event data
     * @param ruleParent the rule Event the result is chained to
     */
    public final void dispatchSyncResult(
            final String status,
            @Nullable final String reason,
            final HashMap<String, Object> ireq,
            final Event ruleParent) {
        // "reason" is always present in the data, possibly with a null value.
        HashMap<String, Object> data = new HashMap<String, Object>() {
            {
                put("status", status);
                put("reason", reason);
            }
        };

        // The same map instance is placed in the event, so later changes to ireq by the caller
        // show up in it.
        data.put("attributes", ireq);

        final Event.Builder resultBuilder =
                new Event.Builder(
                        "Operational Data Sync Result",
                        "com.adobe.eventType.edgeIdentity",
                        "com.adobe.eventSource.responseContent");

        resultBuilder.setEventData(data);
        resultBuilder.chainToParentEvent(ruleParent);

        Event resultEvent = resultBuilder.build();
        api.dispatch(resultEvent);
    }

    /**
     * Sends a {@code "Operational data confirmed"} Event with the confirmed {@code tokens} as Event data.
     * <p>
     * Does nothing when the data references no tokens.
     *
     * @param ireq       the operational data holding the confirmed tokens
     * @param ruleParent the rule Event the result is chained to
     */
    public final void dispatchTokensConfirmed(final HashMap<String, Object> ireq, final Event ruleParent) {
        final Map<String, Object> tokens =
                DataReader.optTypedMap(Object.class, ireq, "tokens", null);
        // A missing, non-Map or empty "tokens" value means no event is dispatched.
        if (tokens == null || tokens.isEmpty()) {
            return;
        }

        final Event.Builder tokensBuilder =
                new Event.Builder(
                        "Operational data confirmed",
                        "com.adobe.eventType.messaging",
                        "com.adobe.eventSource.responseContent");

        tokensBuilder.setEventData(Collections.singletonMap("tokens", tokens));
        tokensBuilder.chainToParentEvent(ruleParent);

        api.dispatch(tokensBuilder.build());
    }

    /**
     * Collects the synced operational data, overridden by the locally stored time zone.
     *
     * @return the current profile attributes
     */
    public final LinkedHashMap<String, Object> profileAttributes() {
        final AttributeStore deduplicatorStore = deduplicator.store;
        Map<String, Object> issuedOperationalData = new LinkedHashMap<>();
        String syncedTimezone = deduplicatorStore.getString("timezone");
        if (syncedTimezone != null) {
            issuedOperationalData.put("timezone", syncedTimezone);
        }
        String syncedPush = deduplicatorStore.getString("pushNotification");
        if (syncedPush != null) {
            Map<String, Object> syncedTokens = new LinkedHashMap<>();
            syncedTokens.put("pushNotification", syncedPush);
            issuedOperationalData.put("tokens", syncedTokens);
        }
        LinkedHashMap<String, Object> snapshot = new LinkedHashMap<>(issuedOperationalData);
        String tz = profileAttributeStore.getString("timeZone");
        if (tz != null) {
            snapshot.put("timezone", tz);
        }
        return snapshot;
    }

    /**
     * Publishes the current profile attributes as shared state.
     *
     * @param parent the Event to mark a new shared state version
     */
    public final void publishProfileAttributes(final Event parent) {
        final Map<String, Object> profileAttributesState =
                Collections.singletonMap("profileAttributes", (Object) profileAttributes());

        // Each call creates a new shared state version tied to parent.
        api.createSharedState(profileAttributesState, parent);
    }

    /**
     * Clears the in-flight and queued requests and the synced operational data after an identity reset.
     * <p>
     * Each dropped request gets a failed {@code "Operational Data Sync Result"} Event.
     *
     * @param parent the Event to mark a new shared state version
     */
    public final void reset(final Event parent) {
        ArrayList<Event> pendingToDispatch = new ArrayList<>();
        final Event currentActiveRequest = activeRequest;
        if (currentActiveRequest != null) {
            pendingToDispatch.add(currentActiveRequest);
        }

        final ArrayDeque<Event> pendingRequests = this.pendingRequests;
        pendingToDispatch.addAll(pendingRequests);

        for (Event request : pendingToDispatch) {
            // A queued event with null data would throw here, before the queue and synced values
            // are cleared.
            HashMap<String, Object> attributes = new HashMap<>(request.data);
            attributes.remove("app");
            dispatchSyncResult(
                    "failed",
                    "identityReset",
                    attributes,
                    request
            );
        }

        // Cleared only after all results are dispatched, so every dropped request is reported.
        pendingRequests.clear();
        activeRequest = null;

        AttributeStore deduplicatorStore = deduplicator.store;

        // Removing the synced values means the next timezone and push token are sent again instead
        // of being deduplicated.
        deduplicatorStore.remove("timezone");
        deduplicatorStore.remove("pushNotification");
        // Publishes the attributes as they stand after the reset, which may still include the
        // local time zone.
        publishProfileAttributes(parent);

        Log.debug(
                "EdgeIdentity",
                "OperationalDataSync",
                "Cleared operational data requests and synced values after identity reset.");
    }
}
