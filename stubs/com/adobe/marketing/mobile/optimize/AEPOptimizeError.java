// Stand-in for the marketing SDK's Optimize error, carrying the SDK error it stands for.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.AdobeError;

public final class AEPOptimizeError {
    private final AdobeError adobeError;

    public AEPOptimizeError(AdobeError adobeError) {
        this.adobeError = adobeError;
    }

    public AdobeError getAdobeError() {
        return adobeError;
    }
}
