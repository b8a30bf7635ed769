/*
 * Configurator settings made up of a URL, a pdp_configurator flag and pricing.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogProductConfigurator {
    public String configurator_url;
    public boolean pdp_configurator;
    public KryptonCatalogProductConfiguratorPricing pricing;
}
