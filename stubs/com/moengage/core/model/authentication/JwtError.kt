// Stand-in for the published marketing SDK's JWT error kinds (the constants AuthenticationUtils maps to).
package com.moengage.core.model.authentication

public enum class JwtError {
    DECRYPTION_FAILED,
    HEADER_TYPE_INCOMPATIBLE,
    PAYLOAD_CONTENT_MISSING,
    TIME_CONSTRAINT_FAILURE,
    INVALID_SIGNATURE,
    IDENTIFIER_MISMATCH,
    TOKEN_NOT_AVAILABLE,
    UNKNOWN,
}
