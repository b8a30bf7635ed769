/*
 * Groups product images into four sizes and a gallery, each held as a detail object, while the
 * plain URL string fields are kept but deprecated.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonCatalogImageInfo {
    public KryptonCatalogImageDetailInfo smallImage, mediumImage, largeImage, supportImage;
    public List<KryptonCatalogImageDetailInfo> gallery;

    @Deprecated
    public String smallPicUrl, mediumPicUrl, largePicUrl, supportPicUrl;
    @Deprecated
    public List<String> galleryUrls;
}
