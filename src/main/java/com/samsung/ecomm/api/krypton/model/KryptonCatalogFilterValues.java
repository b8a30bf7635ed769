/*
 * A single filter choice that pairs a value with its label.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogFilterValues {
    public String value;
    public String label;
}
