package com.samsung.ecom.net.util.retro.request;

/**
 * This is an enum class to report the status of sending a request
 */
public enum RetroSendStatus {
    /**
     * Order matters: getErrorCode negates the ordinal, so inserting or reordering constants
     * changes every reported error code.
     */
    SUCCESS,                                        // No error

    FAIL_NULL_URL,                                  // Url can't be null
    FAIL_UNKNOWN_NETWORK_ISSUE,                     // Unknown network issue
    FAIL_UNKNOWN_HOST,                              // Unknown host
    FAIL_CANNOT_CONNECT_TO_SERVER,
    FAIL_SERVER_ERROR_NO_JWT_TOKEN,                 // Server requires JWT token to perform the request
    FAIL_REQUEST_TIMEOUT,                           // When a request timeout
    FAIL_EXCEPTION_PARSING_SERVER_RESPONSE,         // Exception occurs while parsing server response
    FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE,       // Nothing is parsed from server response

    FAIL_SERVER_ERROR,                              // Server error
    FAIL_CLIENT_PARAMS_ERROR;                       // Client error

    /**
     * For example, SUCCESS gives 0 and FAIL_SERVER_ERROR gives -9.
     */
    public int getErrorCode(){
        return -ordinal();
    }
}
