/*
 * Jackson binds the server's fields by their snake_case names and skips any others, and the
 * getters return them as they are. The bot field is held as a Gson JsonElement and wrapped only
 * when it is asked for.
 */
package com.samsung.oep.rest.textchat.models;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

import json.JsonBuilder;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/** The params of a message from the chat bot server. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Params implements Serializable {
    public String originator;
    public OriginatorInfo originator_info;
    public Data data;
    public String msg;
    public String msg_id;
    public String text;
    public String timestamp;
    public String client_metadata;
    public JsonElement bot;
    /**
     * These are the conversation's earlier responses, which TCMessageUtils scans by index, taking
     * lower indexes as newer.
     */
    public List<ChatbotResponse> history;

    public String getOriginator() {
        return originator;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msg_id;
    }

    public String getText() {
        return text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getClient_metadata() {
        return client_metadata;
    }

    /** The bot to address the next request to, as the server named it. */
    public JsonBuilder getBot() {
        // Returns null when the field is missing or holds JSON null. Otherwise every call wraps
        // the element in a new JsonBuilder.
        return bot == null || bot.isJsonNull() ? null : new JsonBuilder(bot);
    }
}
