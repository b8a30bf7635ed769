/*
 * Looks up a row in the SKU-and-shade mapping database with findByShadetId, using the given GUID,
 * and returns that row's SKU item GUID; when no usable row is found it logs an error and returns
 * "N/A".
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.mcsdk.IdRow;
import com.renvivel.perfectlib.ph.database.mcsdk.SkuAndShadeIdMappingDatabase;
import com.google.common.base.Optional;

final class SkuAndShadeIdMappingUtility {

  static String getShadetId(final String skuItemGuid) {
    final Optional<IdRow> optional = SkuAndShadeIdMappingDatabase.getInstance().findByShadetId(skuItemGuid);
    // Three cases fall through to "N/A": no row, the IdRow.EMPTY sentinel (compared by identity),
    // or a row whose GUID is null or empty.
    if (optional.isPresent() && IdRow.EMPTY != optional.get() && !TextUtils.isEmpty(optional.get().getSkuItemGuid())) {
      return optional.get().getSkuItemGuid();
    }
    Log.e("SkuAndShadeIdMappingUtility", "can not get shadetId by skuItemGUID=" + skuItemGuid + " from SkuAndShadeIdMapping.");
    return "N/A";
  }
}
