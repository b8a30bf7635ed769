/*
 * Guava Predicate that accepts an ImageAttribute whose attr_name equals the name passed to of.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.google.common.base.Predicate;

final class ImageAttrNameMatcher implements Predicate<TemplateDocument.SkuAttributes.ImageAttribute>
{
    private final String attrName;

    private ImageAttrNameMatcher(String attrName)
    {
        this.attrName = attrName;
    }

    public static Predicate<TemplateDocument.SkuAttributes.ImageAttribute> of(String attrName)
    {
        return new ImageAttrNameMatcher(attrName);
    }

    @Override
    public final boolean apply(TemplateDocument.SkuAttributes.ImageAttribute input)
    {
        // The comparison is case-sensitive: of("shade") accepts "shade" but not "Shade". A null
        // attr_name returns false, and attrName must be non-null because equals is called on it.
        return attrName.equals(input.attr_name);
    }
}
