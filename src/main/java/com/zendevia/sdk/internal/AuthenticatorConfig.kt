package com.zendevia.sdk.internal

import com.zendevia.authentication.AuthenticatorConfigProvider

/**
 * The client, device, user and session ids the authenticator signs in with.
 */
internal data class AuthenticatorConfig(
    override val clientId: String,
    override val deviceId: String,
    override val userId: String?,
    override val sessionId: String,
) : AuthenticatorConfigProvider
