/*
 * Converts the SKU handler's product list into ring VTOProduct entries and passes them to the
 * callback as a Result; a library failure or a null list becomes a failure.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.ProductInfo
import com.renvivel.perfectlib.SkuHandler
import kotlin.Result
import unnamed.VTOProduct

class GetRingsCallback(
    private val callback: ((Result<List<VTOProduct>>) -> Unit),
) : SkuHandler.GetListCallback {
    override fun onFailure(e: Throwable?) {
        callback(Result.failure(Exception(e)))
    }

    override fun onSuccess(productInfos: List<ProductInfo>?) {
        if (productInfos == null) {
            callback(Result.failure(Exception("getListByEffect returned null")))
            return
        }
        val arrayList = arrayListOf<VTOProduct>()
        for (productInfo in productInfos) {
            // Products with no SKUs are skipped, and each kept one gets its guid, the fixed label
            // "Ring" and 0.0, so an empty or fully skipped list still reports success.
            if (productInfo.skus.isNotEmpty())
                arrayList.add(
                    VTOProduct(
                        productInfo.guid!!,
                        "Ring",
                        0.0
                    )
                )
        }
        callback(Result.success(arrayList))
    }
}
