/*
 * Names every outcome of a send, each with a description that falls back to the constant's name.
 * Constants are shared singletons, so after FAIL_SERVER_ERROR.setDescription("Not Found"), every
 * later use of FAIL_SERVER_ERROR reports that text until it is set again.
 */
package com.samsung.ecom.net.util.retro.jsonrpc.request;

import util.StringUtils2;

/**
 * <p>Defines the terminal status of a {@link JsonRpcRequest#send()} response.</p>
 *
 */
public enum JsonRpcSendStatus {
    SUCCESS("Successful server response. " + JsonRpcRequest.class.getSimpleName() + " should have non-null result OR non-null error object"),
    FAIL_NULL_URL("JSON-RPC server url has not yet been initialized.\n" + JsonRpcRequest.class.getSimpleName() + " result object and error object will be null"),
    /**
     * Constants without text start with a null description. JsonRpcRequest uses this constant's
     * ordinal, 2, as an error code, so reordering the constants changes that code.
     */
    FAIL_UNKNOWN_HOST_OR_NO_NETWORK,
    FAIL_EXCEPTION_PARSING_SERVER_RESPONSE,
    FAIL_NOTHING_PARSED_FROM_SERVER_RESPONSE("JSON parsing did not match any expected fields."),
    FAIL_SERVER_ERROR,
    FAIL_UNABLE_TO_SIGN(SignedRequest.class.getSimpleName() + " was unable to generate the signature."),
    FAIL_NULL_ACCESS_TOKEN(AuthRequest.class.getSimpleName() + " encountered a null access token.")
    ;

    private String mDescription;
    
    public String getDescription() {
        // Falls back to name() whenever StringUtils2 reports the stored text as empty.
        if (!StringUtils2.isEmpty(mDescription)) {
            return mDescription;
        }
        return name();
    }
    
    public void setDescription(final String desc) {
        mDescription = desc;
    }

    JsonRpcSendStatus(String description) {
        mDescription = description;
    }
    JsonRpcSendStatus() {
    }
}
