/*
 * Public product description built either from a Sku record or from a BackgroundInfo. The Sku
 * constructors copy the guid, names and vendor with nulls turned into empty strings. They also
 * parse JSON from the sku's info and extra-info fields to choose a thumbnail and read eyewear
 * details. The background constructor reads an optional parsed payload instead. Sku entries arrive
 * later through addSkus and are read as snapshots through getSkus. getGuid returns mappedId, not
 * guid, and guid appears only in toString.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import com.renvivel.perfectlib.ph.database.ymk.sku.Sku;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.template.RoomTemplate;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.utility.Nulls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Keep
@KeepPublicClassMembers
public final class ProductInfo {
    private final String name;

    /**
     * Sku or background guid, never null after construction. It is separate from mappedId, which
     * is what getGuid exposes.
     */
    final String guid;
    private final String longName;
    private final String thumbnailUrl;
    private final String vendor;
    /**
     * Synchronized list, because addSkus may add while others read. getSkus hands out a read-only
     * copy of this list.
     */
    private final List skus = Collections.synchronizedList(new LinkedList<>());

    /**
     * Identifier returned by getGuid. It is passed in by the caller rather than read from the sku.
     */
    final String mappedId;
    final BeautyMode beautyMode;
    final PerfectEffect perfectEffect;
    final Configuration.ImageSource imageSource;
    /**
     * Null for background products, and null when the sku's extra info parses to null.
     */
    final SkuRecord.SkuRecordDetail.EyewearSet eyewearInfo;

    ProductInfo(PerfectEffect perfectEffect, String mappedId, Sku sku, Configuration.ImageSource imageSource) {
        RoomTemplate.Sku roomInfo;
        this.perfectEffect = perfectEffect;
        this.beautyMode = this.perfectEffect.beautyMode;
        this.mappedId = mappedId;
        this.imageSource = imageSource;
        this.guid = Nulls.toEmpty(sku.getSkuGuid());
        this.name = Nulls.toEmpty(sku.getSkuName());
        this.longName = Nulls.toEmpty(sku.getSkuLongName());
        this.vendor = Nulls.toEmpty(sku.getVendor());
        // Gson returns null for null or empty JSON input, and the try block below absorbs that
        // case.
        SkuRecord.SkuRecordInfo recordInfo = GsonHelper.GSON.fromJson(sku.getInfo(), SkuRecord.SkuRecordInfo.class);
        // Any failure while reaching room.skus[0].sku[0] falls back to Sku.EMPTY instead of
        // failing construction. That covers a null parsed record, missing fields and empty lists.
        try {
            roomInfo = recordInfo.room.skus.get(0).sku.get(0);
        } catch (Throwable throwable) {
            Log.e("ProductInfo", "this SKU without room info, id=" + sku.getSkuGuid());
            roomInfo = RoomTemplate.Sku.EMPTY;
        }
        // All three candidate paths are resolved against imageSource before one is chosen.
        // roomInfo may be Sku.EMPTY at this point.
        String thumbPath = DownloadImageHelper.getImagePath(this.imageSource, roomInfo.getThumbnailImage(sku));
        String crossPath = DownloadImageHelper.getImagePath(this.imageSource, roomInfo.getCrossImage(sku));
        String panelPath = DownloadImageHelper.getImagePath(this.imageSource, roomInfo.getPanelImage(sku));
        // Use the first non-empty image path.
        if (!TextUtils.isEmpty(thumbPath)) {
            this.thumbnailUrl = thumbPath;
        } else if (!TextUtils.isEmpty(crossPath)) {
            this.thumbnailUrl = crossPath;
        } else {
            // The panel path is taken without any check, so it may be empty as well.
            this.thumbnailUrl = panelPath;
        }
        // Unlike the room lookup, this parse has no try block. Only a null result is handled, and
        // a Gson parse exception would propagate out of the constructor.
        SkuRecord.SkuRecordDetail detail = GsonHelper.GSON.fromJson(sku.getExtraInfo(), SkuRecord.SkuRecordDetail.class);
        this.eyewearInfo = detail == null ? null : detail.eyewearInfo;
    }

    /**
     * Derives the PerfectEffect from the beauty mode and the sku's sub type, then delegates to the
     * main Sku constructor.
     */
    ProductInfo(BeautyMode beautyMode, String mappedId, Sku sku, Configuration.ImageSource imageSource) {
        this(PerfectEffect.of(beautyMode, ItemSubType.of(beautyMode, sku.getSubType())), mappedId, sku, imageSource);
    }

    /**
     * Background products have no vendor and no eyewear info. name and longName come from the
     * payload when it parses, and otherwise stay empty.
     */
    ProductInfo(String mappedId, BackgroundInfo backgroundInfo, Configuration.ImageSource imageSource) {
        String thumbPath;
        this.perfectEffect = PerfectEffect.BACKGROUND;
        this.beautyMode = this.perfectEffect.beautyMode;
        this.mappedId = mappedId;
        this.imageSource = imageSource;
        this.guid = Nulls.toEmpty(backgroundInfo.guid);
        com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo.SkuInfoBuilder info = backgroundInfo.getParsePayload();
        if (info != null) {
            this.name = Nulls.toEmpty(info.data.name);
            this.longName = Nulls.toEmpty(info.data.description);
            // With a payload, the thumbnail is resolved through imageSource, as on the Sku path.
            // Without one, the stored thumbnail path is used as it is.
            thumbPath = DownloadImageHelper.getImagePath(imageSource, info.data.thumbnail);
        } else {
            this.name = "";
            this.longName = "";
            thumbPath = backgroundInfo.getThumbnailPath();
        }
        this.thumbnailUrl = thumbPath;
        this.vendor = "";
        this.eyewearInfo = null;
    }

    /**
     * Appends in arrival order. Duplicates are kept. Lists already returned by getSkus do not
     * change.
     */
    final void addSkus(List skus) {
        this.skus.addAll(skus);
    }

    public final String getGuid() {
        return this.mappedId;
    }

    public final String getLongName() {
        return this.longName;
    }

    public final String getName() {
        return this.name;
    }

    public final PerfectEffect getPerfectEffect() {
        return this.perfectEffect;
    }

    /**
     * Holding the list's own lock keeps addSkus from changing the list during the copy.
     */
    public final List<SkuInfo> getSkus() {
        synchronized (this.skus) {
            return Collections.unmodifiableList(new ArrayList<SkuInfo>(this.skus));
        }
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getVendor() {
        return this.vendor;
    }

    @Override
    public final String toString() {
        // Prints the live skus list using each element's toString. The synchronized wrapper's
        // toString takes the same lock that addSkus uses.
        return "guid:" + this.guid + ", mappedID:" + this.mappedId + ", items:" + this.skus;
    }
}
