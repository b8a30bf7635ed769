/*
 * Immutable template row holding an id, the ids it references, a size and a last-modified time,
 * convertible to ContentValues for a database write. Every constructor ends in the four-argument
 * one, which fills in the defaults.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TemplateRecord {
    private final String id;
    private final List referencedIds;
    private final long size;
    private final long lastModified;

    public TemplateRecord(@Nonnull String id) {
        // Defaults: no references, size 0 and lastModified 0.
        this(id, Collections.emptyList(), 0);
    }

    public TemplateRecord(@Nonnull String id, @Nonnull String referencedId, long lastModified) {
        // A null referencedId ends in NullPointerException, because ImmutableList.copyOf rejects
        // null elements.
        this(id, Collections.singletonList(referencedId), lastModified);
    }

    public TemplateRecord(@Nonnull String id, @Nullable Collection referencedIds, long lastModified) {
        this(id, referencedIds, 0, lastModified);
    }

    public TemplateRecord(@Nonnull String id, @Nullable Collection referencedIds, long size, long lastModified) {
        this.id = id;
        // Null becomes the empty list; otherwise the ids are copied into an ImmutableList, so
        // later changes to the caller's collection do not show here.
        this.referencedIds = referencedIds != null ? ImmutableList.copyOf(referencedIds) : Collections.emptyList();
        this.size = size;
        this.lastModified = lastModified;
    }

    @Nonnull
    public final String getId() {
        return this.id;
    }

    public final long getSize() {
        return this.size;
    }

    @Nonnull
    public final List getReferencedIds() {
        return this.referencedIds;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    @Nonnull
    public final ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("Id", this.id);
        // Referenced ids go in as one JSON string from TemplatePaths.toJsonString; the keys Id,
        // ReferencedIds, Size and LastModified are the column names used when the values are
        // written.
        values.put("ReferencedIds", TemplatePaths.toJsonString(this.referencedIds));
        values.put("Size", this.size);
        values.put("LastModified", this.lastModified);
        return values;
    }
}
