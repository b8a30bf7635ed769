package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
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
import com.renvivel.perfectlib.ph.database.ymk.style.StyleInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ZipComponent;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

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
        /** The accessories' content zips (SkuDataForProtocol.IdSystemContentZip), by pattern GUID. */
        public final Map<String, Object> contentZipsByPatternGuid = new LinkedHashMap<>();
        public String contentVersion;
    }

    /**
     * A parsed template: the rows its builder gathered.
     */
    public static final class TemplateResult {
        private final TemplateBuilder builder;

        public TemplateResult() {
            this(new TemplateBuilder());
        }

        public TemplateResult(TemplateBuilder builder) {
            this.builder = builder;
        }

        public TemplateBuilder getTemplateBuilder() {
            return builder;
        }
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
