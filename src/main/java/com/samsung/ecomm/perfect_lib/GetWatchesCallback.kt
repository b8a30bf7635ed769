/*
 * Converts the SKU handler's product list into watch VTOProduct entries and reports them to the
 * callback as a Result, with library failures and a null list reported as failures.
 */
package com.samsung.ecomm.perfect_lib

import com.renvivel.perfectlib.ProductInfo
import com.renvivel.perfectlib.SkuHandler
import kotlin.Result
import unnamed.VTOProduct

class GetWatchesCallback(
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
            if (productInfo.skus.isNotEmpty()) {
                // Only the first SKU's name is read, and a product is kept only when that name
                // parses as a Double, so "199.5" gives 199.5 while "N/A" silently drops the
                // product.
                val skuPrice = productInfo.skus.first().name
                val convertedPrice = skuPrice.toDoubleOrNull()
                if (convertedPrice != null)
                    arrayList.add(
                        VTOProduct(
                            productInfo.guid!!,
                            productInfo.longName!!,
                            convertedPrice
                        )
                    )
            }
        }
        callback(Result.success(arrayList))
    }

}
