package com.renvivel.perfectlib.ph.template;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.makeupcam.template.TemplatePaths;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizedString;
import com.renvivel.perfectlib.ph.database.ymk.look.LookCategoryInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteData;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.TextureInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteStyle;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ZipComponent;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.SkuDataForProtocol;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupTemplateParser;
import com.renvivel.perfectlib.ph.database.ymk.makeup.ReferenceMakeupGson;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdcFileInfo;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.google.common.base.Optional;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.zip.DataFormatException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading of the values that makeup templates and SKU data carry as text, and the rows a parsed
 * template becomes.
 */
public final class TemplateUtils {
    /**
     * The newest makeup content version this library reads; it is sent as the content version of
     * the look and makeup requests.
     */
    public static final float MAKEUP_VERSION = 90.0F;

    private TemplateUtils() {
    }

    /**
     * A colour written as hex, "RRGGBB" or "AARRGGBB", with or without a leading '#'; RRGGBB is opaque.
     */
    public static int parseColor(String color) {
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        final long value = Long.parseLong(hex, 16);
        return hex.length() <= 6 ? (int) (0xFF000000L | value) : (int) value;
    }

    /**
     * A colour as the colour rows store it: hex digits without '#', upper case.
     */
    public static String formatColor(String color) {
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        return hex.toUpperCase(Locale.US);
    }

    /**
     * "true" in any case, or "1".
     */
    public static boolean toBoolean(String value) {
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }

    /**
     * A new, unique id for the colour set of a palette.
     */
    public static String createColorPickerId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A new, unique id for an effect, colour set or style of a parsed template.
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static boolean parseBoolean(String value) {
        return toBoolean(value);
    }

    /**
     * The rows that parsing one or more templates yields, gathered before they are saved.
     */
    public static final class TemplateBuilder {
        /** Template items by their GUID. */
        public final Map<String, TemplateItem> templateItems = new LinkedHashMap<>();
        public final List<ReferenceElementInfo> references = new ArrayList<>();
        public final Set<String> skuGuids = new LinkedHashSet<>();
        public final List<ColorInfo> colorInfos = new ArrayList<>();
        public final List<PaletteTemplate> paletteTemplates = new ArrayList<>();
        public final List<PaletteStyle> paletteStyles = new ArrayList<>();
        public final List<PaletteData> paletteDatas = new ArrayList<>();
        /** The patterns of each palette, by palette GUID. */
        public final Map<String, List<PatternPalette>> palettePatterns = new LinkedHashMap<>();
        public final List<PatternItem> patternItems = new ArrayList<>();
        /** Item zips to download before the template is stored, by pattern GUID. */
        public final Map<String, ZipComponent> idcZipComponents = new LinkedHashMap<>();
        /** The effects of a parsed look, and the colours of each effect by its id. */
        public final List<EffectInfo> effects = new ArrayList<>();
        public final Map<String, List<ColorInfo>> colorInfosByEffectId = new LinkedHashMap<>();
        /** The templates that use each palette added, by palette GUID. */
        public final Map<String, List<String>> templatesByPaletteId = new LinkedHashMap<>();
        public final List<StyleInfo> styles = new ArrayList<>();
        public final List<LocalizedString> localizations = new ArrayList<>();
        /** The categories of the looks. */
        public final List<LookCategoryInfo> lookMetadatas = new ArrayList<>();
        public final List<LookInfo> looks = new ArrayList<>();
        /** The components to download with the template (the accessories' content zips), by pattern GUID. */
        public final Map<String, SkuDataForProtocol.DownloadComponent> downloadComponents = new LinkedHashMap<>();
        /** The background the look is shown on; null when it names none. */
        public String backgroundGuid;
        /** ID-system items the template refers to, taken from the stored ones when the look comes from a local zip. */
        public final List<TemplateItem> idSystemReferences = new ArrayList<>();
        public final List<TemplateItem> extraIdSystemReferences = new ArrayList<>();
        public String contentVersion;
        /** The masks of the patterns (MaskInfo rows), in mask order, and the item groups they belong to. */
        public final List<TemplateEntry> entries = new ArrayList<>();
        public final List<TemplateItemGroup> itemGroups = new ArrayList<>();
    }

    /**
     * A new builder holding the same rows as the given one; its lists and maps are its own.
     */
    public static TemplateBuilder copyBuilder(TemplateBuilder source) {
        final TemplateBuilder copy = new TemplateBuilder();
        copy.templateItems.putAll(source.templateItems);
        copy.references.addAll(source.references);
        copy.skuGuids.addAll(source.skuGuids);
        copy.colorInfos.addAll(source.colorInfos);
        copy.paletteTemplates.addAll(source.paletteTemplates);
        copy.paletteStyles.addAll(source.paletteStyles);
        copy.paletteDatas.addAll(source.paletteDatas);
        copy.palettePatterns.putAll(source.palettePatterns);
        copy.patternItems.addAll(source.patternItems);
        copy.idcZipComponents.putAll(source.idcZipComponents);
        copy.effects.addAll(source.effects);
        copy.colorInfosByEffectId.putAll(source.colorInfosByEffectId);
        copy.templatesByPaletteId.putAll(source.templatesByPaletteId);
        copy.styles.addAll(source.styles);
        copy.localizations.addAll(source.localizations);
        copy.lookMetadatas.addAll(source.lookMetadatas);
        copy.looks.addAll(source.looks);
        copy.downloadComponents.putAll(source.downloadComponents);
        copy.backgroundGuid = source.backgroundGuid;
        copy.idSystemReferences.addAll(source.idSystemReferences);
        copy.extraIdSystemReferences.addAll(source.extraIdSystemReferences);
        copy.contentVersion = source.contentVersion;
        copy.entries.addAll(source.entries);
        copy.itemGroups.addAll(source.itemGroups);
        return copy;
    }

    /**
     * A parsed template: the rows its builder gathered.
     */
    public static final class TemplateResult {
        private final TemplateBuilder builder;
        private final Throwable error;

        public TemplateResult() {
            this(new TemplateBuilder());
        }

        public TemplateResult(TemplateBuilder builder) {
            this.builder = builder;
            this.error = null;
        }

        /** A template that could not be read. */
        public TemplateResult(Throwable error) {
            this.builder = new TemplateBuilder();
            this.error = error;
        }

        /** Why the template could not be read; null when it was read. */
        public Throwable getError() {
            return error;
        }

        public TemplateBuilder getTemplate() {
            return builder;
        }

        /** The ID-system items to download and record, by GUID. */
        public Map<String, TemplateItem> getItemMap() {
            return builder.templateItems;
        }

        public List<LookInfo> getLooks() {
            return builder.looks;
        }

        /** The look rows to save (the list itself: a look replaced in it is saved so). */
        public List<LookInfo> getLookRecords() {
            return builder.looks;
        }

        public TemplateBuilder getTemplateBuilder() {
            return builder;
        }

        public TemplateBuilder getBuilder() {
            return builder;
        }

        /** The template's masks. */
        public List<TemplateEntry> getItems() {
            return builder.entries;
        }

        public List<PatternItem> getPatterns() {
            return builder.patternItems;
        }
    }

    /**
     * Reads a template file of a folder (a look's or a SKU's makeup_template.xml).
     */
    public static TemplateResult parseTemplate(String folder, String fileName, YMKPrimitiveData.SourceType source) {
        return parseTemplate(folder, fileName, source, null, null);
    }

    /**
     * Reads a template file of a folder: its XML becomes the parser's JSON form (an attribute X as
     * "attr_X", child elements as lists by name, an element's own text as "inner_text", a plain
     * element as its text). A look's template gives its first preset's rows; a template without
     * presets (a SKU's content) gives the palettes and patterns its categories declare, their
     * files in the folder. A file that cannot be read gives a result with its error.
     */
    public static TemplateResult parseTemplate(String folder, String fileName, YMKPrimitiveData.SourceType source,
                                               LookMetadata metadata, SkuRecord sku) {
        try {
            final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(folder, fileName)).getDocumentElement();
            final JsonObject json = new JsonObject();
            json.add(root.getTagName(), toJson(root));
            final MakeupTemplateParser parser = ReferenceMakeupGson.gson.fromJson(json, MakeupTemplateParser.class);
            if (!parser.makeup.presets.isEmpty()) {
                final Optional<?> builder = parser.toProcessData(metadata != null ? metadata : LookMetadata.EMPTY, source);
                return builder.isPresent() ? new TemplateResult((TemplateBuilder) builder.get())
                        : new TemplateResult(new DataFormatException("no look in " + fileName));
            }
            final TemplateBuilder builder = new TemplateBuilder();
            final JsonObject categories = json.getAsJsonObject(root.getTagName());
            for (Map.Entry<String, JsonElement> entry : categories.entrySet()) {
                if (!entry.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    final MakeupTemplateParser.MakeupTemplate.MakeupCategory category =
                            ReferenceMakeupGson.gson.fromJson(element, MakeupTemplateParser.MakeupTemplate.MakeupCategory.class);
                    for (MakeupTemplateParser.MakeupTemplate.MakeupCategory.PaletteList palettes : category.palettes) {
                        for (IdcPalette palette : palettes.palette) {
                            palette.toProcessData(builder, entry.getKey(), source);
                        }
                    }
                    for (MakeupTemplateParser.MakeupTemplate.MakeupCategory.PatternList patterns : category.patterns) {
                        for (TemplatePattern pattern : patterns.pattern) {
                            pattern.toProcessData(builder, source, entry.getKey(), MAKEUP_VERSION,
                                    new IdSystemParser(folderFiles(pattern, folder)));
                        }
                    }
                }
            }
            return new TemplateResult(builder);
        } catch (Exception e) {
            return new TemplateResult(e);
        }
    }

    private static JsonElement toJson(Element element) {
        final JsonObject object = new JsonObject();
        final NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            object.addProperty("attr_" + attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        final StringBuilder text = new StringBuilder();
        final NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            final Node child = children.item(i);
            if (child instanceof Element) {
                final String name = ((Element) child).getTagName();
                if (!object.has(name)) {
                    object.add(name, new JsonArray());
                }
                object.getAsJsonArray(name).add(toJson((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        if (object.size() == 0) {
            return new JsonPrimitive(text.toString().trim());
        }
        if (text.toString().trim().length() > 0) {
            object.addProperty("inner_text", text.toString().trim());
        }
        return object;
    }

    /** The files a pattern of a folder's template names (thumbnail and masks), as the folder holds them. */
    private static Map<String, IdcFileInfo> folderFiles(TemplatePattern pattern, String folder) {
        final Map<String, IdcFileInfo> files = new LinkedHashMap<>();
        final List<String> names = new ArrayList<>();
        names.add(pattern.attr_thumbnail);
        for (TemplatePattern.PatternMask group : pattern.pattern_mask) {
            for (TemplatePattern.Mask mask : group.mask) {
                names.add(mask.attr_src);
                names.add(mask.attr_imagesrc);
                names.add(mask.attr_obb_path);
            }
        }
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                files.put(name, new IdcFileInfo(name, new File(folder, name)));
            }
        }
        return files;
    }

    /**
     * Stores the rows of a parsed template in one transaction: its patterns, palettes with their
     * pattern links and styles, colours and textures, and a parsed look's effects, styles, texts,
     * categories and the look itself.
     */
    public static void saveTemplate(TemplateResult result) {
        saveTemplate(YMKDatabase.getWritableDatabase(), result);
    }

    public static void saveTemplate(SQLiteDatabase db, TemplateResult result) {
        final TemplateBuilder builder = result.getTemplateBuilder();
        db.beginTransaction();
        try {
            for (PatternItem item : builder.patternItems) {
                PatternInfoDao.insert(db, item, Collections.<PatternPalette>emptyList());
            }
            for (TemplateEntry mask : builder.entries) {
                db.insert(YMKDatabase.getMutableTableName(db, "MaskInfo"), null, mask.toContentValues());
            }
            for (PaletteTemplate palette : builder.paletteTemplates) {
                final List<PatternPalette> patterns = builder.palettePatterns.get(palette.getGuid());
                PaletteInfoDao.insertPalette(db, palette, patterns == null ? Collections.<PatternPalette>emptyList() : patterns);
            }
            for (ColorInfo color : builder.colorInfos) {
                ColorDao.insert(db, color);
            }
            for (PaletteData texture : builder.paletteDatas) {
                TextureInfoDao.insert(db, texture);
            }
            for (PaletteStyle style : builder.paletteStyles) {
                db.insert(YMKDatabase.getMutableTableName(db, "PaletteStyleInfo"), null, style.toContentValues());
            }
            for (List<ColorInfo> colors : builder.colorInfosByEffectId.values()) {
                for (ColorInfo color : colors) {
                    ColorDao.insert(db, color);
                }
            }
            for (EffectInfo effect : builder.effects) {
                db.insert(YMKDatabase.getMutableTableName(db, "EffectInfo"), null, effect.toContentValues());
            }
            for (StyleInfo style : builder.styles) {
                db.insert(YMKDatabase.getMutableTableName(db, "StyleInfo"), null, style.toContentValues());
            }
            for (LocalizedString text : builder.localizations) {
                db.insert(YMKDatabase.getMutableTableName(db, "LocalizationInfo"), null, text.toContentValues());
            }
            for (LookCategoryInfo category : builder.lookMetadatas) {
                db.insert(YMKDatabase.getMutableTableName(db, "LookCategoryInfo"), null, category.toContentValues());
            }
            for (LookInfo look : builder.looks) {
                LookInfoDao.insert(db, look);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored look, or null when there is none.
     */
    public static YMKPrimitiveData.Look getLook(String lookGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("LookInfo", new String[]{"GUID", "LookType"}, "GUID=?",
                new String[]{lookGuid}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? new YMKPrimitiveData.Look(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored palette, or null when there is none.
     */
    public static YMKPrimitiveData.Palette getPalette(String paletteGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("PaletteInfo",
                new String[]{"GUID", "ColorSetGUID", "SkuGUID", "Source", "ExtraData"}, "GUID=?", new String[]{paletteGuid},
                null, null, null, "1");
        try {
            return cursor.moveToFirst() ? new YMKPrimitiveData.Palette(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    toSourceType(cursor.getString(3)), cursor.getString(4)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first wearing style stored for a palette, or null when it has none.
     */
    public static YMKPrimitiveData.LipstickStyle getLipstickStyle(String paletteGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("PaletteStyleInfo", new String[]{"style_guid"}, "palette_guid=?",
                new String[]{paletteGuid}, null, null, "_id", "1");
        try {
            return cursor.moveToFirst() ? new YMKPrimitiveData.LipstickStyle(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored pattern, or null when there is none. A hair dye pattern names its type in its
     * ExtraData ("hair_dye_pattern_type").
     */
    public static YMKPrimitiveData.Pattern getPattern(String patternGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("PatternInfo",
                new String[]{"GUID", "Name", "ThumbPath", "SkuGUID", "TextureSupportedMode", "ExtraData"}, "GUID=?",
                new String[]{patternGuid}, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            YMKPrimitiveData.HairDyePatternType hairDyePatternType = YMKPrimitiveData.HairDyePatternType.NONE;
            final String hairDye = toJSON(cursor.getString(5)).optString("hair_dye_pattern_type", "");
            for (YMKPrimitiveData.HairDyePatternType type : YMKPrimitiveData.HairDyePatternType.values()) {
                if (type.name().equalsIgnoreCase(hairDye)) {
                    hairDyePatternType = type;
                }
            }
            // the first of the stored thumbnails (a JSON list)
            final List<String> thumbPaths = TemplatePaths.jsonStringToStringList(cursor.getString(2));
            return new YMKPrimitiveData.Pattern(cursor.getString(0), cursor.getString(1), thumbPaths.isEmpty() ? "" : thumbPaths.get(0),
                    cursor.getString(3),
                    YMKPrimitiveData.TextureSupportedMode.fromName(cursor.getString(4)), hairDyePatternType,
                    toJSON(cursor.getString(5)));
        } finally {
            cursor.close();
        }
    }

    /**
     * The masks of a stored pattern, in mask order.
     */
    public static List<YMKPrimitiveData.Mask> getPatternMasks(String patternGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("MaskInfo", new String[]{"MaskPath", "ObbPath", "ExtraData",
                        "BrowPositionX", "BrowPositionY", "BrowThickness", "BrowCurvature", "BrowDefinition"}, "PatternId=?",
                new String[]{patternGuid}, null, null, "CAST(MaskOrder AS INTEGER)");
        try {
            final List<YMKPrimitiveData.Mask> masks = new ArrayList<>();
            while (cursor.moveToNext()) {
                masks.add(new YMKPrimitiveData.Mask(cursor.getString(0), cursor.getString(1), toJSON(cursor.getString(2)),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7)));
            }
            return masks;
        } finally {
            cursor.close();
        }
    }

    public static List<YMKPrimitiveData.Mask> getMasks(String patternGuid) {
        return getPatternMasks(patternGuid);
    }

    /**
     * The colour intensities a pattern gives a palette's colours, in colour order; empty when the
     * pair is not stored or gives none.
     */
    public static List<Integer> getIntensities(String patternGuid, String paletteGuid) {
        final Optional<PatternPalette> link = PatternPaletteInfoDao.findByPaletteAndPattern(
                YMKDatabase.getReadableDatabase(), paletteGuid, patternGuid);
        return link.isPresent() ? link.get().getColorIntensityList() : new ArrayList<Integer>();
    }

    /**
     * The gloss a pattern gives a palette; -1 when not set.
     */
    public static int getGlossIntensity(String patternGuid, String paletteGuid) {
        return getPatternExtra(patternGuid, paletteGuid).getGloss();
    }

    /**
     * The radius a pattern gives a palette; -1 when not set.
     */
    public static int getRadiusIntensity(String patternGuid, String paletteGuid) {
        return TemplateConsts.atoi(PatternPaletteInfoDao.getRadius(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid), -1);
    }

    public static PatternPalette.PatternExtra getPatternExtra(String patternGuid, String paletteGuid) {
        return PatternPaletteInfoDao.getExtra(YMKDatabase.getReadableDatabase(), patternGuid, paletteGuid);
    }

    /**
     * The number the text holds; text that holds none gives the default.
     */
    public static float parseFloat(String text, float defaultValue) {
        return TemplateConsts.atof(text, defaultValue);
    }

    public static float toFloat(String text, float defaultValue) {
        return TemplateConsts.atof(text, defaultValue);
    }

    /**
     * A stored effect by its id; an id that names none throws.
     */
    public static YMKPrimitiveData.Effect loadEffect(String effectId) {
        final List<YMKPrimitiveData.Effect> effects = queryEffects("GUID=?", effectId);
        if (effects.isEmpty()) {
            throw new NoSuchElementException("no effect " + effectId);
        }
        return effects.get(0);
    }

    /**
     * The effects the selection picks, in list order; each effect's type is its category's mode.
     */
    static List<YMKPrimitiveData.Effect> queryEffects(String selection, String value) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("EffectInfo",
                new String[]{"GUID", "EffectType", "PatternGUID", "ExtraData"}, selection, new String[]{value}, null, null,
                "CAST(ListOrder AS INTEGER)");
        try {
            final List<YMKPrimitiveData.Effect> effects = new ArrayList<>();
            while (cursor.moveToNext()) {
                effects.add(new YMKPrimitiveData.Effect(cursor.getString(0), TemplateConsts.convertCategoryToBeautyMode(cursor.getString(1)),
                        cursor.getString(2), EffectInfo.Extras.parse(cursor.getString(3))));
            }
            return effects;
        } finally {
            cursor.close();
        }
    }

    /**
     * The colours of a colour set, in stored order.
     */
    static List<YMKPrimitiveData.MakeupColor> queryColors(String colorSetGuid) {
        final Cursor cursor = YMKDatabase.getReadableDatabase().query("ColorInfo", new String[]{"Color", "Intensity", "ExtraData"},
                "Set_GUID=?", new String[]{colorSetGuid}, null, null, "_id");
        try {
            final List<YMKPrimitiveData.MakeupColor> colors = new ArrayList<>();
            while (cursor.moveToNext()) {
                colors.add(new YMKPrimitiveData.MakeupColor(parseColor(cursor.getString(0)), TemplateConsts.atoi(cursor.getString(1), -1),
                        toJSON(cursor.getString(2))));
            }
            return colors;
        } finally {
            cursor.close();
        }
    }

    private static YMKPrimitiveData.SourceType toSourceType(String name) {
        for (YMKPrimitiveData.SourceType type : YMKPrimitiveData.SourceType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return YMKPrimitiveData.SourceType.DEFAULT;
    }

    private static JSONObject toJSON(String text) {
        try {
            return text == null || text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * A component a template names, to be downloaded and stored: its GUID, how it is identified, the
     * mode it is for and where it came from.
     */
    public static final class TemplateItem {
        public enum IdType {
            ID_SYSTEM
        }

        public final String guid;
        public final IdType idType;
        public final BeautyMode beautyMode;
        public final YMKPrimitiveData.SourceType source;

        public TemplateItem(String guid, IdType idType, BeautyMode beautyMode, YMKPrimitiveData.SourceType source) {
            this.guid = guid;
            this.idType = idType;
            this.beautyMode = beautyMode;
            this.source = source;
        }

        public String getGuid() {
            return guid;
        }

        public IdType getType() {
            return idType;
        }
    }
}
