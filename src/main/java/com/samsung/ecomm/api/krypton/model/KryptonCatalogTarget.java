/*
 * A link target given as a type, a value and display text.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogTarget {
    public String type;
    public String value;
    public String displayText;
}
