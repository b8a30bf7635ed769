/*
 * Builds the read-only description of one SKU from a ProductInfo and its SkuData. Through create,
 * it picks a Pattern subclass for accessory beauty modes and a Palette for every other mode; the
 * two differ only in how they work out the name and the thumbnail URL. The shared constructor
 * turns null strings into empty ones and picks a single action URL, preferring the more-info link
 * over the shopping link. NULL is a placeholder built from the private constructor's empty or
 * "N/A" values. Palette colours are not computed at construction; getPaletteColors resolves them
 * later, from the nail pattern table or from the effect templates.
 */
package com.renvivel.perfectlib;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.DownloadImageHelper;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord.SkuRecordDetail.EyewearSet;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord.SkuRecordDetail.EyewearSet.EyewearAttributes;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord.SkuRecordDetail.EyewearSet.EyewearAttributes.EyewearFrame;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuRecord.SkuRecordDetail.EyewearSet.EyewearItem;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.SkuTemplateUtils;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

@KeepPublicClassMembers
@Keep
public abstract class SkuInfo {

   /**
    * Placeholder SKU whose name and thumbnail URL are both empty strings and whose other fields
    * come from the private no-argument constructor.
    */
   public static final SkuInfo NULL = new SkuInfo() {
      public String getName() {
         return "";
      }

      public String getThumbnailUrl() {
         return "";
      }
   };
   private final ActionUrlType actionUrlType;
   private final String actionUrl;
   /**
    * Package-visible so that getPaletteColors can choose between nail colours and template
    * colours.
    */
   final BeautyMode beautyMode;
   private final String customerInfo;
   /**
    * The SKU's own guid taken from SkuData, used for the pattern and palette lookups and by
    * SkuSetInfo to match set items; it is not what getGuid returns.
    */
   final String guid;
   private final String moreInfoUrl;
   private final String longName;
   /**
    * The id exposed through getGuid, normalised to empty when the caller passes null.
    */
   private final String mappedId;
   private final String productGuid;
   private final PerfectEffect perfectEffect;
   private final String shoppingUrl;
   private final boolean hot;
   private String productInfoGuid;
   /**
    * Built last in the main constructor, after every other base field is set.
    */
   final VtoDetail vtoDetail;


   /**
    * Lets package code get an instance with the placeholder values of the private constructor; the
    * byte argument is ignored.
    */
   SkuInfo(byte unused) {
      this();
   }

   /**
    * Placeholder values: empty strings, "N/A" for the product and mapped ids, a HIDDEN action, no
    * effect and VtoDetail.EMPTY.
    */
   private SkuInfo() {
      this.perfectEffect = null;
      this.beautyMode = BeautyMode.UNDEFINED;
      this.productInfoGuid = "";
      this.guid = "";
      this.productGuid = "N/A";
      this.mappedId = "N/A";
      this.longName = "";
      this.shoppingUrl = "";
      this.moreInfoUrl = "";
      this.actionUrl = "";
      this.actionUrlType = ActionUrlType.HIDDEN;
      this.hot = false;
      this.customerInfo = "";
      this.vtoDetail = VtoDetail.EMPTY;
   }

   /**
    * Every string field except productGuid passes through Nulls.toEmpty; productGuid is copied
    * from productInfo.mappedId as is.
    */
   SkuInfo(final ProductInfo productInfo, final String mappedID, final SkuData skuDetail) {
      this.perfectEffect = productInfo.perfectEffect;
      this.beautyMode = productInfo.beautyMode;
      this.productInfoGuid = Nulls.toEmpty(productInfo.guid);
      this.guid = Nulls.toEmpty(skuDetail.getGuid());
      this.productGuid = productInfo.mappedId;
      this.mappedId = Nulls.toEmpty(mappedID);
      this.longName = Nulls.toEmpty(skuDetail.getLongName());
      this.shoppingUrl = Nulls.toEmpty(skuDetail.getShoppingUrl());
      this.moreInfoUrl = Nulls.toEmpty(skuDetail.getMoreInfoUrl());

      // More-info wins over shopping. For example, an empty moreInfoUrl and a non-empty
      // shoppingUrl give type SHOPPING with the unwrapped shopping URL; if both are empty the type
      // is HIDDEN and the URL is "".
      if (!TextUtils.isEmpty(this.moreInfoUrl)) {
         this.actionUrl = unwrapRedirectUrl(this.moreInfoUrl);
         this.actionUrlType = ActionUrlType.MORE_INFO;
      } else if (!TextUtils.isEmpty(this.shoppingUrl)) {
         this.actionUrl = unwrapRedirectUrl(this.shoppingUrl);
         this.actionUrlType = ActionUrlType.SHOPPING;
      } else {
         this.actionUrl = "";
         this.actionUrlType = ActionUrlType.HIDDEN;
      }

      this.hot = skuDetail.isHot();
      this.customerInfo = Nulls.toEmpty(skuDetail.getCustomerInfo());
      // Runs inside the base constructor, so when VtoDetail.create receives this, the subclass
      // fields name and thumbnailUrl are not assigned yet.
      this.vtoDetail = VtoDetail.create(productInfo, this, skuDetail);
   }

   /**
    * Accessory beauty modes get a Pattern, and every other mode, UNDEFINED included, gets a
    * Palette.
    */
   static SkuInfo create(final ProductInfo productInfo, final String mappedId, final SkuData skuInfo) {
      return SkuTemplateUtils.isAccessoryMode(productInfo.beautyMode)
                     ? new Pattern(productInfo, mappedId, skuInfo)
                     : new Palette(productInfo, mappedId, skuInfo);
   }

   /**
    * Only for the ymk and amb schemes, returns the decoded RedirectUrl query parameter when it is
    * non-empty; for example, scheme amb with query RedirectUrl=abc gives abc. Any other scheme, or
    * a missing or empty parameter, returns the input unchanged.
    */
   private static String unwrapRedirectUrl(final String uriStr) {
      final Uri uri = Uri.parse(uriStr);

      if ("ymk".equals(uri.getScheme()) || "amb".equals(uri.getScheme())) {
         final String urlRedirect = uri.getQueryParameter("RedirectUrl");
         if (!TextUtils.isEmpty(urlRedirect)) {
            return urlRedirect;
         }
      }

      return uriStr;
   }

   /**
    * Pattern instances and NULL always get an empty list; a Palette computes its colours once and
    * stores them in its colors field.
    */
   static List getPaletteColors(final SkuInfo skuInfo) {
      if (skuInfo instanceof Palette) {
         final Palette palette = (Palette) skuInfo;
         if (palette.colors == null) {
            // resolved on first access and cached
            palette.colors = skuInfo.beautyMode == BeautyMode.NAIL
                             ? getNailColors(skuInfo)
                             : getTemplateColors(skuInfo);
         }
         return palette.colors;
      } else {
         return Collections.emptyList();
      }
   }

   // for BeautyMode.NAIL
   private static List getNailColors(final SkuInfo skuInfo) {
      // Reads the pattern palette rows whose palette id is this SKU's guid, passing the extra
      // argument "1" as given.
      final List<PatternPalette> patterns = PatternPaletteInfoDao.getByPaletteId(YMKDatabase.getReadableDatabase(), skuInfo.guid, "1");
      // With no pattern rows, nail SKUs use the same template colours as the other modes.
      if (patterns.isEmpty()) {
         return getTemplateColors(skuInfo);
      }

      // Only the first row's pattern is used, even when several rows match.
      final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patterns.get(0).getPatternGUID());
      // Unlike the empty-rows case, a pattern that is missing or has an empty texture mode or
      // colour gives an empty list, with no template fallback.
      if (pattern == null || TextUtils.isEmpty(pattern.textureMode) || TextUtils.isEmpty(pattern.color)) {
         return Collections.emptyList();
      }

      // A nail palette therefore yields at most one colour.
      return ImmutableList.of(TemplateUtils.parseColor(pattern.color));
   }

   private static List<Integer> getTemplateColors(final SkuInfo skuInfo) {
      // A null colour list counts as empty; copyOf turns the lazy Lists.transform view into a
      // fixed list, so the mapping runs once and not on every read.
      return ImmutableList.copyOf(Lists.transform(Nulls.toEmpty(EffectTemplates.getColors(TemplateUtils.getPalette(skuInfo.guid))), new Function<YMKPrimitiveData.MakeupColor, Integer>() {
         public Integer apply(final YMKPrimitiveData.MakeupColor from) {
            return from.getColor();
         }
      }));
   }

   public String getActionUrl() {
      return this.actionUrl;
   }

   public ActionUrlType getActionUrlType() {
      return this.actionUrlType;
   }

   public String getCustomerInfo() {
      return this.customerInfo;
   }

   /**
    * Returns mappedId, not the guid field.
    */
   public String getGuid() {
      return this.mappedId;
   }

   public String getLongName() {
      return this.longName;
   }

   public abstract String getName();

   public PerfectEffect getPerfectEffect() {
      return this.perfectEffect;
   }

   public String getProductGuid() {
      return this.productGuid;
   }

   public abstract String getThumbnailUrl();

   public VtoDetail getVtoDetail() {
      return this.vtoDetail;
   }

   public boolean isHot() {
      return this.hot;
   }

   @Override
   public String toString() {
      return "guid:" + this.guid + ", mappedID:" + this.mappedId;
   }

   /**
    * Used for accessory modes; the name comes only from SkuData.getName, with no alternative-name
    * fallback. The thumbnail is an eyewear frame image when one matches, otherwise a pattern
    * thumbnail.
    */
   static final class Pattern extends SkuInfo {

      private final String name;
      private final String thumbnailUrl;


      Pattern(final ProductInfo productInfo, final String mappedID, final SkuData skuInfo) {
         super(productInfo, mappedID, skuInfo);


         final EyewearSet eyewearSet = productInfo.eyewearInfo;
         this.name = Nulls.toEmpty(skuInfo.getName());
         if (eyewearSet != null) {
            final List<EyewearItem> eyewearItems = eyewearSet.eyewear_items;
            final EyewearAttributes eyewearAttributes = eyewearSet.eyewear_attributes;

            // The frame search runs only when there are both eyewear items and frames.
            if (!eyewearItems.isEmpty() && !eyewearAttributes.frames.isEmpty()) {
               for (final EyewearItem eyewearItem : eyewearItems) {
                  // Matches on this.guid, which the base constructor has already set from SkuData.
                  if (this.guid.equals(eyewearItem.item_guid)) {

                     final String frameID = eyewearItem.frame_id;

                     for (final EyewearFrame eyewearFrame : eyewearAttributes.frames) {
                        if (frameID.equals(eyewearFrame.frame_id)
                            && !TextUtils.isEmpty(eyewearFrame.frame_thumbnail)) {
                           // Returns at the first item and frame pair with a non-empty thumbnail;
                           // the final field thumbnailUrl is assigned exactly once on this path
                           // and once below.
                           this.thumbnailUrl = DownloadImageHelper.getImagePath(productInfo.imageSource, eyewearFrame.frame_thumbnail);
                           return;
                        }
                     }
                  }
               }
            }
         }

         // no eyewear frame thumbnail, fall back to the pattern thumbnail
         String thumbnailUrl = "";
         // Earrings with no matching frame keep an empty thumbnail URL.
         if (productInfo.perfectEffect != PerfectEffect.EARRINGS) {
            final String patternId;
            // Ring, bracelet, watch and necklace effects take their pattern from the jewelry
            // pattern guid; every other effect uses the plain pattern guid.
            switch (productInfo.perfectEffect) {
               case RING:
               case BRACELET:
               case WATCH:
               case NECKLACE:
                  patternId = skuInfo.getJewelryPatternGuid();
                  break;
               default:
                  patternId = skuInfo.getPatternGuid();
                  break;
            }
            final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern(patternId);
            if (pattern != null) {
               // If the pattern is not found, the thumbnail stays "".
               thumbnailUrl = SubItemInfo.toFileUri(Nulls.toEmpty(pattern.getThumbPath()));
            }
         }

         this.thumbnailUrl = thumbnailUrl;
      }

      @Override
      public final String getName() {
         return this.name;
      }

      @Override
      public final String getThumbnailUrl() {
         return this.thumbnailUrl;
      }
   }

   /**
    * Used for non-accessory modes; its colours are filled on demand by getPaletteColors.
    */
   static final class Palette extends SkuInfo {

      private final String name;
      private final String thumbnailUrl;
      /**
       * Null until getPaletteColors first fills it.
       */
      volatile List colors;


      Palette(final ProductInfo productInfo, final String mappedID, final SkuData skuDetail) {
         super(productInfo, mappedID, skuDetail);

         // Falls back to the alternative name when the name is null or empty; both missing gives
         // "".
         this.name = !TextUtils.isEmpty(skuDetail.getName())
                     ? skuDetail.getName()
                     : Nulls.toEmpty(skuDetail.getAlternativeName());
         // The thumbnail path is resolved against the product's image source; a null thumbnail is
         // passed as "".
         this.thumbnailUrl = DownloadImageHelper.getImagePath(productInfo.imageSource, Nulls.toEmpty(skuDetail.getThumbnail()));
      }

      @Override
      public final String getName() {
         return this.name;
      }

      @Override
      public final String getThumbnailUrl() {
         return this.thumbnailUrl;
      }
   }


   /**
    * Says which link, if any, getActionUrl holds: HIDDEN when SkuData had neither a more-info URL
    * nor a shopping URL.
    */
   @KeepPublicClassMembers
   @Keep
   public enum ActionUrlType {

      SHOPPING, MORE_INFO, HIDDEN

   }
}
