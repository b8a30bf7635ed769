/*
 * A named collection with an id, type, display name and image, listing its child entries.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonCatalogProductCollection {
    public String name;
    public String type;
    public String id;
    public String displayname;
    public String imageUrl;
    public List<KryptonCatalogProductCollectionChild> children;
}
