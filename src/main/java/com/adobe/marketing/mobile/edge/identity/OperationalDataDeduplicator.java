package com.adobe.marketing.mobile.edge.identity;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Filters operational data against the store of values which were previously synced.
 */
public final class OperationalDataDeduplicator {

    public final AttributeStore store;

    public OperationalDataDeduplicator(final AttributeStore store) {
        this.store = store;
    }

    /**
     * A filter operation split by direction of ownership.
     */
    public static final class FilterResult {
        /**
         * The data left after removing values that are already synced or held by their owner.
         */
        public final HashMap<String, Object> changed;
        /**
         * The data whose values match the ones held by their owner.
         */
        public final Map<String, Object> ownerMatches;

        public FilterResult(final HashMap<String, Object> changed, final Map<String, Object> ownerMatches) {
            this.changed = changed;
            this.ownerMatches = ownerMatches;
        }
    }

    /**
     * Only String incoming values are filtered. Missing or non-String values stay in changed
     * untouched. The stored-value check runs first, so a value matching both the synced value and
     * the owner's value is dropped without being recorded as an owner match.
     */
    public static void filterString(
            final String key,
            final Map<String, Object> incoming,
            final LinkedHashMap<String, Object> changed,
            final LinkedHashMap<String, Object> ownerMatches,
            @Nullable final String storedValue,
            @Nullable final Object responseValue) {
        final Object incomingValue = incoming.get(key);
        if (!(incomingValue instanceof String)) {
            return;
        }
        if (((String) incomingValue).equals(storedValue)) {
            changed.remove(key);
            return;
        }
        if (((String) incomingValue).equals(responseValue)) {
            changed.remove(key);
            ownerMatches.put(key, incomingValue);
        }
    }

    /**
     * @param payload           the operational data to filter
     * @param profileAttributes the values currently held by their owners, or {@code null}
     * @return the payload split into changed data and data matching the owners' values
     */
    FilterResult filterIntended(final Map<String, Object> payload,
                                @Nullable final Map<String, Object> profileAttributes) {
        // Shallow copy: nested maps such as "tokens" still refer to the payload's own objects
        // until they are replaced below.
        LinkedHashMap<String, Object> changed = new LinkedHashMap<>(payload);
        LinkedHashMap<String, Object> ownerMatches = new LinkedHashMap<>();

        // Without profileAttributes, only the synced-value check can remove the timezone.
        filterString("timezone",
                payload,
                changed,
                ownerMatches,
                store.getString("timezone"),
                profileAttributes != null ? profileAttributes.get("timezone") : null);

        final Map<String, Object> tokens;
        Object tokensValue = payload.get("tokens");
        // A "tokens" value that is not a Map is left in changed unfiltered.
        tokens = tokensValue instanceof Map ? (Map<String, Object>) tokensValue : null;

        if (tokens == null) {
            return new FilterResult(changed, ownerMatches);
        }

        final Object ownerTokensValue = profileAttributes != null ? profileAttributes.get("tokens") : null;
        final Map<String, Object> ownerTokens =
                ownerTokensValue instanceof Map ? (Map<String, Object>) ownerTokensValue : null;

        LinkedHashMap<String, Object> changedTokens = new LinkedHashMap<>(tokens);
        LinkedHashMap<String, Object> ownerTokenMatches = new LinkedHashMap<>();
        filterString("pushNotification",
                tokens,
                changedTokens,
                ownerTokenMatches,
                store.getString("pushNotification"),
                ownerTokens != null ? ownerTokens.get("pushNotification") : null);

        // The size check detects whether pushNotification was removed. For example, tokens
        // {pushNotification: "abc"} with "abc" already synced yields an empty map, so "tokens" is
        // dropped entirely instead of sent empty.
        if (changedTokens.size() != tokens.size()) {
            if (changedTokens.isEmpty()) {
                changed.remove("tokens");
            } else {
                changed.put("tokens", changedTokens);
            }
        }

        // Owner matches keep the same nesting as the payload, so commit() can read them back.
        if (!ownerTokenMatches.isEmpty()) {
            ownerMatches.put("tokens", ownerTokenMatches);
        }

        return new FilterResult(changed, ownerMatches);
    }

    /**
     * Records the given operational data as synced, so identical values are filtered on later passes.
     *
     * @param data attributes to record as synced
     */
    public final void commit(@Nullable final Map<String, Object> data) {
        if (data == null) {
            return;
        }

        final Object timezone = data.get("timezone");
        if (timezone instanceof String) {
            store.setString("timezone", (String) timezone);
        }

        final Object tokens = data.get("tokens");
        final Map<String, Object> tokenMap = tokens instanceof Map ? (Map<String, Object>) tokens : null;
        final Object push = tokenMap != null ? tokenMap.get("pushNotification") : null;
        if (push instanceof String) {
            store.setString("pushNotification", (String) push);
        }
    }
}
