package com.quavitro.conversation.sdk.model.xmpp.connection.exceptions

/**
 * The visitor's token is not a JWT whose payload names the visitor's XMPP address.
 */
class InvalidJwtException : Exception("Invalid JWT")
