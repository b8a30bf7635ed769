package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A mask of a parsed template: the patterns it belongs to, its files (attributes, by MaskInfo
 * column), its 3D model files, its placement options (JSON) and the items of its group. It is
 * stored as one MaskInfo row.
 */
public final class TemplateEntry {
    /** The pattern it belongs to (its first id). */
    public final String key;
    private final List<String> ids;
    private final Map<String, String> attributes;
    private final List<String> modelPaths;
    private final String options;
    private final List<String> itemIds;

    private TemplateEntry(Builder builder) {
        this.ids = Collections.unmodifiableList(new ArrayList<>(builder.ids));
        this.key = ids.isEmpty() ? "" : ids.get(0);
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
        this.modelPaths = Collections.unmodifiableList(new ArrayList<>(builder.modelPaths));
        this.options = builder.options;
        this.itemIds = Collections.unmodifiableList(new ArrayList<>(builder.itemIds));
    }

    public List<String> getIds() {
        return ids;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<String> getModelPaths() {
        return modelPaths;
    }

    public String getOptions() {
        return options;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    /**
     * The MaskInfo row: the pattern id, the file columns, the first model file as ObbPath and the
     * options as ExtraData.
     */
    ContentValues toContentValues() {
        final ContentValues row = new ContentValues();
        row.put("PatternId", key);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            row.put(attribute.getKey(), attribute.getValue());
        }
        row.put("ObbPath", modelPaths.isEmpty() ? "" : modelPaths.get(0));
        row.put("ExtraData", options);
        return row;
    }

    public static final class Builder {
        private List<String> ids = Collections.emptyList();
        private Map<String, String> attributes = Collections.emptyMap();
        private List<String> modelPaths = Collections.emptyList();
        private String options = "";
        private List<String> itemIds = Collections.emptyList();

        public Builder() {
        }

        /** A builder holding the entry's values. */
        public Builder(TemplateEntry entry) {
            ids = entry.ids;
            attributes = entry.attributes;
            modelPaths = entry.modelPaths;
            options = entry.options;
            itemIds = entry.itemIds;
        }

        public Builder setIds(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public Builder setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder setModelPaths(List<String> modelPaths) {
            this.modelPaths = modelPaths;
            return this;
        }

        public Builder setOptions(String options) {
            this.options = options;
            return this;
        }

        public Builder setItemIds(List<String> itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        public TemplateEntry build() {
            return new TemplateEntry(this);
        }
    }
}
