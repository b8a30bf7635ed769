/*
 * Running totals of installation and haul-away charges, both starting at zero.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

public class EcomHaCost {

    public float installation;
    public float haulAway;

    public EcomHaCost() {
    }
}
