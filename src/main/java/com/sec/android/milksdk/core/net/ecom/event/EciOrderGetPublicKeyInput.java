/*
 * Wraps a single API version for a public key request. The value is set once in the constructor
 * and returned unchanged.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import sc.EcomApiVersion;

public class EciOrderGetPublicKeyInput extends EcbInput {

    private EcomApiVersion version;

    public EciOrderGetPublicKeyInput(EcomApiVersion version) {
        this.version = version;
    }

    public EcomApiVersion getVersion() {
        return version;
    }
}
