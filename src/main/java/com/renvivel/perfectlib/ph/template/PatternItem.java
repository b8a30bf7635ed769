/*
 * Holds one pattern's values as fixed fields and builds a PatternInfo row from them. parseExtra
 * turns the row's ExtraData text into the PatternExtra wrapper that the constructor takes. The
 * nested Builder copies an existing item to make one whose thumbnail list differs while every
 * other value stays the same. toContentValues writes the thumbnail list and the extra as JSON text
 * before storing them.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;

import java.util.List;
import java.util.Objects;

/**
 * One pattern as the PatternInfo table holds it. ExtStr3 marks a hidden pattern.
 */
public final class PatternItem {
    private final String guid;
    private final String patternType;
    private final String name;
    private final List<String> thumbPaths;
    private final String source;
    private final String supportMode;
    private final float version;
    private final boolean isNew;
    private final String skuGuid;
    /**
     * toContentValues reads extra.json, so an item needs a non-null extra to be stored.
     */
    private final PatternExtra extra;
    private final String extStr1;
    private final String extStr2;
    private final String textureSupportedMode;
    private final String hiddenInRoom;
    private final int positions;

    public PatternItem(String guid, String patternType, String name, List<String> thumbPaths, String source,
                       String supportMode, float version, boolean isNew, String skuGuid, PatternExtra extra,
                       String extStr1, String extStr2, String textureSupportedMode, String hiddenInRoom, int positions) {
        this.guid = guid;
        this.patternType = patternType;
        this.name = name;
        this.thumbPaths = thumbPaths;
        this.source = source;
        this.supportMode = supportMode;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.extra = extra;
        this.extStr1 = extStr1;
        this.extStr2 = extStr2;
        this.textureSupportedMode = textureSupportedMode;
        this.hiddenInRoom = hiddenInRoom;
        this.positions = positions;
    }

    /**
     * The extra data JSON of a pattern row; empty text gives an empty extra.
     */
    public static PatternExtra parseExtra(String json) {
        // Null or empty text skips Gson and gives an empty JsonObject. Other text is parsed by the
        // shared Gson instance, so "{}" also gives an empty object.
        return new PatternExtra(TextUtils.isEmpty(json) ? new JsonObject() : GsonHelper.GSON.fromJson(json, JsonObject.class));
    }

    /** The pattern's guid, type, source and files, for the log. */
    public String describe() {
        return "PatternItem{guid=" + guid + ", patternType=" + patternType + ", source=" + source
                + ", thumbPaths=" + thumbPaths + ", extStr1=" + extStr1 + ", extStr2=" + extStr2 + "}";
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the same GUID as getGuid.
     */
    public String getId() {
        return guid;
    }

    public List<String> getThumbnails() {
        return thumbPaths;
    }

    /** The first thumbnail; "" for none. */
    public String getThumbnail() {
        return thumbPaths.isEmpty() ? "" : thumbPaths.get(0);
    }

    public String getTextureSupportedModeName() {
        return textureSupportedMode;
    }

    /** Where its masks go (TemplateConsts.PatternPosition bits). */
    public int getPosition() {
        return positions;
    }

    public String getSource() {
        return source;
    }

    /**
     * A pattern's values with other thumbnails.
     */
    public static final class Builder {
        private final PatternItem item;
        private List<String> thumbPaths;

        /**
         * Starts from the item's own thumbnail list. Calling build without setThumbnails therefore
         * gives an item equal in every value that shares the same list object.
         */
        public Builder(PatternItem item) {
            this.item = item;
            this.thumbPaths = item.thumbPaths;
        }

        public Builder setThumbnails(List<String> thumbPaths) {
            this.thumbPaths = thumbPaths;
            return this;
        }

        public PatternItem build() {
            // Every field but the thumbnails comes straight from the source item, including the
            // same PatternExtra object.
            return new PatternItem(item.guid, item.patternType, item.name, thumbPaths, item.source, item.supportMode, item.version,
                    item.isNew, item.skuGuid, item.extra, item.extStr1, item.extStr2, item.textureSupportedMode, item.hiddenInRoom,
                    item.positions);
        }
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("PatternType", patternType);
        values.put("Name", name);
        // The thumbnail list is stored as one JSON text. The pattern reader in TemplateUtils turns
        // it back into a list and takes its first entry.
        values.put("ThumbPath", TemplatePaths.toJsonString(thumbPaths));
        values.put("Source", source);
        values.put("SupportMode", supportMode);
        values.put("Version", version);
        // The flag is stored as an integer: true gives 1 and false gives 0.
        values.put("IsNew", isNew ? 1 : 0);
        values.put("SkuGUID", skuGuid);
        // The extra is written as its JSON text. For example, an extra parsed from empty text is
        // stored as "{}".
        values.put("ExtraData", extra.json.toString());
        values.put("ExtStr1", extStr1);
        values.put("ExtStr2", extStr2);
        // This is "false" for every item, so a pattern saved through this row is never marked
        // hidden.
        values.put("ExtStr3", "false");
        values.put("TextureSupportedMode", textureSupportedMode);
        values.put("HiddenInRoom", hiddenInRoom);
        values.put("Positions", positions);
        return values;
    }

    public static final class PatternExtra {
        final JsonObject json;

        PatternExtra(JsonObject json) {
            // A null object fails here with a NullPointerException, so later reads of json need no
            // null check.
            this.json = Objects.requireNonNull(json);
        }
    }
}
