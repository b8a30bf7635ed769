/*
 * Converts a raw response body string into a result. The Gson variant parses JSON into the type
 * captured by a TypeToken, and the string variant returns the text unchanged.
 */
package com.renvivel.common.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

public interface ResponseConverter<Result> {
    Object convert(final String response);

    final class GsonConverter<Result> implements ResponseConverter<Result> {

        private final Gson gson;
        private final Type type;

        public GsonConverter(final Gson gson, final TypeToken typeToken) {
            Objects.requireNonNull(gson);
            this.gson = gson;

            Objects.requireNonNull(typeToken);
            // Only the Type is kept, which preserves generic arguments such as a list's element
            // type for Gson.
            type = typeToken.getType();
        }

        public final Object convert(final String response) {
            return gson.fromJson(response, type);
        }
    }

    final class StringConverter implements ResponseConverter<String> {
        public final String convert(final String response) {
            return response;
        }
    }
}
