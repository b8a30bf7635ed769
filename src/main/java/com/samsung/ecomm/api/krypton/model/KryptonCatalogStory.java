/*
 * A story card with content, a title, an image, a disclaimer, accessibility text and a target
 * object.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogStory {
    public String content;
    public String type;
    public String id;
    public String title;
    public String accessibilityInfo;
    public KryptonCatalogTarget target;
    public String disclaimer;
    public String imageUrl;
}
