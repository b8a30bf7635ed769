/*
 * Builds the Retrofit converter factory that turns request and response bodies to and from JSON
 * with one shared Gson instance. The no-argument create registers a Date adapter that stores dates
 * as epoch milliseconds and then delegates to create(Gson). That overload rejects null and wraps
 * the Gson. For each endpoint type, Retrofit asks the factory for converters, and both converter
 * methods look up the Gson adapter for that type and hand it, with the Gson, to the matching body
 * converter.
 */
package com.samsung.sdkcontentservices.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CustomGsonConverterFactory extends Converter.Factory {

    public static CustomGsonConverterFactory create() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates travel as JSON numbers, for example 1000 reads as one second after the epoch.
        // nullSafe lets a JSON null read as a null Date and lets a null Date be written as null
        // instead of failing in getTime.
        gsonBuilder.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {

            @Override
            public Date read(JsonReader in) throws IOException {
                return new Date(in.nextLong());
            }

            @Override
            public void write(JsonWriter out, Date value) throws IOException {
                out.value(value.getTime());
            }
        }.nullSafe());
        return create(gsonBuilder.create());
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        // Fails fast with a NullPointerException saying "gson == null" so that a missing Gson
        // never reaches the converters.
        Objects.requireNonNull(gson, "gson == null");
        return new CustomGsonConverterFactory(gson);
    }

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public Gson getGson() {
        return this.gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        // The adapter is resolved once per endpoint type when Retrofit builds the converter, not
        // once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The same Gson and adapter lookup is used for request bodies, so the Date rule applies in
        // both directions.
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
