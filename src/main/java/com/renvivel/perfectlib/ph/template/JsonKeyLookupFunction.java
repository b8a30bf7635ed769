/*
 * Binds a JSONObject so that a stream of string keys can be mapped through
 * EffectTemplates.lookupJsonKey. Each apply passes the captured object together with the incoming
 * key and returns what the lookup gives.
 */
package com.renvivel.perfectlib.ph.template;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class JsonKeyLookupFunction implements Function<String, Object> {
    private final JSONObject json;

    private JsonKeyLookupFunction(JSONObject json) {
        this.json = json;
    }

    public static Function<String, Object> of(JSONObject json) {
        return new JsonKeyLookupFunction(json);
    }

    @Override
    public final Object apply(String s) {
        return EffectTemplates.lookupJsonKey(json, s);
    }
}
