/*
 * Defines the SQLite schema of a local content database as plain strings. Each DatabaseTable
 * constant carries a table name, its CREATE TABLE statement and a collection of CREATE INDEX
 * statements. Where a table has indexes, the statements come from the two static builders and sit
 * in static lists on the per-table nested classes, which the enum constants read while they are
 * initialized. The nested classes also hold the column-name constants and column arrays that
 * queries use as projections. A caller creating the database must run a constant's table command
 * before its index commands, because every index statement names its table.
 */
package com.renvivel.perfectlib.hc.database;

import android.provider.BaseColumns;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members and nested types. Every value is fixed when its class is initialized,
 * except the projection that MakeupItemCache fills on first request.
 */
public final class Contract
{
    /**
     * One shared immutable empty list, passed by every table that gets no index. It is declared
     * raw, so it fits the Collection<String> constructor parameter through an unchecked
     * conversion. Adding to it throws UnsupportedOperationException, so a table that later needs
     * an index must be given its own list rather than this one.
     */
    private static final List emptyIndexCommands = Collections.emptyList();
    /**
     * Builds one composite index over all given columns, in the order passed. The index name is
     * derived from the table and column list, so two calls with the same table and columns yield
     * the same name. Column order matters: SQLite can use a composite index only for filters on a
     * leading prefix of its columns.
     */
    public static String createIndicesCommand(String tableName, String...columns)
    {
        // Guava's Joiner is configured with no null substitute, so a null column makes it throw
        // NullPointerException. Every call in this file passes between one and four non-null
        // column constants.
        final String tableMetaData = tableName + "(" + Joiner.on(",").join(Arrays.asList(columns)) + ")";
        // Example: ("SkinCare3ProductRelation", "ProductId", "ReferencedId") gives tableMetaData
        // "SkinCare3ProductRelation(ProductId,ReferencedId)" and the statement CREATE INDEX IF NOT
        // EXISTS 'indexing_SkinCare3ProductRelation(ProductId,ReferencedId)' ON
        // SkinCare3ProductRelation(ProductId,ReferencedId). IF NOT EXISTS makes a repeated run do
        // nothing instead of failing.
        return "CREATE INDEX IF NOT EXISTS 'indexing_" + tableMetaData + "' ON " + tableMetaData;
    }
    /**
     * Builds a single-column index whose name is the given prefix joined to the table name with an
     * underscore.
     */
    public static String getCreateIndexCommand(final String indexName, final String tableName, final String columnName)
    {
        // SQLite index names share one namespace per database, and the table suffix keeps equal
        // prefixes apart. Example: ("index_product_guid", "ProductMaskList", "productGuid") gives
        // CREATE INDEX IF NOT EXISTS 'index_product_guid_ProductMaskList' ON
        // ProductMaskList(productGuid). ProductMaskDetail passes the same prefix and gets
        // 'index_product_guid_ProductMaskDetail', so both indexes can exist.
        return "CREATE INDEX IF NOT EXISTS '" + indexName + "_" + tableName + "' ON " + tableName + "(" + columnName + ")";
    }


    /** Table structure */
    public enum DatabaseTable
    {
        /**
         * The four-column UNIQUE ... ON CONFLICT REPLACE means that an insert matching an existing
         * row on PatternGUID, PaletteGUID, PaletteColorIndex and Source deletes the old row and
         * stores the new one under a fresh _id. SQLite treats NULLs as distinct in UNIQUE, so rows
         * with a NULL in any of the four never replace each other. isDeleted is 0 unless written.
         */
        PATTERN_PALETTE_INFO(
            "PatternPaletteInfo", "CREATE TABLE PatternPaletteInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",PatternGUID TEXT" +
            ",PaletteGUID TEXT" +
            ",PaletteColorIndex TEXT" +
            ",Source TEXT" +
            ",Type TEXT" +
            ",ColorCount INTEGER" +
            ",ColorIntensities TEXT" +
            ",Radius TEXT" +
            ",HiddenIntensity TEXT" +
            ",extra TEXT" +
            ",isDeleted INTEGER DEFAULT 0" +
            ", UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) ON CONFLICT REPLACE);",
            PatternPaletteInfo.CREATE_INDEX_COMMAND
        ),
        /**
         * Has no UNIQUE constraint, so inserting the same GUID twice stores two rows. The three
         * indexes (GUID, PatternType, SkuGUID) only speed up lookups; they do not deduplicate.
         */
        PATTERN_INFO(
            "PatternInfo", "CREATE TABLE PatternInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",PatternType TEXT" +
            ",Name TEXT" +
            ",ThumbPath TEXT" +
            ",Source TEXT" +
            ",SupportMode TEXT" +
            ",Version REAL" +
            ",ColorImagePath TEXT" +
            ",ToolImagePath TEXT" +
            ",IsNew INTEGER" +
            ",SkuGUID TEXT" +
            ",ExtraData TEXT" +
            ",ExtStr1 TEXT" +
            ",ExtStr2 TEXT" +
            ",ExtStr3 TEXT" +
            ",ExtInt1 INTEGER" +
            ",ExtInt2 INTEGER" +
            ",ExtInt3 INTEGER" +
            ",TextureSupportedMode TEXT" +
            ",HiddenInRoom TEXT" +
            ",Positions INTEGER);",
            PatternInfo.indexCommands
        ),
        /**
         * Has no UNIQUE constraint either. Its index list covers GUID, SkuGUID and the Ext1
         * column; the Ext1 index is the one passed the prefix index_palette_type.
         */
        PALETTE_INFO(
            "PaletteInfo", "CREATE TABLE PaletteInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",ColorSetGUID TEXT" +
            ",ColorCount TEXT" +
            ",Name TEXT" +
            ",Thumbnail TEXT" +
            ",Source TEXT" +
            ",Version REAL" +
            ",PaletteOrder TEXT" +
            ",isNew INTEGER" +
            ",SkuGUID TEXT" +
            ",ExtraData TEXT" +
            ",Ext1 TEXT" +
            ",Ext2 TEXT" +
            ",Ext3 TEXT" +
            ",Ext4 TEXT" +
            ",Ext5 TEXT);",
            PaletteInfo.indexCommands
        ),
        /**
         * A row is keyed by (PatternId, MaskOrder), and a matching insert replaces the old row.
         * The five Brow columns default to 999 when an insert omits them, so reads see 999 rather
         * than NULL for such rows. HairWarpingStrength has no default and reads NULL when omitted.
         */
        MASK_INFO(
            "MaskInfo", "CREATE TABLE MaskInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",PatternId TEXT" +
            ",MaskOrder TEXT" +
            ",MaskPath TEXT" +
            ",ExtraData TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT" +
            ",ObbPath TEXT" +
            ",OccluderPath TEXT" +
            ", HairWarpingStrength INTEGER" +
            ",BrowPositionX INTEGER DEFAULT 999" +
            ",BrowPositionY INTEGER DEFAULT 999" +
            ",BrowThickness INTEGER DEFAULT 999" +
            ",BrowCurvature INTEGER DEFAULT 999" +
            ",BrowDefinition INTEGER DEFAULT 999" +
            ", UNIQUE (PatternId, MaskOrder) ON CONFLICT REPLACE);",
            MaskInfo.indexCommands
        ),
        /**
         * Keyed by (PatternId, TattooMaskOrder) with replace on conflict, and created with no
         * index. The path column is spelled TattoMaskPath in the statement, and
         * TattooMaskInfo.TATTOO_MASK_PATH carries that same spelling, so the two must be changed
         * together.
         */
        TATTOO_MASK_INFO(
            "TattooMaskInfo", "CREATE TABLE TattooMaskInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",PatternId TEXT" +
            ",TattooMaskOrder TEXT" +
            ",TattoMaskPath TEXT" +
            ",ExtraData TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT" +
            ", UNIQUE (PatternId, TattooMaskOrder) ON CONFLICT REPLACE);",
            emptyIndexCommands
        ),
        /**
         * Has no UNIQUE constraint. Its single index is on Set_GUID, taken from
         * ColorInfo.indexCommands.
         */
        COLOR_INFO(
            "ColorInfo", "CREATE TABLE ColorInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",Set_GUID TEXT" +
            ",PatternType TEXT" +
            ",Color TEXT" +
            ",Intensity TEXT" +
            ",Source TEXT" +
            ",ExtraData TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT);",
            ColorInfo.indexCommands
        ),
        /**
         * Has no UNIQUE constraint. Its single index covers GUID only.
         */
        LOOK_INFO(
            "LookInfo", "CREATE TABLE LookInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",Version REAL" +
            ",Name TEXT" +
            ",Description TEXT" +
            ",ThumbImage TEXT" +
            ",PreviewImage TEXT" +
            ",Source TEXT" +
            ",SupportMode TEXT" +
            ",IsNew INTEGER" +
            ",ExtraData TEXT" +
            ",ExtStr1 TEXT" +
            ",ExtStr2 TEXT" +
            ",ExtStr3 TEXT" +
            ",LookType TEXT" +
            ",ExtInt1 INTEGER" +
            ",ExtInt2 INTEGER" +
            ",ExtInt3 INTEGER);",
            LookInfo.indexCommands
        ),
        /**
         * Has no UNIQUE constraint. It is indexed on PresetGUID and PatternGUID but not on its own
         * GUID column.
         */
        EFFECT_INFO(
            "EffectInfo", "CREATE TABLE EffectInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",PresetGUID TEXT" +
            ",PatternGUID TEXT" +
            ",EffectType TEXT" +
            ",ColorCount TEXT" +
            ",ColorSetGUID TEXT" +
            ",Intensity TEXT" +
            ",ListOrder TEXT" +
            ",ExtraData TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT);",
            EffectInfo.indexCommands
        ),
        /**
         * ON CONFLICT IGNORE keeps the first row stored for a GUID. A later insert with the same
         * GUID is dropped without an error, so changing a stored texture needs an UPDATE rather
         * than another insert.
         */
        TEXTURE_INFO(
            "TextureInfo", "CREATE TABLE TextureInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",Thumbnail TEXT" +
            ",ExtraData TEXT" +
            ", UNIQUE (GUID) ON CONFLICT IGNORE);",
            TextureInfo.CREATE_INDEX_COMMAND
        ),
        /**
         * The (PaletteID, TextureID) pair is unique with IGNORE, so re-adding an existing link is
         * a silent no-op that leaves the first row's ExtraData unchanged.
         */
        PALETTE_TEXTURE_INFO(
            "PaletteTextureInfo", "CREATE TABLE PaletteTextureInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",PaletteID TEXT" +
            ",TextureID TEXT" +
            ",ExtraData TEXT" +
            ", UNIQUE (PaletteID, TextureID) ON CONFLICT IGNORE);",
            PaletteTextureInfo.CREATE_INDEX_COMMAND
        ),
        /**
         * Has no constraint beyond _id and no index, so every insert adds a row even when BCid
         * repeats. Lookups by BCid scan the table.
         */
        CATEGORY_METADATA_CACHE(
            "CategoryMetadataCache", "CREATE TABLE CategoryMetadataCache" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",BCid BIGINT" +
            ",JsonString TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT" +
            ");",
            emptyIndexCommands
        ),
        /**
         * The statement is produced by calling MakeupTemplateFileInfo.getCreateTableCommand while
         * this constant is initialized, so its columns follow that class's constants.
         */
        MAKEUP_TEMPLATE_FILE_INFO(
            "MakeupTemplateFileInfo", MakeupTemplateFileInfo.getCreateTableCommand(),
            emptyIndexCommands
        ),
        /**
         * Like CategoryMetadataCache, it has no uniqueness on MIid or Cid and no index. Its column
         * list matches MakeupItemCache.getProjection except for _id.
         */
        MAKEUP_ITEM_CACHE(
            "MakeupItemCache", "CREATE TABLE MakeupItemCache" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",MIid BIGINT" +
            ",Cid BIGINT" +
            ",JsonString TEXT" +
            ",Ext_1 TEXT" +
            ",Ext_2 TEXT" +
            ");",
            emptyIndexCommands
        ),
        /**
         * The table is named SkuCache. IsDeleted sits between Ext_1 and Ext_2, so code that reads
         * columns of SELECT * by position must follow this order rather than assume that Ext
         * columns come last.
         */
        SKU_METADATA_CACHE(
            "SkuCache", "CREATE TABLE SkuCache" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",Skuid BIGINT" +
            ",SkuType TEXT" +
            ",SkuStartDate BIGINT" +
            ",SkuEndDate BIGINT" +
            ",JsonString TEXT" +
            ",Ext_1 TEXT" +
            ",IsDeleted INTEGER DEFAULT 0" +
            ",Ext_2 TEXT" +
            ");",
            emptyIndexCommands
        ),
        /**
         * Declares no _id column and no UNIQUE constraint, so repeated inserts of a GUID
         * accumulate. SQLite still gives each row its implicit rowid, and the inherited
         * BaseColumns._ID name does not match any declared column here.
         */
        LOOK_CATEGORY_INFO(
            "LookCategoryInfo", "CREATE TABLE LookCategoryInfo" +
            " (GUID TEXT" +
            ",Type TEXT" +
            ",Category TEXT" +
            ",ExtStr1 TEXT" +
            ",ExtStr2 TEXT" +
            ",ExtInt1 INTEGER" +
            ",ExtInt2 INTEGER" +
            ");",
            emptyIndexCommands
        ),
        /**
         * Keyed by (Lang, Name) with replace, so writing a Value for an existing pair replaces the
         * whole row, including the Ext columns. The table has no _id column.
         */
        LOCALIZATION_INFO(
            "LocalizationInfo", "CREATE TABLE LocalizationInfo" +
            " (Lang TEXT" +
            ",Name TEXT" +
            ",Value TEXT" +
            ",ExtStr1 TEXT" +
            ",ExtStr2 TEXT" +
            ",ExtInt1 INTEGER" +
            ",ExtInt2 INTEGER" +
            ", UNIQUE (Lang, Name) ON CONFLICT REPLACE);",
            emptyIndexCommands
        ),
        /**
         * Has no UNIQUE constraint and no index. Its columns mirror the StyleInfo constants.
         */
        STYLE_INFO(
            "StyleInfo", "CREATE TABLE StyleInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",GUID TEXT" +
            ",ExtraData TEXT" +
            ",Ext1 TEXT" +
            ",Ext2 TEXT" +
            ",Ext3 TEXT" +
            ",Ext4 TEXT" +
            ",Ext5 TEXT" +
            ");",
            emptyIndexCommands
        ),
        /**
         * Uses snake_case column names that must match PaletteStyleInfo's constants exactly.
         * inner_ratio, feather_strength and intensity are declared TEXT, so numeric values are
         * stored with TEXT affinity and compare as text in SQL.
         */
        PALETTE_STYLE_INFO(
            "PaletteStyleInfo", "CREATE TABLE PaletteStyleInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ",palette_guid TEXT" +
            ",style_guid TEXT" +
            ",inner_ratio TEXT" +
            ",feather_strength TEXT" +
            ",intensity TEXT" +
            ");",
            emptyIndexCommands
        ),

        /**
         * Id is the primary key with no ON CONFLICT clause, so SQLite's default ABORT applies. A
         * plain insert of an existing Id fails with a constraint error unless the caller asks for
         * replace or ignore. The index from IdSystemInfo also covers Id. Size defaults to 0.
         */
        ID_SYSTEM_INFO(
            "IdSystemInfo", "CREATE TABLE IdSystemInfo" +
            " (Id TEXT PRIMARY KEY" +
            ",ReferencedIds TEXT" +
            ", Size INTEGER DEFAULT 0" +
            ", LastModified INTEGER" +
            ")",
            IdSystemInfo.indexCommands
        ),

        /**
         * Same keying as IdSystemInfo on Id, with default ABORT for a duplicate plain insert, and
         * only the ReferencedIds column besides the key.
         */
        REFERENCE_ELEMENT_INFO(
            "ReferenceElementInfo", "CREATE TABLE ReferenceElementInfo" +
            " (Id TEXT PRIMARY KEY" +
            ",ReferencedIds TEXT" +
            ")",
            ReferenceElementInfo.indexCommands
        ),
        /**
         * Every column but State is NOT NULL. This matters for Guid because SQLite otherwise
         * accepts NULL in a TEXT primary key. A duplicate Guid on a plain insert aborts, and State
         * reads 0 unless set.
         */
        CACHE_STRATEGY_FOR_CACHE_FIRST_THEN_UPDATE(
            "CacheStrategyForCacheFirstThenUpdate", "CREATE TABLE CacheStrategyForCacheFirstThenUpdate" +
                " (Guid TEXT PRIMARY KEY NOT NULL" +
                ",Type TEXT NOT NULL" +
                ",JsonString TEXT NOT NULL" +
                ",State INTEGER DEFAULT 0" +
                ");",
            CacheStrategyForCacheFirstThenUpdate.CREATE_INDEX_COMMAND
        ),
        /**
         * KeyId is a NOT NULL TEXT primary key defaulting to '', so an insert that omits it stores
         * '' as the key, and a second such insert conflicts with the first. The text columns
         * default to '' and the numeric ones to 0.
         */
        ID_USAGE(
            "IdUsage", "CREATE TABLE IdUsage" +
            "(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''" +
            ",ValueTimestamp INTEGER DEFAULT 0" +
            ",ValueType TEXT NOT NULL DEFAULT ''" +
            ",ValueFolderPath TEXT NOT NULL DEFAULT ''" +
            ",ValueFolderSizeInByte INTEGER DEFAULT 0" +
            ");",
            IdUsage.CREATE_INDEX_COMMAND
        ),
        /**
         * SkuSetID is a NOT NULL TEXT primary key with the default ABORT on duplicates. The text
         * columns default to '' and IsDeleted to 0.
         */
        SKU_SET(
            "SkuSet", "CREATE TABLE SkuSet" +
            " (SkuSetID TEXT NOT NULL PRIMARY KEY" +
                ",Type TEXT DEFAULT ''" +
                ",Vendor TEXT DEFAULT ''" +
                ",CustomerId TEXT DEFAULT ''" +
                ",LastModified BIGINT" +
                ",MakeupVersion TEXT DEFAULT ''" +
                ",Metadata TEXT DEFAULT ''" +
                ",IsDeleted INTEGER DEFAULT 0" +
            ");",
            emptyIndexCommands
        ),
        /**
         * Omitted SkuGuid or ItemGuid values become '' instead of NULL, and '' equals '' in the
         * UNIQUE check. So two inserts for the same set that both omit ItemGuid collide, and the
         * later one replaces the earlier. The table declares no _id column.
         */
        SKU_SET_ITEM(
            "SkuSetItem", "CREATE TABLE SkuSetItem" +
            " (SkuSetId TEXT NOT NULL" +
                ",SkuGuid TEXT DEFAULT ''" +
                ",ItemGuid TEXT DEFAULT ''" +
                ",Metadata TEXT DEFAULT ''" +
                ", UNIQUE (SkuSetId, SkuGuid, ItemGuid)" +
                " ON CONFLICT REPLACE);",
            emptyIndexCommands
        ),
        /**
         * Keyed by (SkuSetId, SupportedPatternGuid) with replace. Because of the '' default, one
         * row per set can exist with no pattern GUID.
         */
        SKU_SET_SUPPORTED_PATTERN(
            "SkuSetSupportedPattern", "CREATE TABLE SkuSetSupportedPattern" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",SkuSetId TEXT NOT NULL" +
                ",SupportedPatternGuid TEXT DEFAULT ''" +
                ",Metadata TEXT DEFAULT ''" +
            ",UNIQUE (SkuSetId, SupportedPatternGuid) ON CONFLICT REPLACE);",
            emptyIndexCommands
        ),
        /**
         * Same layout and replace rule as SkuSetSupportedPattern, keyed on WearingStyleGuid
         * instead.
         */
        SKU_SET_WEARING_STYLE(
            "SkuSetWearingStyle", "CREATE TABLE SkuSetWearingStyle" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",SkuSetId TEXT NOT NULL" +
                ",WearingStyleGuid TEXT DEFAULT ''" +
                ",Metadata TEXT DEFAULT ''" +
            ",UNIQUE (SkuSetId, WearingStyleGuid) ON CONFLICT REPLACE);",
            emptyIndexCommands
        ),
        /**
         * skuGuid is NOT NULL and unique with replace, so storing a SKU again under the same GUID
         * replaces the whole row. skuId, lastModified and customerId read -1 when omitted, and
         * isDefault and isDeleted read 0.
         */
        SKU(
            "Sku", "CREATE TABLE Sku" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",skuId BIGINT DEFAULT -1" +
                ",skuGuid TEXT NOT NULL" +
                ",name TEXT" +
                ",longName TEXT" +
                ",isDefault INTEGER DEFAULT 0" +
                ",vendor TEXT" +
                ",startDate BIGINT" +
                ",endDate BIGINT" +
                ",featureType TEXT" +
                ",featureSubtype TEXT" +
                ",lastModified INTEGER DEFAULT -1" +
                ",info TEXT" +
                ",customerId BIGINT DEFAULT -1" +
                ",isDeleted INTEGER DEFAULT 0" +
                ",extraInfo TEXT" +
                ",hidden TEXT" +
            ",UNIQUE (skuGuid) ON CONFLICT REPLACE);",
            Sku.indexCommands
        ),
        /**
         * The (skuGuid, itemGuid) UNIQUE has no ON CONFLICT clause, so a duplicate plain insert
         * aborts unless the insert names its own conflict algorithm. Seven columns are NOT NULL
         * with no default, so every insert must supply each of them. isShineIntensitySliderHidden
         * is TEXT, unlike the INTEGER slider flags before it.
         */
        SKU_ITEM(
            "SkuItem", "CREATE TABLE SkuItem" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",itemGuid TEXT" +
                ",skuGuid TEXT" +
                ",isHot INTEGER DEFAULT 0" +
                ",freeSampleUrl TEXT" +
                ",shoppingUrl TEXT" +
                ",moreInfoUrl TEXT" +
                ",itemDescription TEXT" +
                ",customerInfo TEXT" +
                ",isDeleted INTEGER DEFAULT 0" +
                ",itemThumbnailPath TEXT NOT NULL" +
                ",itemThumbnailIndexedPath TEXT NOT NULL" +
                ",itemPaletteThumbnail TEXT NOT NULL" +
                ",displayColorList TEXT NOT NULL" +
                ",colorNumber TEXT NOT NULL" +
                ",itemName TEXT NOT NULL" +
                ",itemLongName TEXT NOT NULL" +
                ",isIntensitySliderHidden INTEGER DEFAULT 0" +
                ",isRadiusSliderHidden INTEGER DEFAULT 0" +
                ",isHiddenIntensitySliderHidden INTEGER DEFAULT 0" +
                ",isShineIntensitySliderHidden TEXT" +
                ",extraData TEXT" +
            ",UNIQUE (skuGuid,itemGuid));",
            SkuItem.indexCommands
        ),

        /**
         * One row per productGuid, with later inserts replacing earlier ones. It is indexed on
         * productGuid and featureType.
         */
        PRODUCT_MASK_LIST(
            "ProductMaskList", "CREATE TABLE ProductMaskList" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",productGuid TEXT" +
                ",lastModified INTEGER" +
                ",featureType TEXT" +
            ",UNIQUE (productGuid) ON CONFLICT REPLACE);",
            ProductMaskList.indexCommands
        ),
        /**
         * One row per (productGuid, skuGuid) with replace. Its index names share prefixes with
         * ProductMaskList's, and getCreateIndexCommand's table suffix keeps them distinct.
         */
        PRODUCT_MASK_DETAILS(
            "ProductMaskDetail", "CREATE TABLE ProductMaskDetail" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",productGuid TEXT" +
                ",skuGuid TEXT" +
                ",lastModified INTEGER" +
                ",featureType TEXT" +
            ",UNIQUE (productGuid,skuGuid) ON CONFLICT REPLACE);",
            ProductMaskDetail.indexCommands
        ),


        /**
         * Keyed by (url, referenceId) with replace, so the same url can be stored once per
         * referenceId. It has three single-column indexes, and size reads 0 when omitted.
         */
        DOWNLOAD_IMAGE(
            "DownloadImage", "CREATE TABLE DownloadImage" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",url TEXT" +
                ",path TEXT" +
                ",referenceId TEXT" +
                ",type TEXT" +
                ",size INTEGER DEFAULT 0" +
            ",UNIQUE (url,referenceId) ON CONFLICT REPLACE);",
            DownloadImage.indexCommands
        ),

        /**
         * ProductId is NOT NULL and unique with replace. Guid is NOT NULL but not unique; its
         * separate index only speeds up lookups.
         */
        HAIR_CARE_PRODUCT(
            "HairCareProduct", "CREATE TABLE HairCareProduct" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",Guid TEXT NOT NULL" +
                ",Type TEXT" +
                ",ProductId TEXT NOT NULL" +
                ",Category TEXT" +
                ",CustomerId INTEGER" +
                ",Vendor TEXT" +
                ",ExpiredDate TEXT" +
                ",LastModified INTEGER" +
                ",ProductLastModified INTEGER" +
                ",MakeupVersion TEXT" +
                ",Metadata TEXT" +
            ",UNIQUE (ProductId) ON CONFLICT REPLACE);",
            HairCareProduct.indexCommands
        ),

        /**
         * Keyed by (Type, Id) with replace, so an Id can repeat across Types. Its index covers
         * Type alone.
         */
        GENERIC_TAG_GROUP(
            "GenericTagGroup", "CREATE TABLE GenericTagGroup" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",Type TEXT NOT NULL" +
                ",Id INTEGER" +
                ",Name TEXT" +
                ",IsFreeTag INTEGER" +
            ",UNIQUE (Type,Id) ON CONFLICT REPLACE);",
            GenericTagGroup.indexCommands
        ),
        /**
         * Keyed by (Type, Id) with replace. The composite index on (Type, TagGroupId) serves
         * lookups of the tags in a group of a given Type.
         */
        GENERIC_TAG(
            "GenericTag", "CREATE TABLE GenericTag" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",Type TEXT NOT NULL" +
                ",TagGroupId INTEGER" +
                ",Id INTEGER" +
                ",Name TEXT" +
                ",ImgURL TEXT" +
            ",UNIQUE (Type,Id) ON CONFLICT REPLACE);",
            GenericTag.indexCommands
        ),
        /**
         * Uniqueness covers (Type, TagId, Guid) but not SubType or Is3d, so a replacing insert can
         * change those two for an existing key. The composite index leads with Type, SubType,
         * TagId and Is3d.
         */
        GENERIC_TAG_GUID(
            "GenericTagGuid", "CREATE TABLE GenericTagGuid" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",Type TEXT NOT NULL" +
                ",SubType TEXT NOT NULL" +
                ",TagId INTEGER" +
                ",Is3d INTEGER" +
                ",Guid TEXT NOT NULL" +
            ",UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);",
            GenericTagGuid.indexCommands
        ),

        /**
         * One row per ProductId with replace, plus an 'indexing_SkinCareProduct(ProductId)' index
         * from createIndicesCommand.
         */
        SKIN_CARE_PRODUCT(
            "SkinCareProduct", "CREATE TABLE SkinCareProduct" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",ProductId TEXT NOT NULL" +
                ",Payload TEXT" +
                ",LastModified INTEGER" +
            ",UNIQUE (ProductId) ON CONFLICT REPLACE);",
            SkinCareProduct.indexCommands
        ),
        /**
         * Each (ProductId, ReferencedId) link is stored once, and repeats replace. The composite
         * index leads with ProductId.
         */
        SKIN_CARE_PRODUCT_RELATION(
            "SkinCareProductRelation", "CREATE TABLE SkinCareProductRelation" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",ProductId TEXT NOT NULL" +
                ",ReferencedId TEXT NOT NULL" +
            ",UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);",
            SkinCareProductRelation.indexCommands
        ),

        /**
         * Same layout and rules as SKIN_CARE_PRODUCT, in a separate SkinCare3Product table.
         */
        SKIN_CARE_3_PRODUCT(
            "SkinCare3Product", "CREATE TABLE SkinCare3Product" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",ProductId TEXT NOT NULL" +
                ",Payload TEXT" +
                ",LastModified INTEGER" +
            ",UNIQUE (ProductId) ON CONFLICT REPLACE);",
            SkinCare3Product.indexCommands
        ),
        /**
         * Same layout and rules as SKIN_CARE_PRODUCT_RELATION, in its own table.
         */
        SKIN_CARE_3_PRODUCT_RELATION(
            "SkinCare3ProductRelation", "CREATE TABLE SkinCare3ProductRelation" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",ProductId TEXT NOT NULL" +
                ",ReferencedId TEXT NOT NULL" +
            ",UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);",
            SkinCare3ProductRelation.indexCommands
        ),


        /**
         * This constant's table is named ConditionalInfo and uses the ConditionalInfo column
         * constants. GUID is NOT NULL and unique with replace.
         */
        SHADE_FINDER_TONE_MAPPING(
            "ConditionalInfo", "CREATE TABLE ConditionalInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",GUID TEXT NOT NULL" +
                ",Info TEXT" +
            ",UNIQUE (GUID) ON CONFLICT REPLACE);",
            ConditionalInfo.indexCommands
        ),


        /**
         * The table is named exactly "BackgruondInfo", unlike its helper class BackgroundInfo, so
         * SQL should take the name from tableName. guid and rootFolder are NOT NULL, and guid is
         * unique with replace.
         */
        BACKGROUND_INFO(
            "BackgruondInfo", "CREATE TABLE BackgruondInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",guid TEXT NOT NULL" +
                ",payload TEXT" +
                ",usageType TEXT" +
                ",expiredDate TEXT" +
                ",rootFolder TEXT NOT NULL" +
                ",version INT" +
                ",data TEXT" +
                ",isDeleted INTEGER" +
            ",UNIQUE (guid) ON CONFLICT REPLACE);",
            BackgroundInfo.indexCommands
        ),

        /**
         * guid is NOT NULL and unique with replace. isDownloaded reads 0 when omitted.
         * TutorialInfo supplies an empty index list.
         */
        TUTORIAL_INFO(
            "TutorialInfo", "CREATE TABLE TutorialInfo" +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ",guid TEXT NOT NULL" +
                ",type TEXT" +
                ",payload TEXT" +
                ",expiredDate TEXT" +
                ",lastModified INTEGER" +
                ",isDownloaded INTEGER DEFAULT 0" +
            ",UNIQUE (guid) ON CONFLICT REPLACE);",
            TutorialInfo.indexCommands
        )
        ;

        /**
         * The exact SQL table name. It is the string to use in queries, since it can differ from
         * the constant's name.
         */
        public final String tableName;
        /**
         * A single CREATE TABLE statement with no IF NOT EXISTS, so it fails if run against a
         * database that already has the table.
         */
        public final String createTableCommand;
        /**
         * Zero or more CREATE INDEX IF NOT EXISTS statements that reference tableName. They can
         * run only after createTableCommand has succeeded, and repeating them is harmless.
         */
        public final Collection<String> createIndexCommand;

        /**
         * Stores the three values as given. The index collection is kept by reference, and every
         * list passed in this file is immutable or fixed-size.
         */
        DatabaseTable(
            final String tableName,
            final String createTableCommand,
            final Collection<String> createIndexCommand
            )
        {
            this.tableName = tableName;
            this.createTableCommand = createTableCommand;
            this.createIndexCommand = createIndexCommand;
        }
    }

    /**
     * Its index list is empty, so TUTORIAL_INFO gets no extra indexes.
     */
    public static final class TutorialInfo {
        static final List<String> indexCommands = Collections.emptyList();
        /**
         * Lists columns in a different order from the table (payload before type). Cursor
         * positions follow this array, not the CREATE TABLE order, and _id is excluded. The array
         * is one shared instance, so writing into it would change it for every user.
         */
        public static final String[] ALL_COLUMNS = new String[]{
                Column.GUID,
                Column.PAYLOAD,
                Column.TYPE,
                Column.EXPIRED_DATE,
                Column.LAST_MODIFIED,
                Column.IS_DOWNLOADED
        };

        public static final class Column implements BaseColumns{
            public static final String GUID = "guid";
            public static final String PAYLOAD = "payload";
            public static final String TYPE = "type";
            public static final String EXPIRED_DATE = "expiredDate";
            public static final String LAST_MODIFIED = "lastModified";
            public static final String IS_DOWNLOADED = "isDownloaded";
        }
    }

    /**
     * Column names for the BackgruondInfo table. Its index list is empty.
     */
    public static final class BackgroundInfo  {
        static final List<String> indexCommands = Collections.emptyList();
        /**
         * Covers every declared column except _id, in table order.
         */
        public static final String[] ALL_COLUMNS = new String[]{
                Column.GUID,
                Column.PAYLOAD,
                Column.USAGE_TYPE,
                Column.EXPIRED_DATE,
                Column.ROOT_FOLDER,
                Column.VERSION,
                Column.DATA,
                Column.IS_DELETED
        };

        public static final class Column implements BaseColumns{
            public static final String GUID = "guid";
            public static final String PAYLOAD = "payload";
            public static final String USAGE_TYPE = "usageType";
            public static final String EXPIRED_DATE = "expiredDate";
            public static final String ROOT_FOLDER = "rootFolder";
            public static final String VERSION = "version";
            public static final String DATA = "data";
            public static final String IS_DELETED = "isDeleted";
        }
    }

    /**
     * Column names for the table created by SHADE_FINDER_TONE_MAPPING.
     */
    public static final class ConditionalInfo {
        /**
         * Produces 'indexing_ConditionalInfo(GUID)' on ConditionalInfo(GUID).
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("ConditionalInfo", Column.GUID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.GUID,
                Column.INFO
        };

        public static final class Column implements BaseColumns{
            public static final String GUID = "GUID";
            public static final String INFO = "Info";
        }
    }

    /**
     * Holds the column names and composite index for SkinCare3ProductRelation.
     */
    public static final class SkinCare3ProductRelation {
        /**
         * One composite index on (ProductId, ReferencedId), in that order.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("SkinCare3ProductRelation", Column.PRODUCT_ID, Column.REFERENCED_ID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_ID,
                Column.REFERENCED_ID
        };

        public static final class Column implements BaseColumns {
            public static final String PRODUCT_ID = "ProductId";
            public static final String REFERENCED_ID = "ReferencedId";
        }
    }

    /**
     * Holds the column names and ProductId index for SkinCare3Product.
     */
    public static final class SkinCare3Product {
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("SkinCare3Product", Column.PRODUCT_ID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_ID,
                Column.PAYLOAD,
                Column.LAST_MODIFIED
        };

        public static final class Column implements BaseColumns {
            public static final String PRODUCT_ID = "ProductId";
            public static final String PAYLOAD = "Payload";
            public static final String LAST_MODIFIED = "LastModified";
        }
    }

    /**
     * Same shape as SkinCare3ProductRelation, for the SkinCareProductRelation table.
     */
    public static final class SkinCareProductRelation {
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("SkinCareProductRelation", Column.PRODUCT_ID, Column.REFERENCED_ID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_ID,
                Column.REFERENCED_ID
        };

        public static final class Column implements BaseColumns {
            public static final String PRODUCT_ID = "ProductId";
            public static final String REFERENCED_ID = "ReferencedId";
        }
    }

    /**
     * Same shape as SkinCare3Product, for the SkinCareProduct table.
     */
    public static final class SkinCareProduct {
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("SkinCareProduct", Column.PRODUCT_ID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_ID,
                Column.PAYLOAD,
                Column.LAST_MODIFIED
        };

        public static final class Column implements BaseColumns {
            public static final String PRODUCT_ID = "ProductId";
            public static final String PAYLOAD = "Payload";
            public static final String LAST_MODIFIED = "LastModified";
        }
    }

    /**
     * Holds the column names and four-column index for GenericTagGuid.
     */
    public static final class GenericTagGuid {
        /**
         * The index holds Type, SubType, TagId and Is3d, in that order. Guid is left out of it, so
         * filters on Guid alone cannot use this index.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("GenericTagGuid", Column.TYPE, Column.SUB_TYPE, Column.TAG_ID, Column.IS_3D)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.TYPE,
                Column.SUB_TYPE,
                Column.TAG_ID,
                Column.IS_3D,
                Column.GUID
        };

        public static final class Column implements BaseColumns {
            public static final String TYPE = "Type";
            public static final String SUB_TYPE = "SubType";
            
            public static final String TAG_ID = "TagId";
            public static final String IS_3D = "Is3d";
            
            public static final String GUID = "Guid";
        }
    }

    /**
     * Holds the column names and the (Type, TagGroupId) index for GenericTag.
     */
    public static final class GenericTag {
        /**
         * Yields 'indexing_GenericTag(Type,TagGroupId)'.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("GenericTag", Column.TYPE, Column.TAG_GROUP_ID)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.TYPE,
                Column.TAG_GROUP_ID,
                Column.ID,
                Column.NAME,
                Column.IMG_URL
        };

        public static final class Column implements BaseColumns {
            public static final String TYPE = "Type";
            
            public static final String TAG_GROUP_ID = "TagGroupId";
            public static final String ID = "Id";
            
            public static final String NAME = "Name";
            public static final String IMG_URL = "ImgURL";
        }
    }


    /**
     * Holds the column names and Type index for GenericTagGroup.
     */
    public static final class GenericTagGroup {
        static final List<String> indexCommands = Collections.singletonList(
                createIndicesCommand("GenericTagGroup", Column.TYPE)
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.TYPE,
                Column.ID,
                Column.NAME,
                Column.IS_FREE_TAG
        };

        public static final class Column implements BaseColumns {
            public static final String TYPE = "Type";
            public static final String ID = "Id";
            
            public static final String NAME = "Name";
            public static final String IS_FREE_TAG = "IsFreeTag";
        }
    }

    /**
     * Holds the column names and Guid index for HairCareProduct.
     */
    public static final class HairCareProduct {
        /**
         * Yields 'index_hair_care_product_guid_HairCareProduct' on HairCareProduct(Guid).
         */
        static final List<String> indexCommands = Collections.singletonList(
                getCreateIndexCommand("index_hair_care_product_guid", "HairCareProduct", "Guid")
        );
        /**
         * Covers all eleven declared columns except _id, in table order.
         */
        public static final String[] ALL_COLUMNS = new String[]{
                Column.GUID,
                Column.TYPE,
                Column.PRODUCT_ID,
                Column.CATEGORY,
                Column.CUSTOMER_ID,
                Column.VENDOR,
                Column.EXPIRED_DATE,
                Column.LAST_MODIFIED,
                Column.PRODUCT_LAST_MODIFIED,
                Column.MAKEUP_VERSION,
                Column.METADATA
        };

        public static final class Column implements BaseColumns {
            public static final String GUID = "Guid";
            public static final String TYPE = "Type";
            public static final String PRODUCT_ID = "ProductId";
            public static final String CATEGORY = "Category";
            public static final String CUSTOMER_ID = "CustomerId";
            public static final String VENDOR = "Vendor";
            public static final String EXPIRED_DATE = "ExpiredDate";
            public static final String LAST_MODIFIED = "LastModified";
            public static final String PRODUCT_LAST_MODIFIED = "ProductLastModified";
            public static final String MAKEUP_VERSION = "MakeupVersion";
            public static final String METADATA = "Metadata";

        }
    }

    /**
     * Holds the column names and three indexes for DownloadImage.
     */
    public static final class DownloadImage {
        /**
         * Three single-column indexes on url, referenceId and type, each created separately.
         * Arrays.asList gives a fixed-size list.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_downloaded_image_url", "DownloadImage", "url"),
                getCreateIndexCommand("index_downloaded_image_reference_id", "DownloadImage", "referenceId"),
                getCreateIndexCommand("index_downloaded_image_type", "DownloadImage", "type")
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.URL,
                Column.PATH,
                Column.REFERENCE_ID,
                Column.TYPE,
                Column.SIZE
        };

        public static final class Column implements BaseColumns {
            public static final String URL = "url";
            public static final String PATH = "path";
            public static final String REFERENCE_ID = "referenceId";
            public static final String TYPE = "type";
            public static final String SIZE = "size";
        }
    }

    /**
     * Holds the column names and indexes for ProductMaskDetail.
     */
    public static final class ProductMaskDetail {
        /**
         * Same prefixes as ProductMaskList. The table suffix added by getCreateIndexCommand keeps
         * the resulting names distinct.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_product_guid", "ProductMaskDetail", "productGuid"),
                getCreateIndexCommand("index_feature_type", "ProductMaskDetail", "featureType")
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_GUID,
                Column.SKU_GUID,
                Column.LAST_MODIFIED,
                Column.FEATURE_TYPE
        };



        public static final class Column implements BaseColumns {
            public static final String PRODUCT_GUID = "productGuid";
            public static final String SKU_GUID = "skuGuid";
            public static final String LAST_MODIFIED = "lastModified";
            public static final String FEATURE_TYPE = "featureType";
        }
    }


    /**
     * Holds the column names and indexes for ProductMaskList.
     */
    public static final class ProductMaskList {
        /**
         * Indexes productGuid, which the table already declares unique, and featureType.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_product_guid", "ProductMaskList", "productGuid"),
                getCreateIndexCommand("index_feature_type", "ProductMaskList", "featureType")
        );
        public static final String[] ALL_COLUMNS = new String[]{
                Column.PRODUCT_GUID,
                Column.LAST_MODIFIED,
                Column.FEATURE_TYPE
        };

        public static final class Column implements BaseColumns {
            public static final String PRODUCT_GUID = "productGuid";
            public static final String LAST_MODIFIED = "lastModified";
            public static final String FEATURE_TYPE = "featureType";
        }
    }

    /**
     * Supplies no index list; SKU_SET_WEARING_STYLE uses the shared empty one.
     */
    public static final class SkuSetWearingStyle {
        public static final String[] ALL_COLUMNS = new String[]{
                SkuSetWearingStyle.Column.SKU_SET_ID,
                SkuSetWearingStyle.Column.WEARING_STYLE_GUID,
                SkuSetWearingStyle.Column.METADATA
        };

        public static final class Column implements BaseColumns {
            public static final String SKU_SET_ID = "SkuSetId";
            public static final String WEARING_STYLE_GUID = "WearingStyleGuid";
            public static final String METADATA = "Metadata";
        }
    }

    /**
     * Supplies no index list; SKU_SET_SUPPORTED_PATTERN uses the shared empty one.
     */
    public static final class SkuSetSupportedPattern {
        public static final String[] ALL_COLUMNS = new String[]{
                SkuSetSupportedPattern.Column.SKU_SET_ID,
                SkuSetSupportedPattern.Column.SUPPORTED_PATTERN_GUID,
                SkuSetSupportedPattern.Column.METADATA
        };

        public static final class Column implements BaseColumns {
            public static final String SKU_SET_ID = "SkuSetId";
            public static final String SUPPORTED_PATTERN_GUID = "SupportedPatternGuid";
            public static final String METADATA = "Metadata";
        }
    }

    /**
     * Puts the column constants directly on the class instead of in a nested Column class.
     */
    public static final class SkuSetItem implements BaseColumns {
        /**
         * Returns a new array on each call, so a caller may change its copy without affecting
         * anyone else.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    SKU_SET_ID,
                    SKU_GUID,
                    ITEM_GUID,
                    METADATA
            };
        }

        public static final String SKU_SET_ID = "SkuSetId";
        public static final String SKU_GUID = "SkuGuid";
        public static final String ITEM_GUID = "ItemGuid";
        public static final String METADATA = "Metadata";
    }

    /**
     * Column constants for SkuSet. SKUSET_ID is "SkuSetID", while the child tables use "SkuSetId";
     * SQLite matches column names case-insensitively.
     */
    public static final class SkuSet implements BaseColumns {
        /**
         * Returns a fresh array of all eight declared columns in table order.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    SKUSET_ID,
                    TYPE,
                    VENDOR,
                    CUSTOMER_ID,
                    LAST_MODIFIED,
                    MAKEUP_VERSION,
                    METADATA,
                    IS_DELETED
            };
        }

        public static final String SKUSET_ID = "SkuSetID";
        public static final String TYPE = "Type";
        public static final String VENDOR = "Vendor";
        public static final String CUSTOMER_ID = "CustomerId";
        public static final String LAST_MODIFIED = "LastModified";
        public static final String MAKEUP_VERSION = "MakeupVersion";
        public static final String METADATA = "Metadata";
        public static final String IS_DELETED = "IsDeleted";
    }


    /**
     * Exposes its index list publicly under CREATE_INDEX_COMMAND, not indexCommands.
     */
    public static class IdUsage implements BaseColumns {
        /**
         * Yields 'index_id_usage_IdUsage' on IdUsage(KeyId).
         */
        public static final List<String> CREATE_INDEX_COMMAND = Collections.singletonList(
                getCreateIndexCommand("index_id_usage", "IdUsage", "KeyId")
        );
    }

    /**
     * Holds only the index list for the cache-strategy table.
     */
    public static final class CacheStrategyForCacheFirstThenUpdate implements BaseColumns {
        public static final List<String> CREATE_INDEX_COMMAND = Collections.singletonList(
                getCreateIndexCommand("index_cache_strategy_for_cache_first_then_update", "CacheStrategyForCacheFirstThenUpdate", "Guid")
        );
    }


    /**
     * Holds the Id index and literal column names for ReferenceElementInfo.
     */
    public static class ReferenceElementInfo implements BaseColumns {
        static final List<String> indexCommands = Collections.singletonList(
                getCreateIndexCommand("index_reference_element_id", "ReferenceElementInfo", "Id")
        );
        /**
         * Uses string literals, which must stay in step with the CREATE TABLE text by hand.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    "Id",
                    "ReferencedIds"
            };
        }
    }

    /**
     * Holds the Id index and literal column names for IdSystemInfo.
     */
    public static class IdSystemInfo implements BaseColumns {
        static final List<String> indexCommands = Collections.singletonList(
                getCreateIndexCommand("index_id_system_id", "IdSystemInfo", "Id")
        );
        /**
         * Returns a fresh array of the four declared columns in table order, with literals
         * matching the CREATE TABLE text.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    "Id",
                    "ReferencedIds",
                    "Size",
                    "LastModified"
            };
        }
    }

    /**
     * Adds no members of its own beyond the _ID and _COUNT names from BaseColumns. Its table's
     * columns appear only in the SKU_METADATA_CACHE statement.
     */
    public static final class SkuMetadataCache implements BaseColumns {


    }


    /**
     * Holds the column names and indexes for SkuItem.
     */
    public static final class SkuItem {
        /**
         * Separate indexes on itemGuid and skuGuid. Lookups by skuGuid alone can also use the
         * automatic index that SQLite builds for the (skuGuid, itemGuid) UNIQUE constraint.
         */
        static final List<String> indexCommands = Arrays.asList(
            getCreateIndexCommand("index_sku_item_guid", "SkuItem", "itemGuid"),
            getCreateIndexCommand("index_sku_item_sku_guid", "SkuItem", "skuGuid")
        );

        /**
         * Covers all 21 declared columns except _id, in table order.
         */
        public static final String[] ALL_COLUMNS = {
            Column.ITEM_GUID,
            Column.SKU_GUID,
            Column.IS_HOT,
            Column.FREE_SAMPLE_URL,
            Column.SHOPPING_URL,
            Column.MORE_INFO_URL,
            Column.ITEM_DESCRIPTION,
            Column.CUSTOMER_INFO,
            Column.IS_DELETED,
            Column.ITEM_THUMBNAIL_PATH,
            Column.ITEM_THUMBNAIL_INDEXED_PATH,
            Column.ITEM_PALETTE_THUMBNAIL,
            Column.DISPLAY_COLOR_LIST,
            Column.COLOR_NUMBER,
            Column.ITEM_NAME,
            Column.ITEM_LONG_NAME,
            Column.IS_INTENSITY_SLIDER_HIDDEN,
            Column.IS_RADIUS_SLIDER_HIDDEN,
            Column.IS_HIDDEN_INTENSITY_SLIDER_REMOVED,
            Column.IS_SHINE_INTENSITY_SLIDER_HIDDEN,
            Column.EXTRA_DATA
        };

        public static final class Column implements BaseColumns {
            public static final String ITEM_GUID = "itemGuid";
            public static final String SKU_GUID = "skuGuid";
            public static final String IS_HOT = "isHot";
            public static final String FREE_SAMPLE_URL = "freeSampleUrl";
            public static final String SHOPPING_URL = "shoppingUrl";
            public static final String MORE_INFO_URL = "moreInfoUrl";
            public static final String ITEM_DESCRIPTION = "itemDescription";
            public static final String CUSTOMER_INFO = "customerInfo";
            public static final String IS_DELETED = "isDeleted";
            public static final String ITEM_THUMBNAIL_PATH = "itemThumbnailPath";
            public static final String ITEM_THUMBNAIL_INDEXED_PATH = "itemThumbnailIndexedPath";
            public static final String ITEM_PALETTE_THUMBNAIL = "itemPaletteThumbnail";
            public static final String DISPLAY_COLOR_LIST = "displayColorList";
            public static final String COLOR_NUMBER = "colorNumber";
            public static final String ITEM_NAME = "itemName";
            public static final String ITEM_LONG_NAME = "itemLongName";
            public static final String IS_INTENSITY_SLIDER_HIDDEN = "isIntensitySliderHidden";
            public static final String IS_RADIUS_SLIDER_HIDDEN = "isRadiusSliderHidden";
            /**
             * The constant's name says REMOVED, but its value is the
             * "isHiddenIntensitySliderHidden" column in the table.
             */
            public static final String IS_HIDDEN_INTENSITY_SLIDER_REMOVED = "isHiddenIntensitySliderHidden";
            public static final String IS_SHINE_INTENSITY_SLIDER_HIDDEN = "isShineIntensitySliderHidden";
            public static final String EXTRA_DATA = "extraData";
        }
    }


    /**
     * Holds the column names and skuGuid index for Sku.
     */
    public static final class Sku {
        static final List<String> indexCommands = Collections.singletonList(
                getCreateIndexCommand("index_sku_guid", "Sku", "skuGuid")
        );

        /**
         * Covers all 16 Column constants, in the same order as the table.
         */
        public static final String[] ALL_COLUMNS = {
            Column.SKU_ID,
            Column.SKU_GUID,
            Column.NAME,
            Column.LONG_NAME,
            Column.IS_DEFAULT,
            Column.VENDOR,
            Column.START_DATE,
            Column.END_DATE,
            Column.FEATURE_TYPE,
            Column.FEATURE_SUBTYPE,
            Column.LAST_MODIFIED,
            Column.INFO,
            Column.CUSTOMER_ID,
            Column.IS_DELETED,
            Column.EXTRA_INFO,
            Column.HIDDEN
        };

        public static final class Column implements BaseColumns { // 16 columns
            public static final String SKU_ID = "skuId";
            public static final String SKU_GUID = "skuGuid";
            public static final String NAME = "name";
            public static final String LONG_NAME = "longName";
            public static final String IS_DEFAULT = "isDefault";
            public static final String VENDOR = "vendor";
            public static final String START_DATE = "startDate";
            public static final String END_DATE = "endDate";
            public static final String FEATURE_TYPE = "featureType";
            public static final String FEATURE_SUBTYPE = "featureSubtype";
            public static final String LAST_MODIFIED = "lastModified";
            public static final String INFO = "info";
            public static final String CUSTOMER_ID = "customerId";
            public static final String IS_DELETED = "isDeleted";
            public static final String EXTRA_INFO = "extraInfo";
            public static final String HIDDEN = "hidden";
        }
    }

    /**
     * Exposes a projection through a lazily built array instead of constants.
     */
    public static final class MakeupItemCache implements BaseColumns {
        // Built lazily on first request and cached afterwards.
        public static String[] getProjection(){
            // The array is one shared instance once built, so changes a caller makes to it show up
            // for every later caller.
            if(projection == null) {
                ArrayList<String> list = new ArrayList<>();
                list.add("MIid");
                list.add("Cid");
                list.add("JsonString");
                list.add("Ext_1");
                list.add("Ext_2");
                // Produces a String[] of length 5 in insertion order: MIid, Cid, JsonString,
                // Ext_1, Ext_2.
                projection = list.toArray(new String[0]);
            }
            return projection;
        }
        /**
         * Stays null until the first getProjection call.
         */
        private static String[] projection = null;
    }

    /**
     * Generates its own CREATE TABLE statement from its constants, so a column is renamed in one
     * place.
     */
    public static final class MakeupTemplateFileInfo implements BaseColumns{

        /**
         * Called during DatabaseTable initialization. _ID resolves to BaseColumns' "_id", so the
         * result begins "CREATE TABLE MakeupTemplateFileInfo (_id INTEGER PRIMARY KEY
         * AUTOINCREMENT,Tid BIGINT,GUID TEXT,".
         */
        public static String getCreateTableCommand() {
            StringBuilder builder = new StringBuilder("CREATE TABLE MakeupTemplateFileInfo (");
            // Every column but the last ends with a comma inside its string. A column added at the
            // end must move the ");" closer or the SQL breaks.
            builder.append(_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + TID + " BIGINT,"
                    + GUID + " TEXT,"
                    + STAMP + " BIGINT,"
                    + FOLDERPATH + " TEXT,"
                    + TEMPLATETYPE + " INT,"
                    + PUBLISHDATE + " BIGINT,"
                    + EXPIREDDATE + " BIGINT,"
                    + ISNEW + " INT,"
                    + EXT_1 + " TEXT,"
                    + EXT_2 + " TEXT,"
                    + EXT_3 + " INT,"
                    + EXT_4 + " INT);");
            return builder.toString();
        }

        public final static String TID = "Tid";
        public final static String GUID = "GUID";
        public final static String STAMP = "Stamp";
        public final static String FOLDERPATH = "FolderPath";
        public final static String TEMPLATETYPE = "TemplateType";
        public final static String PUBLISHDATE = "PublishDate";
        public final static String EXPIREDDATE = "ExpiredDate";
        public final static String ISNEW = "IsNew";
        public final static String EXT_1 = "Ext_1";
        public final static String EXT_2 = "Ext_2";
        public final static String EXT_3 = "Ext_3";
        public final static String EXT_4 = "Ext_4";

    }

    /**
     * Adds no constants. The CategoryMetadataCache columns exist only in the
     * CATEGORY_METADATA_CACHE statement.
     */
    public static final class CategoryMetadataCache implements BaseColumns {
    }


    /**
     * Column constants for PaletteStyleInfo, in the table's snake_case spelling.
     */
    public static final class PaletteStyleInfo implements BaseColumns {
        /**
         * Returns a fresh array of the five declared columns, excluding _id.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    PALETTE_GUID,
                    STYLE_GUID,
                    INNER_RATIO,
                    FEATHER_STRENGTH,
                    INTENSITY
            };
        }

        public static final String PALETTE_GUID = "palette_guid";
        public static final String STYLE_GUID = "style_guid";
        public static final String INNER_RATIO = "inner_ratio";
        public static final String FEATHER_STRENGTH = "feather_strength";
        public static final String INTENSITY = "intensity";
    }

    /**
     * Column constants for StyleInfo, which has no index.
     */
    public static final class StyleInfo implements BaseColumns {
        public static String[] getAllColumns() {
            return new String[]{
                    GUID,
                    EXTRA_DATA,
                    EXT1,
                    EXT2,
                    EXT3,
                    EXT4,
                    EXT5
            };
        }

        public static final String GUID = "GUID";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT1 = "Ext1";
        public static final String EXT2 = "Ext2";
        public static final String EXT3 = "Ext3";
        public static final String EXT4 = "Ext4";
        public static final String EXT5 = "Ext5";
    }

    /**
     * Adds no constants. The LocalizationInfo table declares no _id column.
     */
    public static final class LocalizationInfo implements BaseColumns {
    }

    /**
     * Holds the column names for PatternPaletteInfo and its publicly exposed index list.
     */
    public static class PatternPaletteInfo implements BaseColumns {
        /**
         * Three single-column indexes. Filters on PatternGUID alone can also use the automatic
         * index behind the table's four-column UNIQUE, whose first column it is.
         */
        public static final List<String> CREATE_INDEX_COMMAND = Arrays.asList(
                getCreateIndexCommand("index_pattern_palette_pattern_guid", "PatternPaletteInfo", "PatternGUID"),
                getCreateIndexCommand("index_pattern_palette_palette_guid", "PatternPaletteInfo", "PaletteGUID"),
                getCreateIndexCommand("index_pattern_palette_palette_color_index", "PatternPaletteInfo", "PaletteColorIndex")
        );

        /**
         * Covers all eleven declared columns except _id, in table order.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    PatternPaletteInfo.PATTERN_GUID,
                    PatternPaletteInfo.PALETTE_GUID,
                    PatternPaletteInfo.PALETTE_COLOR_INDEX,
                    PatternPaletteInfo.SOURCE,
                    PatternPaletteInfo.TYPE,
                    PatternPaletteInfo.COLOR_COUNT,
                    PatternPaletteInfo.COLOR_INTENSITIES,
                    PatternPaletteInfo.RADIUS,
                    PatternPaletteInfo.HIDDEN_INTENSITY,
                    PatternPaletteInfo.EXTRA,
                    PatternPaletteInfo.IS_DELETED
            };
        }

        public static final String PATTERN_GUID = "PatternGUID";
        public static final String PALETTE_GUID = "PaletteGUID";
        public static final String PALETTE_COLOR_INDEX = "PaletteColorIndex";
        public static final String SOURCE = "Source";
        public static final String TYPE = "Type";
        public static final String COLOR_COUNT = "ColorCount";
        public static final String COLOR_INTENSITIES = "ColorIntensities";
        public static final String RADIUS = "Radius";
        public static final String HIDDEN_INTENSITY = "HiddenIntensity";
        public static final String EXTRA = "extra";
        public static final String IS_DELETED = "isDeleted";

    }

    /**
     * Holds the column names and indexes for PatternInfo.
     */
    public static final class PatternInfo implements BaseColumns {
        /**
         * Indexes GUID, PatternType and SkuGUID separately, because the table has no UNIQUE
         * constraint to index them.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_pattern_guid", "PatternInfo", "GUID"),
                getCreateIndexCommand("index_pattern_type", "PatternInfo", "PatternType"),
                getCreateIndexCommand("index_pattern_sku_guid", "PatternInfo", "SkuGUID")
        );

        /**
         * Returns a fresh array of the 21 declared columns, excluding _id, in table order.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    PatternInfo.GUID,
                    PatternInfo.PATTERN_TYPE,
                    PatternInfo.NAME,
                    PatternInfo.THUMB_PATH,
                    PatternInfo.SOURCE,
                    PatternInfo.SUPPORT_MODE,
                    PatternInfo.VERSION,
                    PatternInfo.COLOR_IMAGE_PATH,
                    PatternInfo.TOOL_IMAGE_PATH,
                    PatternInfo.IS_NEW,
                    PatternInfo.SKU_GUID,
                    PatternInfo.EXTRA_DATA,
                    PatternInfo.EXT_STR_1,
                    PatternInfo.EXT_STR_2,
                    PatternInfo.EXT_STR_3,
                    PatternInfo.EXT_INT_1,
                    PatternInfo.EXT_INT_2,
                    PatternInfo.EXT_INT_3,
                    PatternInfo.TEXTURE_SUPPORTED_MODE,
                    PatternInfo.HIDDEN_IN_ROOM,
                    PatternInfo.POSITIONS
            };
        }

        public static final String GUID = "GUID";
        public static final String PATTERN_TYPE = "PatternType";
        public static final String NAME = "Name";
        public static final String THUMB_PATH = "ThumbPath";
        public static final String SOURCE = "Source";
        public static final String SUPPORT_MODE = "SupportMode";
        public static final String VERSION = "Version";
        public static final String COLOR_IMAGE_PATH = "ColorImagePath";
        public static final String TOOL_IMAGE_PATH = "ToolImagePath";
        public static final String IS_NEW = "IsNew";
        public static final String SKU_GUID = "SkuGUID";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_STR_1 = "ExtStr1";
        public static final String EXT_STR_2 = "ExtStr2";
        public static final String EXT_STR_3 = "ExtStr3";
        public static final String EXT_INT_1 = "ExtInt1";
        public static final String EXT_INT_2 = "ExtInt2";
        public static final String EXT_INT_3 = "ExtInt3";
        public static final String TEXTURE_SUPPORTED_MODE = "TextureSupportedMode";
        public static final String HIDDEN_IN_ROOM = "HiddenInRoom";
        public static final String POSITIONS = "Positions";
    }

    /**
     * Holds the column names and indexes for PaletteInfo.
     */
    public static final class PaletteInfo implements BaseColumns {
        /**
         * The second entry indexes the Ext1 column, so filters on Ext1 can use it.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_palette_guid", "PaletteInfo", "GUID"),
                getCreateIndexCommand("index_palette_type", "PaletteInfo", "Ext1"),
                getCreateIndexCommand("index_palette_sku_guid", "PaletteInfo", "SkuGUID")
        );

        public static String[] getAllColumns() {
            return new String[]{
                    PaletteInfo._GUID,
                    PaletteInfo.COLOR_SET_GUID,
                    PaletteInfo.COLOR_COUNT,
                    PaletteInfo.NAME,
                    PaletteInfo.THUMBNAIL,
                    PaletteInfo.SOURCE,
                    PaletteInfo.VERSION,
                    PaletteInfo.PALETTE_ORDER,
                    PaletteInfo.IS_NEW,
                    PaletteInfo.SKU_GUID,
                    PaletteInfo.EXTRA_DATA,
                    PaletteInfo.EXT_1,
                    PaletteInfo.EXT_2,
                    PaletteInfo.EXT_3,
                    PaletteInfo.EXT_4,
                    PaletteInfo.EXT_5
            };
        }

        /**
         * Holds "GUID"; the underscore is only in the constant's name.
         */
        public static final String _GUID = "GUID";
        public static final String COLOR_SET_GUID = "ColorSetGUID";
        public static final String COLOR_COUNT = "ColorCount";
        public static final String NAME = "Name";
        public static final String THUMBNAIL = "Thumbnail";
        public static final String SOURCE = "Source";
        public static final String VERSION = "Version";
        public static final String PALETTE_ORDER = "PaletteOrder";
        /**
         * Lower-case "isNew" here, unlike PatternInfo's "IsNew". The value must match this table's
         * statement, though SQLite resolves either case.
         */
        public static final String IS_NEW = "isNew";
        public static final String SKU_GUID = "SkuGUID";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_1 = "Ext1";
        public static final String EXT_2 = "Ext2";
        public static final String EXT_3 = "Ext3";
        public static final String EXT_4 = "Ext4";
        public static final String EXT_5 = "Ext5";
    }

    /**
     * Holds the column names and PatternId index for MaskInfo.
     */
    public static final class MaskInfo implements BaseColumns {

        /**
         * Filters on PatternId alone can already use the automatic index behind UNIQUE (PatternId,
         * MaskOrder); this adds a named single-column one.
         */
        static final List<String> indexCommands = Collections.singletonList(
			getCreateIndexCommand("index_mask_pattern_id", "MaskInfo", "PatternId")
		);

        /**
         * Covers all fourteen declared columns except _id, in table order.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    MaskInfo.PATTERN_ID,
                    MaskInfo.MASK_ORDER,
                    MaskInfo.MASK_PATH,
                    MaskInfo.EXTRA_DATA,
                    MaskInfo.EXT_1,
                    MaskInfo.EXT_2,
                    MaskInfo.OBB_PATH,
                    MaskInfo.OCCLUDER_PATH,
                    MaskInfo.HAIR_WARPING_STRENGTH,
                    MaskInfo.BROW_POSITION_X,
                    MaskInfo.BROW_POSITION_Y,
                    MaskInfo.BROW_THICKNESS,
                    MaskInfo.BROW_CURVATURE,
                    MaskInfo.BROW_DEFINITION
            };
        }

        public static final String PATTERN_ID = "PatternId";
        public static final String MASK_ORDER = "MaskOrder";
        public static final String MASK_PATH = "MaskPath";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_1 = "Ext_1";
        public static final String EXT_2 = "Ext_2";
        public static final String OBB_PATH = "ObbPath";
        public static final String OCCLUDER_PATH = "OccluderPath";
        public static final String HAIR_WARPING_STRENGTH = "HairWarpingStrength";
        /**
         * This and the four Brow constants after it name columns that read 999 when an insert
         * omits them.
         */
        public static final String BROW_POSITION_X = "BrowPositionX";
        public static final String BROW_POSITION_Y = "BrowPositionY";
        public static final String BROW_THICKNESS = "BrowThickness";
        public static final String BROW_CURVATURE = "BrowCurvature";
        public static final String BROW_DEFINITION = "BrowDefinition";
    }

    /**
     * Column constants for TattooMaskInfo, which has no index.
     */
    public static final class TattooMaskInfo implements BaseColumns {
        public static String[] getAllColumns() {
            return new String[]{
                    TattooMaskInfo.PATTERN_ID,
                    TattooMaskInfo.TATTOO_MASK_ORDER,
                    TattooMaskInfo.TATTOO_MASK_PATH,
                    TattooMaskInfo.EXTRA_DATA,
                    TattooMaskInfo.EXT_1,
                    TattooMaskInfo.EXT_2,
            };
        }

        public static final String PATTERN_ID = "PatternId";
        public static final String TATTOO_MASK_ORDER = "TattooMaskOrder";
        /**
         * The value matches the "TattoMaskPath" spelling in TATTOO_MASK_INFO's statement.
         */
        public static final String TATTOO_MASK_PATH = "TattoMaskPath";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_1 = "Ext_1";
        public static final String EXT_2 = "Ext_2";

    }

    /**
     * Holds the column names and Set_GUID index for ColorInfo.
     */
    public static final class ColorInfo implements BaseColumns {
				
				/**
				 * Yields 'index_color_set_guid_ColorInfo' on ColorInfo(Set_GUID).
				 */
				static final List<String> indexCommands = Collections.singletonList(
					getCreateIndexCommand("index_color_set_guid", "ColorInfo", "Set_GUID")
        );
				
        public static String[] getAllColumns() {
            return new String[]{
                    ColorInfo.SET_GUID,
                    ColorInfo.PATTERN_TYPE,
                    ColorInfo.COLOR,
                    ColorInfo.INTENSITY,
                    ColorInfo.SOURCE,
                    ColorInfo.EXTRA_DATA,
                    ColorInfo.EXT_1,
                    ColorInfo.EXT_2
            };
        }

        public static final String SET_GUID = "Set_GUID";
        public static final String PATTERN_TYPE = "PatternType";
        public static final String COLOR = "Color";
        public static final String INTENSITY = "Intensity";
        public static final String SOURCE = "Source";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_1 = "Ext_1";
        public static final String EXT_2 = "Ext_2";

    }

    /**
     * Holds the column names and GUID index for LookInfo.
     */
    public static final class LookInfo implements BaseColumns {
				
				static final List<String> indexCommands = Collections.singletonList(
					getCreateIndexCommand("index_look_guid", "LookInfo", "GUID")
				);
				
        public static String[] getAllColumns() {
            return new String[]{
                    LookInfo.GUID,
                    LookInfo.VERSION,
                    LookInfo.NAME,
                    LookInfo.DESCRIPTION,
                    LookInfo.THUMB_IMAGE,
                    LookInfo.PREVIEW_IMAGE,
                    LookInfo.SOURCE,
                    LookInfo.SUPPORT_MODE,
                    LookInfo.IS_NEW,
                    LookInfo.EXTRA_DATA,
                    LookInfo.EXT_STR_1,
                    LookInfo.EXT_STR_2,
                    LookInfo.EXT_STR_3,
                    LookInfo.LOOK_TYPE,
                    LookInfo.EXT_INT_1,
                    LookInfo.EXT_INT_2,
                    LookInfo.EXT_INT_3
            };
        }

        public static final String GUID = "GUID";
        public static final String VERSION = "Version";
        public static final String NAME = "Name";
        public static final String DESCRIPTION = "Description";
        public static final String THUMB_IMAGE = "ThumbImage";
        public static final String PREVIEW_IMAGE = "PreviewImage";
        public static final String SOURCE = "Source";
        public static final String SUPPORT_MODE = "SupportMode";
        public static final String IS_NEW = "IsNew";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_STR_1 = "ExtStr1";
        public static final String EXT_STR_2 = "ExtStr2";
        public static final String EXT_STR_3 = "ExtStr3";
        public static final String LOOK_TYPE = "LookType";
        public static final String EXT_INT_1 = "ExtInt1";
        public static final String EXT_INT_2 = "ExtInt2";
        public static final String EXT_INT_3 = "ExtInt3";
    }

    /**
     * Holds the column names and indexes for EffectInfo.
     */
    public static final class EffectInfo implements BaseColumns {
        /**
         * Indexes PresetGUID and PatternGUID. The GUID column has no index.
         */
        static final List<String> indexCommands = Arrays.asList(
                getCreateIndexCommand("index_effect_preset_guid", "EffectInfo", "PresetGUID"),
                getCreateIndexCommand("index_effect_pattern_guid", "EffectInfo", "PatternGUID")
        );

        public static String[] getAllColumns() {
            return new String[]{
                    EffectInfo.GUID,
                    EffectInfo.PRESET_GUID,
                    EffectInfo.PATTERN_GUID,
                    EffectInfo.EFFECT_TYPE,
                    EffectInfo.COLOR_COUNT,
                    EffectInfo.COLOR_SET_GUID,
                    EffectInfo.INTENSITY,
                    EffectInfo.LIST_ORDER,
                    EffectInfo.EXTRA_DATA,
                    EffectInfo.EXT_1,
                    EffectInfo.EXT_2,
            };
        }

        public static final String GUID = "GUID";
        public static final String PRESET_GUID = "PresetGUID";
        public static final String PATTERN_GUID = "PatternGUID";
        public static final String EFFECT_TYPE = "EffectType";
        public static final String COLOR_COUNT = "ColorCount";
        public static final String COLOR_SET_GUID = "ColorSetGUID";
        public static final String INTENSITY = "Intensity";
        public static final String LIST_ORDER = "ListOrder";
        public static final String EXTRA_DATA = "ExtraData";
        public static final String EXT_1 = "Ext_1";
        public static final String EXT_2 = "Ext_2";
    }

    /**
     * Adds no constants; the LookCategoryInfo columns exist only in LOOK_CATEGORY_INFO's
     * statement.
     */
    public static final class LookCategoryInfo implements BaseColumns {
    }



    /**
     * Holds the column names and GUID index for TextureInfo.
     */
    public static final class TextureInfo implements BaseColumns {
        public static final List<String> CREATE_INDEX_COMMAND = Collections.singletonList(
                getCreateIndexCommand("index_texture_guid", "TextureInfo", "GUID")
        );

        /**
         * Unlike most column arrays here, it starts with _ID, so a cursor from this projection has
         * _id at position 0.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    TextureInfo._ID,
                    TextureInfo.GUID,
                    TextureInfo.THUMBNAIL,
                    TextureInfo.EXTRA_DATA
            };
        }
        public static final String GUID = "GUID";
        public static final String THUMBNAIL = "Thumbnail";
        public static final String EXTRA_DATA = "ExtraData";
    }

    /**
     * Holds the column names and indexes for PaletteTextureInfo.
     */
    public static final class PaletteTextureInfo implements BaseColumns {
        public static final List<String> CREATE_INDEX_COMMAND = Arrays.asList(
                getCreateIndexCommand("index_palette_texture_palette_guid", "PaletteTextureInfo", "PaletteID"),
                getCreateIndexCommand("index_palette_texture_texture_guid", "PaletteTextureInfo", "TextureID")
        );

        /**
         * Starts with _ID and puts TEXTURE_ID before PALETTE_ID, reversing the table order. Cursor
         * positions follow this array.
         */
        public static String[] getAllColumns() {
            return new String[]{
                    PaletteTextureInfo._ID,
                    PaletteTextureInfo.TEXTURE_ID,
                    PaletteTextureInfo.PALETTE_ID,
                    PaletteTextureInfo.EXTRA_DATA
            };
        }

        /*
         * Texture guid.
         */
        public static final String TEXTURE_ID = "TextureID";

        public static final String PALETTE_ID = "PaletteID";
        public static final String EXTRA_DATA = "ExtraData";
    }

    /**
     * Declares no fields or methods and does not implement BaseColumns. No DatabaseTable constant
     * refers to it.
     */
    public static final class DroppedTable {
    }
}
