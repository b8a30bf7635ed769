/*
 * A catalog filter with an id, type, type name and title, plus its value and label pairs.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonCatalogFilter {
    public List<KryptonCatalogFilterValues> values;
    public String type;
    public String typeName;
    public String title;
    public String id;
}
