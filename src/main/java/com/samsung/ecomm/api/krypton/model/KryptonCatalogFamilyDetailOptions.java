/*
 * One option in a family, holding an item value and a list of product strings.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonCatalogFamilyDetailOptions {
    public List<String> product;
    public String option;
    public String item;

}
