package com.zendevia.authentication

/**
 * Data class representing an authentication token containing the information
 * used to build HTTP headers for API requests.
 * 
 * This token includes authentication credentials, user agent information, session identifier,
 * and locale settings.
 * 
 * @property authToken The authorization token used for API authentication.
 * @property userAgent The user agent string for the client application.
 * @property sessionId The session identifier for the current user session.
 * @property locale The locale setting for content and language preferences.
 */
data class Token(
    val authToken: String,
    val userAgent: String,
    val sessionId: String,
    val locale: String,
) {
    /**
     * Builds HTTP headers from the token information.
     * 
     * Creates a map of HTTP headers including authorization, user agent, locale, and session ID.
     * Optionally allows adding extra headers and overriding conflicting values.
     * 
     * @param extraHeaders Additional headers to include in the result.
     * @param overrideOnConflicts Whether to override existing headers with the same key. Default is false.
     * @return A map of HTTP headers for API requests.
     */
    fun buildHeaders(
        extraHeaders: Map<String, String> = emptyMap(),
        overrideOnConflicts: Boolean = false,
    ): Map<String, String> {
        // Each call builds a new map, so callers may mutate the result without affecting other
        // calls.
        val headers = hashMapOf(
            AUTHORIZATION_HEADER_KEY to authToken,
            USER_AGENT_HEADER_KEY to userAgent,
            ACCEPT_LANGUAGE_HEADER_KEY to locale,
            SESSION_ID_HEADER_KEY to sessionId,
        )
        extraHeaders.forEach {
            // Conflicts are exact, case-sensitive key matches. With the default false, built-in
            // values win: extra "User-Agent" to "x" keeps userAgent. Extra "user-agent" is added
            // as a separate entry.
            if (overrideOnConflicts || !headers.containsKey(it.key)) {
                headers[it.key] = it.value
            }
        }
        return headers
    }

    /**
     * Builds HTTP headers from the token information, excluding the authorization header.
     * 
     * Similar to [buildHeaders] but omits the authorization header.
     * 
     * @param extraHeaders Additional headers to include in the result.
     * @param overrideOnConflicts Whether to override existing headers with the same key. Default is false.
     * @return A map of HTTP headers without authorization for API requests.
     */
    fun buildHeadersWithoutAuthorization(
        extraHeaders: Map<String, String> = emptyMap(),
        overrideOnConflicts: Boolean = false,
    ): Map<String, String> {
        // No Authorization entry exists here, so an "Authorization" key in extraHeaders is always
        // added, whatever overrideOnConflicts is.
        val headers = hashMapOf(
            USER_AGENT_HEADER_KEY to userAgent,
            ACCEPT_LANGUAGE_HEADER_KEY to locale,
            SESSION_ID_HEADER_KEY to sessionId,
        )
        extraHeaders.forEach {
            if (overrideOnConflicts || !headers.containsKey(it.key)) {
                headers[it.key] = it.value
            }
        }
        return headers
    }

    /**
     * Checks if the token contains valid data.
     * 
     * A token is considered valid if all required fields (authToken, userAgent, sessionId)
     * are not empty strings.
     * 
     * @return `true` if the token is valid, `false` otherwise.
     */
    fun isValid(): Boolean {
        // Locale is not checked, so a token with an empty locale still counts as valid. A token
        // from getInvalidToken always fails here.
        return authToken.isNotEmpty()
                && userAgent.isNotEmpty()
                && sessionId.isNotEmpty()
    }

    /**
     * Returns a string representation of the token without the locale field.
     * 
     * This method provides a formatted string containing only the authentication-relevant fields
     * (authToken, userAgent, sessionId) in a key='value' format.
     * 
     * @return A formatted string representation of the token.
     */
    override fun toString() = "authToken='$authToken', " +
            "userAgent='$userAgent', " +
            "sessionId='$sessionId'"

    /**
     * The header key names are private, so callers can only get these headers through the build
     * methods.
     */
    companion object {
        /** HTTP header key for the authorization token. */
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        
        /** HTTP header key for the user agent string. */
        private const val USER_AGENT_HEADER_KEY = "User-Agent"
        
        /** HTTP header key for the accept language (locale). */
        private const val ACCEPT_LANGUAGE_HEADER_KEY = "Accept-Language"
        
        /** HTTP header key for the session identifier. */
        private const val SESSION_ID_HEADER_KEY = "session_id"

        /**
         * Creates an invalid token with empty values.
         * 
         * @return An invalid token with all empty string values.
         */
        fun getInvalidToken(): Token = Token(
            authToken = "",
            userAgent = "",
            sessionId = "",
            locale = "",
        )
    }
}
