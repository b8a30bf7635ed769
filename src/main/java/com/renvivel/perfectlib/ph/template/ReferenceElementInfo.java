package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.google.common.collect.ImmutableList;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;

import java.util.List;

/**
 * A row of the ReferenceElementInfo table: a downloaded element and the ids (looks, SKUs) that use it, so
 * the cache cleaner keeps it while any of them remains.
 */
public final class ReferenceElementInfo {
    private final String id;
    private final List<String> referencedIds;

    public ReferenceElementInfo(String id, List<String> referencedIds) {
        this.id = id;
        this.referencedIds = ImmutableList.copyOf(referencedIds);
    }

    public ReferenceElementInfo(String id, String referencedId) {
        this(id, ImmutableList.of(referencedId));
    }

    /** The element and the IDs it refers to, for the log. */
    public String describe() {
        return "ReferenceElementInfo{id=" + id + ", referencedIds=" + referencedIds + "}";
    }

    public String getId() {
        return id;
    }

    public List<String> getReferencedIds() {
        return referencedIds;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("ReferencedIds", TemplatePaths.toJsonString(referencedIds));
        return values;
    }
}
