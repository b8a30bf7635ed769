/*
 * Guava Predicate that accepts a TextAttribute whose attr_name equals the name passed to of.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.google.common.base.Predicate;

final class TextAttrNameMatcher implements Predicate<TemplateDocument.SkuAttributes.TextAttribute>
{
    private final String attrName;

    private TextAttrNameMatcher(String attrName)
    {
        this.attrName = attrName;
    }

    public static Predicate<TemplateDocument.SkuAttributes.TextAttribute> of(String attrName)
    {
        return new TextAttrNameMatcher(attrName);
    }

    @Override
    public final boolean apply(TemplateDocument.SkuAttributes.TextAttribute input)
    {
        // Uses String.equals, so of("title") matches only "title" exactly, not "Title". A null
        // attr_name yields false, and attrName must be non-null because equals is called on it.
        return attrName.equals(input.attr_name);
    }
}
