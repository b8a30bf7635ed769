/*
 * Holds a single company id for a request that lists all stores; the id is given to the
 * constructor and read back by getCompanyId.
 */
package com.sec.android.milksdk.core.net.ecom.event;

public class EciConfigureGetAllStoresGetInput extends EcbInput {

    private String companyId;

    public EciConfigureGetAllStoresGetInput( String comanyId ) {
        companyId = comanyId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
