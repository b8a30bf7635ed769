/*
 * Checked exception holding just a message; it adds no fields or behavior.
 */
package com.quavitro.conversation.sdk.model.xmpp.conversation.exceptions;

public final class InvalidVisitorSubscription extends Exception {

	public InvalidVisitorSubscription(String message) {
		super(message);
	}
}
