/*
 * Guava Predicate that accepts an InputAttribute whose attr_name equals the name passed to of.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.google.common.base.Predicate;

final class InputAttrNameMatcher implements Predicate<TemplateDocument.SkuAttributes.InputAttribute>
{
    private final String attrName;

    private InputAttrNameMatcher(String attrName)
    {
        this.attrName = attrName;
    }

    public static Predicate<TemplateDocument.SkuAttributes.InputAttribute> of(String attrName)
    {
        return new InputAttrNameMatcher(attrName);
    }

    @Override
    public final boolean apply(TemplateDocument.SkuAttributes.InputAttribute input)
    {
        // The match is exact: of("size") accepts "size" but rejects "Size" and "size ". An input
        // with a null attr_name gives false, and attrName must be non-null.
        return attrName.equals(input.attr_name);
    }
}
