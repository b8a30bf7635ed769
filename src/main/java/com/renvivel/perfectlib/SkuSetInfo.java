/*
 * Describes a SKU set (guid, name, effect and items), and through loadSkuSetGroups builds the
 * grouped item lists of a set on a worker thread. Loading dispatches on the set's beauty mode to
 * one of three template lookups: supported pattern groups for face makeup, wearing colour groups
 * for lipstick and pattern item groups for jewelry. All three take the same steps: collect the
 * distinct SKU guids used by all groups, fetch their ProductInfo in one SkuHandler.getSkuInfoMap
 * call, then resolve each item to a ProductInfo and SkuInfo pair through getInfoPair. If any item
 * cannot be resolved, the result is an empty list rather than a partial one.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSet;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetWearingStyle;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@KeepPublicClassMembers
@Keep
public final class SkuSetInfo {

   private final String guid;
   /**
    * Kept as the list passed to the constructor, with no copy made here.
    */
   private final List<SkuSetItemInfo> items;
   private final String name;
   private final PerfectEffect perfectEffect;


   SkuSetInfo(final SkuSet skuSet, final String guid, final List<SkuSetItemInfo> items) {
      // The effect comes from the set's type, converted to a beauty mode through TemplateConsts,
      // with no item subtype.
      this.perfectEffect = PerfectEffect.of(TemplateConsts.convertCategoryToBeautyMode(skuSet.getType()), ItemSubType.NONE);
      this.guid = Nulls.toEmpty(guid);
      this.name = Nulls.toEmpty(skuSet.getMetadata().name);
      this.items = items;
   }

   /**
    * Returns null, after logging an error, when the product is absent from the map (missing in the
    * DB or masked) or has no SKU with the item's guid.
    */
   private static Pair<ProductInfo, SkuInfo> getInfoPair(final Map<String, ProductInfo> productInfoMap, final SkuSetItem skuSetItem) {
      final ProductInfo productInfo = productInfoMap.get(skuSetItem.getSkuGuid());
      if (productInfo != null) {
         SkuInfo skuInfo = null;
         for (final SkuInfo each : productInfo.getSkus()) {
            // Compares the item guid with SkuInfo.guid, the SkuData guid, not with the mapped id
            // that getGuid returns; the first match wins.
            if (skuSetItem.getItemGuid().equals(each.guid)) {
               skuInfo = each;
               break;
            }
         }

         if (skuInfo != null) {
            return Pair.create(productInfo, skuInfo);
         } else {
            Log.e("SkuSetInfo", "[getInfoPair] sku guid=" + productInfo.guid + " without skuItem guid=" + skuSetItem.getItemGuid());
         }
      } else {
         Log.e("SkuSetInfo", "[getInfoPair] sku guid=" + skuSetItem.getSkuGuid() + " doesn't exist in DB or masked.");
      }

      return null;
   }

   static List<Pair<String, List<SkuSetItemInfo>>> loadSkuSetGroups(final SkuSet skuSet,
                                                                    final boolean onlyWhitelist) {
      // Asserts a worker thread, because the template and SkuHandler lookups below and blockingGet
      // all run synchronously on the calling thread.
      Threads.assertWorkerThread();

      final String skuSetGuid = skuSet.getSkuSetId();
      // Beauty mode here comes from valueOfSkuFeatureType, a different conversion from the
      // TemplateConsts one the constructor uses.
      final BeautyMode beautyMode = BeautyMode.valueOfSkuFeatureType(skuSet.getType());

      if (SkuSetUnit.isFaceMakeupMode(beautyMode)) {
         final List<Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>> groupsWithItems =
                 EffectTemplates.TemplateSkuSetLookup.getSupportedPatternGroups(skuSetGuid);

         // Flattens every group's items into their SKU guids and collects them into a HashSet, so
         // each product is requested once; for example, two groups that both use SKU A plus one
         // that uses B give the set {A, B}.
         final Collection<String> skuItemGuids = Observable.fromIterable(groupsWithItems)
                 .map(new Function<Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>() {
                    public List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>> apply(final Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>> from) {
                       return from.second;
                    }
                 })
                 .flatMapIterable(Functions.<List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>>identity())
                 .map(new Function<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>, String>() {
                    public String apply(final Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference> from) {
                       return from.first.getSkuGuid();
                    }
                 })
                 .collectInto(new HashSet<String>(), new BiConsumer<Set<String>, String>() {
                    public void accept(final Set<String> set, final String itemGuid) {
                       set.add(itemGuid);
                    }
                 })
                 .blockingGet();

         // One batched lookup for all groups; onlyWhitelist is passed through and can leave
         // products out of the map, which makes their items fail in getInfoPair.
         final Map<String, ProductInfo> productInfoMap = SkuHandler.getInstance().getSkuInfoMap(skuItemGuids, onlyWhitelist);
         final ImmutableList.Builder<Pair<String, List<SkuSetItemInfo>>> allBuilder = ImmutableList.builder();

         // Groups keep the order returned by the template lookup, and each group label is paired
         // with its resolved items.
         for (final Pair<String, List<Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference>>> set : groupsWithItems) {
            final ImmutableList.Builder<SkuSetItemInfo> groupBuilder = ImmutableList.builder();

            for (final Pair<SkuSetItem, SkuSetSupportedPattern.ColorReference> item : set.second) {
               final Pair<ProductInfo, SkuInfo> infoPair = getInfoPair(productInfoMap, item.first);
               if (infoPair != null) {
                  groupBuilder.add(new SkuSetItemInfo(infoPair.first, infoPair.second, item.second));
               } else {
                  // Drops every group built so far; for example, with three groups and an
                  // unresolvable item in the second, the caller gets an empty list, not the first
                  // group.
                  return Collections.emptyList();
               }
            }

            allBuilder.add(Pair.create(set.first, groupBuilder.build()));
         }

         return allBuilder.build();
      } else if (SkuSetUnit.isLipStickMode(beautyMode)) {
         return loadSkuSetGroupsBySetId(onlyWhitelist, skuSetGuid);
      } else if (SkuSetUnit.isJewelryMode(beautyMode)) {
         return loadSkuSetGroupsByGuid(onlyWhitelist, skuSetGuid);
      } else {
         // Any set type outside the face makeup, lipstick and jewelry modes ends here with an
         // exception.
         throw new UnsupportedOperationException("unsupported SKU set type " + skuSet.getType());
      }
   }

   /**
    * Lipstick variant; it follows the same steps as the face makeup branch, with wearing colour
    * references attached to each item.
    */
   private static List<Pair<String, List<SkuSetItemInfo>>> loadSkuSetGroupsBySetId(final boolean onlyWhitelist,
                                                                                   final String skuSetId) {
      final List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>> groupsWithItems =
              EffectTemplates.TemplateSkuSetLookup.getWearingColorGroups(skuSetId);

      final Collection<String> skuItemGuids = Observable.fromIterable(groupsWithItems)
              .map(new Function<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>() {
                 public List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>> apply(final Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>> from) {
                    return from.second;
                 }
              })
              .flatMapIterable(Functions.<List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>>identity())
              .map(new Function<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>, String>() {
                 public String apply(final Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference> from) {
                    return from.first.getSkuGuid();
                 }
              })
              .collectInto(new HashSet<String>(), new BiConsumer<Set<String>, String>() {
                 public void accept(final Set<String> set, final String itemGuid) {
                    set.add(itemGuid);
                 }
              })
              .blockingGet();

      // Same single batched lookup over the distinct SKU guids of all groups.
      final Map<String, ProductInfo> productInfoMap = SkuHandler.getInstance().getSkuInfoMap(skuItemGuids, onlyWhitelist);
      final ImmutableList.Builder<Pair<String, List<SkuSetItemInfo>>> allBuilder = ImmutableList.builder();

      for (final Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference>>> set : groupsWithItems) {
         final ImmutableList.Builder<SkuSetItemInfo> groupBuilder = ImmutableList.builder();

         for (final Pair<SkuSetItem, SkuSetWearingStyle.WearingColorReference> item : set.second) {
            final Pair<ProductInfo, SkuInfo> infoPair = getInfoPair(productInfoMap, item.first);
            if (infoPair != null) {
               groupBuilder.add(new SkuSetItemInfo(infoPair.first, infoPair.second, item.second));
            } else {
               // One unresolvable item empties the whole result, as in the face makeup branch.
               return Collections.emptyList();
            }
         }

         allBuilder.add(Pair.create(set.first, groupBuilder.build()));
      }

      return allBuilder.build();
   }

   /**
    * Jewelry variant; each resolved item carries its pattern item instead of a colour reference.
    */
   private static List<Pair<String, List<SkuSetItemInfo>>> loadSkuSetGroupsByGuid(final boolean onlyWhitelist,
                                                                                  final String skuSetId) {
      final List<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>> groupsWithItems =
              EffectTemplates.TemplateSkuSetLookup.getPatternItemGroups(skuSetId);

      final Collection<String> skuGuids = Observable.fromIterable(groupsWithItems)
              .map(new Function<Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>() {
                 public List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>> apply(final Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>> from) {
                    return from.second;
                 }
              })
              .flatMapIterable(Functions.<List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>>identity())
              .map(new Function<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>, String>() {
                 public String apply(final Pair<SkuSetItem, SkuSetWearingStyle.PatternItem> from) {
                    return from.first.getSkuGuid();
                 }
              })
              .collectInto(new HashSet<String>(), new BiConsumer<Set<String>, String>() {
                 public void accept(final Set<String> set, final String itemGuid) {
                    set.add(itemGuid);
                 }
              })
              .blockingGet();

      // Products left out by the whitelist filter make their items unresolvable below.
      final Map<String, ProductInfo> productInfoMap = SkuHandler.getInstance().getSkuInfoMap(skuGuids, onlyWhitelist);
      final ImmutableList.Builder<Pair<String, List<SkuSetItemInfo>>> allBuilder = ImmutableList.builder();

      for (final Pair<String, List<Pair<SkuSetItem, SkuSetWearingStyle.PatternItem>>> set : groupsWithItems) {
         final ImmutableList.Builder<SkuSetItemInfo> groupBuilder = ImmutableList.builder();

         for (final Pair<SkuSetItem, SkuSetWearingStyle.PatternItem> item : set.second) {
            final Pair<ProductInfo, SkuInfo> infoPair = getInfoPair(productInfoMap, item.first);
            if (infoPair != null) {
               groupBuilder.add(new SkuSetItemInfo(infoPair.first, infoPair.second, item.second));
            } else {
               // As in the other loaders, a single failure returns an empty list instead of the
               // groups built so far.
               return Collections.emptyList();
            }
         }

         allBuilder.add(Pair.create(set.first, groupBuilder.build()));
      }

      return allBuilder.build();
   }

   public final String getGuid() {
      return this.guid;
   }

   public final List<SkuSetItemInfo> getItems() {
      return this.items;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public final String toString() {
      // Shows only guid and name; the items and effect are left out.
      return MoreObjects.toStringHelper("SkuSetInfo").add("guid", this.guid).add("name", this.name).toString();
   }
}
