package com.zendevia.authentication

/**
 * Who asks for tokens: the host app's OAuth client id, this device and user, this session.
 */
interface AuthenticatorConfigProvider {
    val clientId: String
    val deviceId: String
    val userId: String?
    val sessionId: String
}
