package com.samsung.ecom.net.radon.api.model.wrapper.error;

import ra.c_2;

public class RadonErrorForCartError {

    /**
     * Package-private so RadonErrorForCart can walk it without accessors.
     */
    @c_2("provider_error_details")
    RadonErrorForCartProviderErrorDetail[] providerErrorDetails;

    public RadonErrorForCartError() {
    }
}
