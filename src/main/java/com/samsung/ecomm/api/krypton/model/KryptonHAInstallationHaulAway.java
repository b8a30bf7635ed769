/*
 * Description and SKU of a service; product details uses this type for both installation and
 * haul_away.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonHAInstallationHaulAway {

    public String description;
    public String sku;
}
