/*
 * Checked exception that carries only a message, which goes straight to Exception.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.exceptions;

public final class InvalidConversationException extends Exception {

    public InvalidConversationException(String message) {
        super(message);
    }
}
