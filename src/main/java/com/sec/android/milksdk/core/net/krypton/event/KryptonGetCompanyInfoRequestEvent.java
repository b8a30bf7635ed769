/*
 * Request event wrapping company info input.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoRequestInput;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonGetCompanyInfoRequestEvent extends KryptonRequestEvent {
    public KryptonGetCompanyInfoRequestInput input;

    public KryptonGetCompanyInfoRequestEvent(KryptonGetCompanyInfoRequestInput inp) {
        super();
        input = inp;
        // Making the request its own tag lets KryptonGetCompanyInfoResponseEvent.getRequestEmail
        // find it and read input back.
        tag = this;
    }
}
