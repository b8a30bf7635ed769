/*
 * Builds immutable descriptions of HTTP calls: a method, a path, headers and a JSON body. A
 * Builder is made with the method and path, collects headers and an optional body, and build()
 * copies those references into a new ApiRequest. The headers map and body object are shared, not
 * copied, so adding headers to a builder after build() also changes requests already built from
 * it.
 */
package com.rallelio.merchant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ApiRequest {

    /**
     * Every supported HTTP Request Method.
     */
    enum RequestMethod {
        /**
         * POST is the only constant, so every request built here is a POST.
         */
        POST("POST");

        private final String value;

        RequestMethod(String value) {
            this.value = value;
        }

        String getValue() {
            return this.value;
        }

    }

    private final RequestMethod requestMethod;

    private final String path;

    private final JSONObject body;

    /**
     * Raw Map filled by Builder.addHeader with String keys and values; a repeated key keeps only
     * the last value put.
     */
    private final Map headers;

    /**
     * Private Constructor
     *
     * @param builder The Builder from which this API Request should be created.
     */
    private ApiRequest(Builder builder) {
        this.requestMethod = builder.requestMethod;
        this.path = builder.path;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    RequestMethod getRequestMethod() {
        return this.requestMethod;
    }

    String getPath() {
        return this.path;
    }

    Map getHeaders() {
        return this.headers;
    }

    JSONObject getBody() {
        return this.body;
    }

    static class Builder {

        private final RequestMethod requestMethod;

        private final String path;

        private Map headers;

        private JSONObject body;

        Builder(RequestMethod requestMethod, String path) {
            this.headers = new HashMap();
            // The body defaults to an empty JSONObject, so getBody is never null unless
            // setBody(null) is called.
            this.body = new JSONObject();
            this.requestMethod = requestMethod;
            this.path = path;
        }

        Builder addHeader(String key, String value) {
            this.headers.put(key, value);
            return this;
        }

        Builder setBody(JSONObject body) {
            this.body = body;
            return this;
        }

        ApiRequest build() {
            return new ApiRequest(this);
        }

    }

}
