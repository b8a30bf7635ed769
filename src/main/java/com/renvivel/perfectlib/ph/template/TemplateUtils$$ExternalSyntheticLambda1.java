/*
 * Guava Function that casts its argument to a TemplateEntry, throws NullPointerException when that
 * entry is null, and returns the entry's key field.
 */
package com.renvivel.perfectlib.ph.template;

import com.google.common.base.Function;

import java.util.Objects;

public final /* synthetic */ class TemplateUtils$$ExternalSyntheticLambda1 implements Function {
    @Override
    public final Object apply(Object obj) {
        TemplateEntry templateEntry = (TemplateEntry) obj;
        Objects.requireNonNull(templateEntry);
        return templateEntry.key;
    }
}
