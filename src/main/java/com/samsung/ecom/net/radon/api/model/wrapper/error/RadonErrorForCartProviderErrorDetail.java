package com.samsung.ecom.net.radon.api.model.wrapper.error;

import ra.c_2;

public class RadonErrorForCartProviderErrorDetail {

    /**
     * Package-private so the error chain can be walked within this package.
     */
    @c_2("error_details")
    RadonErrorForCartErrorDetail errorDetails;

    public RadonErrorForCartProviderErrorDetail() {
    }
}
