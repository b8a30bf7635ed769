package com.zendevia.authentication

/**
 * Gives the token the SDK's API calls are made with.
 */
interface Authenticator {
    /**
     * The current token: the stored one while it lasts, else refreshed, else newly obtained; an
     * invalid token ([Token.isValid] false) when none can be had.
     */
    suspend fun getRefreshedToken(): Token
}
