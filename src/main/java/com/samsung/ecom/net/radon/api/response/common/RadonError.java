package com.samsung.ecom.net.radon.api.response.common;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents an error response from Radon API
 */
public class RadonError {

    /**
     * Client-side codes, all negative. GENERIC is the catch-all.
     */
    public static final class ERROR_CODE {
        public static final int GENERIC             = -1;       // Generic catch-all
        public static final int ERROR_UNAVAILABLE_FROM_RESPONSE         = -2;       //error could not be found from a response
        public static final int RETRO_SEND_STATUS = -3;
    }

    @SerializedName("error_code") public Integer code;
    @SerializedName("http_status_code") public Integer httpStatusCode;
    @SerializedName("error_group") public String group;
    @SerializedName("short_error_message") public String message;
    @SerializedName("error_description") public String description;


    /**
     * Sets only code and message. httpStatusCode, group and description stay null.
     */
    public RadonError(int resultCode, String errorMessage) {

        code = resultCode;
        message = errorMessage;
    }
}
