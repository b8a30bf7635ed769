/*
 * Reads a response body through the given TypeAdapter, using a JSON reader set up by the Gson.
 */
package com.samsung.sdkcontentservices.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** Reads a response body with the factory's Gson (dates as epoch milliseconds). */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream takes the charset from the Content-Type header and falls back to UTF-8.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even when parsing throws, which releases the underlying
            // connection.
            value.close();
        }
    }
}
