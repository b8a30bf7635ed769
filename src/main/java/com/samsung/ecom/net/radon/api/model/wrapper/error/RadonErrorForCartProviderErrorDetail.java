/*
 * One provider error entry, wrapping its error details object under the JSON key error_details.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.google.gson.annotations.SerializedName;

public class RadonErrorForCartProviderErrorDetail {

    @SerializedName("error_details")
    RadonErrorForCartErrorDetail errorDetails;

    public RadonErrorForCartProviderErrorDetail() {
    }
}
