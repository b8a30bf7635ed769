/*
 * Response to a company info request that can recover the email the request carried, found through
 * its inherited tag.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoRequestInput;
import com.samsung.ecomm.api.krypton.model.KryptonGetCompanyInfoResponseResult;

@SuppressWarnings("PMD.ClassNamingConventions")
public class KryptonGetCompanyInfoResponseEvent extends KryptonResponseEvent<KryptonGetCompanyInfoResponseResult> {
    public KryptonGetCompanyInfoResponseEvent(KryptonRequestEvent request) {
        super(request);
    }

    /**
     * Returns input.email only when tag is a KryptonGetCompanyInfoRequestEvent with non-null
     * input. Any other tag, a null tag or null input gives null.
     */
    public String getRequestEmail() {
        String email = null;
        if (tag != null && tag instanceof KryptonGetCompanyInfoRequestEvent) {
            KryptonGetCompanyInfoRequestInput input = ((KryptonGetCompanyInfoRequestEvent)tag).input;
            if (input != null) {
                email = input.email;
            }
        }
        return  email;
    }

}
