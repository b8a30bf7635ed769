// Stand-in for the marketing SDK's Optimize proposition: the offers decided for one scope, kept
// in the form the Edge Network sends them so they can travel in event data.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.util.DataReader;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real class, there are no activity or placement accessors and no reference XDM for
 * tracking.
 */
public final class OptimizeProposition {
    private final String id;
    private final String scope;
    private final Map<String, Object> scopeDetails;
    private final List<Offer> offers;
    final Map<String, Object> eventData;

    private OptimizeProposition(String id, String scope, Map<String, Object> scopeDetails, List<Offer> offers,
            Map<String, Object> eventData) {
        this.id = id;
        this.scope = scope;
        this.scopeDetails = scopeDetails;
        this.offers = offers;
        this.eventData = eventData;
        for (Offer offer : offers) {
            offer.propositionReference = new SoftReference<>(this);
        }
    }

    public String getId() {
        return id;
    }

    public String getScope() {
        return scope;
    }

    public Map<String, Object> getScopeDetails() {
        return scopeDetails;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    /** The proposition of {id, scope, scopeDetails, items}, or null without an id or scope. */
    static OptimizeProposition fromEventData(Map<String, Object> data) {
        String id = DataReader.optString(data, "id", null);
        String scope = DataReader.optString(data, "scope", null);
        if (id == null || scope == null) {
            return null;
        }
        List<Offer> offers = new ArrayList<>();
        List<Map<String, Object>> items = DataReader.optTypedListOfMap("items", data);
        if (items != null) {
            for (Map<String, Object> item : items) {
                Offer offer = Offer.fromEventData(item);
                if (offer != null) {
                    offers.add(offer);
                }
            }
        }
        Map<String, Object> details = DataReader.optTypedMap(Object.class, data, "scopeDetails", Collections.emptyMap());
        return new OptimizeProposition(id, scope, details, offers, data);
    }

    @Override
    public String toString() {
        return "OptimizeProposition{id=" + id + ", scope=" + scope + ", offers=" + offers.size() + "}";
    }
}
