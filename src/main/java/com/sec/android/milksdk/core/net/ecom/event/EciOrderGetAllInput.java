/*
 * Requests a list of orders, with a fetch-all flag and an optional API version. The two-argument
 * constructor sets both fields. The one-argument constructor sets only the flag, so
 * getEcomAPIVersion returns null for inputs built that way.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import sc.EcomApiVersion;

public class EciOrderGetAllInput extends EcbInput {

    private boolean fetchAll;
    private EcomApiVersion mEcomAPIVersion;

    public EciOrderGetAllInput(boolean all, EcomApiVersion ecomAPIVersion) {
        fetchAll = all;
        mEcomAPIVersion = ecomAPIVersion;
    }

    public EcomApiVersion getEcomAPIVersion() {
        return mEcomAPIVersion;
    }

    public boolean getFetchAll() {
        return fetchAll;
    }

    @Override
    public String toString() {
        // The API version is not part of this text.
        return "EciOrderGetAllInput{" + "fetchAll='" + fetchAll + "'" + "}";
    }

    public EciOrderGetAllInput(boolean all) {
        fetchAll = all;
    }
}
