package com.pelteno.insider.flutter_insider;

import com.pelteno.insider.MessageCenterData;

import org.json.JSONArray;

/**
 * The message-center listener of FlutterInsiderPlugin's getMessageCenterData: replies with the
 * messages as a JSON text.
 */
public final class FlutterInsiderPlugin$7 implements MessageCenterData {
    public final MethodResultWrapper result;

    public FlutterInsiderPlugin$7(MethodResultWrapper result) {
        this.result = result;
    }

    @Override
    public final void loadMessageCenterData(JSONArray messages) {
        result.success(messages == null ? "[]" : messages.toString());
    }
}
