/*
 * Holds one stored background record as immutable fields and derives parsed views from its raw
 * strings at construction. Builder collects the column values, and build passes it to the private
 * constructor. The constructor checks that guid and rootFolder are non-null, parses data as JSON
 * into UiData and payload into SkuInfoBuilder, then wraps every foreground and background sticker
 * in a StickerFrameProvider. Parse failures are logged and replaced by defaults, so a malformed
 * string does not abort construction.
 */
package com.renvivel.perfectlib.ph.database.ymk.background;

import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.camera.BackgroundPayload.BackgroundSticker;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo.SkuInfoBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Objects.requireNonNull;

@Gsonlizable
public class BackgroundInfo
{
    public final String guid;
    public final String payload;
    /**
     * Kept as the raw string value; getUsageType converts it on each call.
     */
    private final String usageType;
    public final int version;
    public final String expiredDate;
    public final String rootFolder;
    public final String data;
    public final boolean isDeleted;
    /**
     * Never null: empty data or a parse failure gives a default UiData with empty sticker lists.
     */
    private final UiData parseData;
    /**
     * Null when payload is null or empty; a malformed payload yields a fresh SkuInfoBuilder
     * instead.
     */
    private final SkuInfoBuilder parsePayload;

    /**
     * Filled once by initFrameProviders, one entry per sticker in list order.
     */
    private final List<FrameProvider> foregroundFrameProviders = new ArrayList<>();
    private final List<FrameProvider> backgroundFrameProviders = new ArrayList<>();

    private BackgroundInfo(Builder builder)
    {
        guid = requireNonNull(builder.guid);
        payload = builder.payload;
        usageType = builder.usageType;
        version = builder.version;
        expiredDate = builder.expiredDate;
        rootFolder = requireNonNull(builder.rootFolder);
        data = builder.data;
        isDeleted = builder.isDeleted;
        // Both parses run before initFrameProviders, which reads parseData and rootFolder; calling
        // it earlier would dereference a null parseData.
        parseData = TextUtils.isEmpty(builder.data) ? new UiData() : parseUiData(builder.data);
        parsePayload = TextUtils.isEmpty(builder.payload) ? null : parsePayload(builder.payload);
        initFrameProviders();
    }

    /**
     * Returns the text after the last slash, e.g. "a/b/c.png" gives "c.png"; a path with no slash
     * is returned whole, since lastIndexOf gives -1 and the substring starts at 0.
     */
    public static String getFileName(String path)
    {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Returns the text before the last slash, e.g. "a/b/c.png" gives "a/b"; a path with no slash
     * makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static String getParentPath(String path)
    {
        return path.substring(0, path.lastIndexOf("/"));
    }

    /**
     * Mirrors the JSON held in data; the annotated fields map snake_case keys, the rest match by
     * field name.
     */
    @Gsonlizable
    public static final class UiData
    {
        public final int version;
        public final String guid;
        public final String thumbnail;
        @SerializedName("foreground_sticker")
        public final List<BackgroundSticker> foregroundStickers;
        @SerializedName("background_sticker")
        public final List<BackgroundSticker> backgroundStickers;
        @SerializedName("best_frame_index")
        public final int bestFrameIndex;

        /**
         * Defaults used when data is empty or unparsable: version and bestFrameIndex 0, empty
         * strings, and immutable empty sticker lists.
         */
        UiData()
        {
            this.version = 0;
            this.guid = "";
            this.thumbnail = "";
            this.foregroundStickers = Collections.emptyList();
            this.backgroundStickers = Collections.emptyList();
            this.bestFrameIndex = 0;
        }
    }

    /**
     * Gson returns null for input such as the JSON literal null; requireNonNull turns that into an
     * exception so the catch substitutes an empty builder, as it does for any syntax error.
     */
    private static SkuInfoBuilder parsePayload(String payload)
    {
        try
        {
            return requireNonNull(GsonHelper.GSON.fromJson(payload, SkuInfoBuilder.class));
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfo", "[parsePayload] failed", e);
            return new SkuInfoBuilder();
        }
    }

    /**
     * Same fallback scheme as parsePayload, returning a default UiData instead.
     */
    private static UiData parseUiData(String data)
    {
        try
        {
            return requireNonNull(GsonHelper.GSON.fromJson(data, UiData.class));
        }
        catch (Throwable e)
        {
            Log.e("BackgroundInfo", "[parseUiData] failed", e);
            return new UiData();
        }
    }

    /**
     * Every sticker shares the record's rootFolder and the single bestFrameIndex, so two
     * foreground stickers and one background sticker give two and one providers that all carry the
     * same index.
     */
    private void initFrameProviders()
    {
        for (BackgroundSticker o : parseData.foregroundStickers)
        {
            foregroundFrameProviders.add(new StickerFrameProvider(o, rootFolder, parseData.bestFrameIndex));
        }
        for (BackgroundSticker o : parseData.backgroundStickers)
        {
            backgroundFrameProviders.add(new StickerFrameProvider(o, rootFolder, parseData.bestFrameIndex));
        }
    }

    /**
     * Returns null when the record had no payload.
     */
    public final SkuInfoBuilder getParsePayload()
    {
        return parsePayload;
    }

    public final UsageType getUsageType()
    {
        return UsageType.fromValue(usageType);
    }

    public final String getThumbnailPath()
    {
        // An empty rootFolder yields "" rather than a bare thumbnail name; otherwise the prefix
        // from IO.makeDirPrefix is joined with the thumbnail name from UiData.
        return TextUtils.isEmpty(rootFolder) ? "" : IO.makeDirPrefix(rootFolder) + parseData.thumbnail;
    }

    /**
     * Returns the parsed list itself, not a copy; for a default UiData it is an immutable empty
     * list.
     */
    public final List getForegroundStickers()
    {
        return parseData.foregroundStickers;
    }

    public final List getBackgroundStickers()
    {
        return parseData.backgroundStickers;
    }

    public static final class Builder
    {
        private String guid;
        private String payload;
        /**
         * With FREE usage and an empty rootFolder as defaults, only guid must be set before build;
         * setting rootFolder to null makes build throw.
         */
        private String usageType = UsageType.FREE.value;
        private String expiredDate;
        private String rootFolder = "";
        private int version;
        private String data;
        private boolean isDeleted;

        public Builder()
        {

        }

        public final Builder setGuid(String guid)
        {
            this.guid = guid;
            return this;
        }

        public final Builder setPayload(String payload)
        {
            this.payload = payload;
            return this;
        }

        /**
         * usageType must be non-null, since only its value string is stored.
         */
        public final Builder setUsageType(UsageType usageType)
        {
            this.usageType = usageType.value;
            return this;
        }

        public final Builder setExpiredDate(String expiredDate)
        {
            this.expiredDate = expiredDate;
            return this;
        }

        public final Builder setRootFolder(String rootFolder)
        {
            this.rootFolder = rootFolder;
            return this;
        }

        public final Builder setVersion(int version)
        {
            this.version = version;
            return this;
        }

        public final Builder setData(String data)
        {
            this.data = data;
            return this;
        }

        public final Builder setDeleted(boolean isDeleted)
        {
            this.isDeleted = isDeleted;
            return this;
        }

        /**
         * Throws NullPointerException if guid was never set or rootFolder was set to null.
         */
        public final BackgroundInfo build()
        {
            return new BackgroundInfo(this);
        }
    }
}
