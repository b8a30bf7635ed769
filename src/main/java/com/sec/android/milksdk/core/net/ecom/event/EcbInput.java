/*
 * Abstract base for inputs that carries an auth token and a zip-code-only flag for subclasses to
 * share.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

import auth.AuthToken;

abstract public class EcbInput extends BusInput {

    public AuthToken jwt;

    private boolean mSetZipCodeOnly = false;

    public boolean getZipCodeOnly() {
        return mSetZipCodeOnly;
    }

    /**
     * This only sets the flag to true, and no method clears it, so once called it stays set for
     * this input.
     */
    public void setZipCodeOnly() {
        this.mSetZipCodeOnly = true;
    }


}
