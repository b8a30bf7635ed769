/*
 * Holds one item of a SKU set as an immutable value: its product, its SKU, and either a palette
 * color or a pattern item. The two constructors that take a color reference look its palette index
 * up in the SKU's palette colors and keep that color with a null pattern. The third stores the
 * pattern item with a color of 0. Every constructor requires a product and a SKU and throws
 * NullPointerException if either is null.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyle;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Item info within a SKU set.
 */
@Keep
@KeepPublicClassMembers
public final class SkuSetItemInfo {
    private final ProductInfo productInfo;

    private final SkuInfo skuInfo;

    private final SkuSetWearingStyle.PatternItem patternInfo;

    /**
     * Palette color picked by index at construction; 0 for pattern items and for any index outside
     * the palette.
     */
    private final int color;

    SkuSetItemInfo(final ProductInfo productInfo,
                   final SkuInfo skuInfo,
                   SkuSetSupportedPattern.ColorReference colorReference) {
        this.productInfo = Preconditions.checkNotNull(productInfo);
        this.skuInfo = Preconditions.checkNotNull(skuInfo);
        this.patternInfo = null;
        List<Integer> colorList = SkuInfo.getPaletteColors(skuInfo);
        // The index must lie in [0, size): with three palette colors, index 1 yields the second
        // color, while 3 or -1 yield 0 instead of throwing.
        color = colorReference.paletteColorIndex >= 0 && colorReference.paletteColorIndex < colorList.size() ?
                colorList.get(colorReference.paletteColorIndex) : 0;
    }

    SkuSetItemInfo(final ProductInfo productInfo,
                   final SkuInfo skuInfo,
                   final SkuSetWearingStyle.WearingColorReference colorReference) {
        this.productInfo = Preconditions.checkNotNull(productInfo);
        this.skuInfo = Preconditions.checkNotNull(skuInfo);
        this.patternInfo = null;
        List<Integer> colorList = SkuInfo.getPaletteColors(skuInfo);
        // Same bounds rule as the other color-reference constructor, but the index comes from a
        // wearing-style color reference.
        color = colorReference.paletteColorIndex >= 0 && colorReference.paletteColorIndex < colorList.size() ?
                colorList.get(colorReference.paletteColorIndex) : 0;
    }

    SkuSetItemInfo(final ProductInfo productInfo,
                   final SkuInfo skuInfo,
                   SkuSetWearingStyle.PatternItem patternInfo) {
        this.productInfo = Preconditions.checkNotNull(productInfo);
        this.skuInfo = Preconditions.checkNotNull(skuInfo);
        // Only this constructor stores a pattern, so a non-null getPatternInfo marks a pattern
        // item.
        this.patternInfo = Preconditions.checkNotNull(patternInfo);
        color = 0;
    }

    /**
     * @return The item color, if it is a color pattern item
     */
    public final int getColor() {
        return color;
    }

    /**
     * @return The pattern info of the item, or null if it is a color item
     */
    public final SkuSetWearingStyle.PatternItem getPatternInfo() {
        return patternInfo;
    }

    /**
     * @return The product info which item belongs to
     */
    public final ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * @return The SKU info which item belongs to
     */
    public final SkuInfo getSkuInfo() {
        return skuInfo;
    }
}
