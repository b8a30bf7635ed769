/*
 * A filter with an id, a title and its list of values.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonProductDetailsFilters {

    public String id;
    public String title;
    public List<KryptonProductDetailsFiltersValues> values;
}
