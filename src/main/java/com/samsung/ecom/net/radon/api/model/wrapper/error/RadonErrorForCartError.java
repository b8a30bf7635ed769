/*
 * Error object holding the provider error details array, read directly by
 * RadonErrorForCart.hasCart.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.google.gson.annotations.SerializedName;

public class RadonErrorForCartError {

    @SerializedName("provider_error_details")
    RadonErrorForCartProviderErrorDetail[] providerErrorDetails;

    public RadonErrorForCartError() {
    }
}
