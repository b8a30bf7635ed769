package com.samsung.ecomm.api.krypton.model;

import java.util.List;

/**
 * One entry in a collection, with content, a title, an image, lifestyle tags and a target object.
 */
public class KryptonCatalogProductCollectionChild {
    public String content;
    public String type;
    public String id;
    public String title;
    public KryptonCatalogTarget target;
    public String imageUrl;
    public List<String> lifeStyle;
}
