/*
 * Most of these methods carry commands from the chat screen to the service, while onError and
 * onReceived bring the service's errors and incoming messages back.
 */
package com.samsung.oep.textchat.inrefaces;

import com.samsung.oep.rest.textchat.server.model.TextchatMessage;

/** What the chat screen asks of the chat service. */
public interface ITextChat {
    void initialize(String source);

    void send(String msg);

    void rate(int value, String postback);

    void escalate(boolean shallEscalate);

    void endChat();

    void accept(boolean code);

    void close();

    void reroute(String reason);

    void onError(Exception exception);

    void onReceived(TextchatMessage msg);
}
