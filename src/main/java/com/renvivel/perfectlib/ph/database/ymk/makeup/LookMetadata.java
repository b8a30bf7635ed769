package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.renvivel.perfectlib.ph.database.ymk.look.LookContract;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The metadata of one look as the makeup item server sends it (a JSON object); the look's GUID is
 * its "guid".
 */
public final class LookMetadata {
    /** A look with no values (a download builder's metadata before one is given). */
    public static final LookMetadata EMPTY = new LookMetadata(new JSONObject());

    private final JSONObject json;

    public LookMetadata(JSONObject json) {
        this.json = json;
    }

    public String getGuid() {
        return json.optString("guid", "");
    }

    /**
     * The package the look came in ("packageInfo"); its version is 0 when not given.
     */
    public PackageInfo getPackageInfo() {
        final JSONObject info = json.optJSONObject("packageInfo");
        return new PackageInfo(info == null ? 0 : info.optInt("version", 0));
    }

    /**
     * The version of the look's content ("contentVer"), "" when not given.
     */
    public String getContentVersion() {
        return json.optString("contentVer", "");
    }

    /** The kind of look ("lookType"); a look that names none is a makeup look. */
    public LookContract.Type getLookType() {
        return LookContract.Type.of(json.optString("lookType", null));
    }

    /** The server's status of the look ("statusCode"): 1 not found, 2 not supported, 0 when not given. */
    public int getStatusCode() {
        return json.optInt("statusCode", 0);
    }

    /** Where the look's package is downloaded from ("downloadUrl"), "" when not given. */
    public String getDownloadUrl() {
        return json.optString("downloadUrl", "");
    }

    /** The fun sticker (an ID-system item) the look needs ("funStickerId"), "" when none. */
    public String getFunStickerId() {
        return json.optString("funStickerId", "");
    }

    /** Where the look's thumbnail is downloaded from ("thumbnailUrl"), "" when not given. */
    public String getThumbnailUrl() {
        return json.optString("thumbnailUrl", "");
    }

    /** The size of the look's package ("size"), 0 when not given. */
    public long getSize() {
        return json.optLong("size", 0L);
    }

    /**
     * The backgrounds rendered for the look ("prerenderedBackgrounds": objects with "guid" and
     * "size"), in order; empty when none.
     */
    public List<PrerenderedBackground> getPrerenderedBackgrounds() {
        final List<PrerenderedBackground> backgrounds = new ArrayList<>();
        final JSONArray array = json.optJSONArray("prerenderedBackgrounds");
        for (int i = 0; array != null && i < array.length(); i++) {
            final JSONObject background = array.optJSONObject(i);
            if (background != null) {
                backgrounds.add(new PrerenderedBackground(background.optString("guid", ""), background.optLong("size", 0L)));
            }
        }
        return backgrounds;
    }

    /**
     * The look's template as the server sends it with the metadata ("zipJSON", asked for with the
     * request's zipJSON parameter), bound as the template parser; a look without one gives a parser
     * of an empty template.
     */
    public MakeupTemplateParser getTemplateParser() {
        final JSONObject template = json.optJSONObject("zipJSON");
        return template == null ? MakeupTemplateParser.INSTANCE
                : ReferenceMakeupGson.gson.fromJson(template.toString(), MakeupTemplateParser.class);
    }

    public JSONObject toJson() {
        return json;
    }

    public String getId() {
        return getGuid();
    }

    public String getLookGuid() {
        return getGuid();
    }

    /** When the look last changed on the server ("lastModified"); 0 when not given. */
    public long getLastModified() {
        return json.optLong("lastModified", 0L);
    }

    /** The kind of content ("type"): Look, NailLook, Earrings, EyeWear or a reference element's kind. */
    public String getType() {
        return json.optString("type", "");
    }

    /** The look's name ("name"), "" when not given. */
    public String getName() {
        return json.optString("name", "");
    }

    /** The makeup version of the look ("makeupVer"), 0 when not given. */
    public float getVersion() {
        return (float) json.optDouble("makeupVer", 0);
    }

    /** The reference elements the look is made of ("referenceElements", each with its "id"). */
    public List<ReferenceElement> getReferenceElements() {
        final List<ReferenceElement> elements = new ArrayList<>();
        final JSONArray array = json.optJSONArray("referenceElements");
        for (int i = 0; array != null && i < array.length(); i++) {
            final JSONObject element = array.optJSONObject(i);
            if (element != null) {
                elements.add(new ReferenceElement(element.optString("id", "")));
            }
        }
        return elements;
    }

    /**
     * A look without a GUID cannot be stored or downloaded.
     */
    public static boolean isInvalid(LookMetadata look) {
        return look == null || look.getGuid().isEmpty();
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static final class PrerenderedBackground {
        public final String guid;
        public final long size;

        PrerenderedBackground(String guid, long size) {
            this.guid = guid;
            this.size = size;
        }
    }

    public static final class PackageInfo {
        public final int version;

        PackageInfo(int version) {
            this.version = version;
        }
    }

    public static final class ReferenceElement {
        public final String id;

        ReferenceElement(String id) {
            this.id = id;
        }
    }
}
