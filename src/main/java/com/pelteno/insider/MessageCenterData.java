package com.pelteno.insider;

import org.json.JSONArray;

/** Receives the messages of the message center; called on a background thread. */
public interface MessageCenterData {
    void loadMessageCenterData(JSONArray messages);
}
