/*
 * A value proposition with content, an image and a target URL. Its startDate and endDate are longs
 * that default to 0 when absent.
 */
package com.samsung.ecomm.api.krypton.model;

public class KryptonCatalogValueProp {
    public String content;
    public String type;
    public String id;
    public String title;
    public long endDate;
    public String accessibilityInfo;
    public String targetUrl;
    public String imageUrl;
    public long startDate;
}
