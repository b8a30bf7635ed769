package com.zendevia.authentication

/**
 * Sealed interface representing the outcome of a token authentication operation.
 * 
 * It distinguishes between successful token retrieval and various failure scenarios.
 */
sealed interface TokenOutcome {

    /**
     * Represents a successful token authentication outcome.
     * 
     * @property token The successfully retrieved authentication token.
     */
    data class Success(val token: Token) : TokenOutcome

    /**
     * Sealed interface representing various failure scenarios during token authentication.
     * 
     * Each failure type includes a descriptive message.
     *
     * @property message A descriptive message explaining the failure reason.
     */
    sealed interface Failure : TokenOutcome {
        /** A descriptive message explaining the failure reason. */
        val message: String

        /**
         * Represents a failure due to invalid OAuth application ID.
         * 
         * @property message A descriptive message explaining the failure reason.
         */
        data class InvalidOauthAppId(override val message: String) : Failure
        
        /**
         * Represents a failure due to invalid credentials.
         * 
         * @property message A descriptive message explaining the failure reason.
         */
        data class InvalidCredentials(override val message: String) : Failure
        
        /**
         * Represents a failure due to a server-side error.
         * 
         * @property message A descriptive message explaining the failure reason.
         */
        data class ServerError(override val message: String) : Failure
        
        /**
         * Represents a failure due to network connectivity issues.
         * 
         * @property message A descriptive message explaining the failure reason.
         */
        data class NetworkError(override val message: String) : Failure
        
        /**
         * Represents an unknown or unexpected failure.
         * 
         * @property message A descriptive message explaining the failure reason.
         */
        data class Unknown(override val message: String) : Failure
    }
}
