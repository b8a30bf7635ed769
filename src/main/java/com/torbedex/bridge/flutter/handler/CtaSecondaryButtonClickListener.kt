/*
 * Forwards a secondary call-to-action button click from the Shopping listener to the Flutter side
 * over the module handler's method channel. On each click it logs the product and unit ids and
 * converts the video info into playback details. If the product carries a complete custom CTA that
 * is not marked primary, it wraps that CTA for the payload. The event is sent with a fresh
 * CtaSecondaryButtonClickedResult as the reply callback.
 */
package com.torbedex.bridge.flutter.handler

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product
import com.zendevia.shopping.Shopping
import com.torbedex.bridge.flutter.utils.FWEventUtils
import com.torbedex.bridge.models.FWShoppingCustomCta
import com.torbedex.bridge.models.enums.FWVideoShoppingEventName
import com.torbedex.bridge.utils.FWLogUtils
import com.torbedex.bridge.utils.FWModelUtils

class CtaSecondaryButtonClickListener(
    private val moduleHandler: FWShoppingModuleHandler,
) : Shopping.OnCtaSecondaryButtonClickListener {
    override fun onCtaSecondaryButtonClick(
        productId: String,
        unitId: String,
        url: String,
        videoInfo: VideoInfo,
        product: Product?
    ) {
        // The message is built inside the lambda passed to FWLogUtils.log.
        FWLogUtils.log { SecondaryCartUpdateLog(productId, unitId)() }
        val result = CtaSecondaryButtonClickedResult()
        val videoPlaybackDetails = FWModelUtils.convertVideoInfo2PlaybackDetails(videoInfo)
        val customProductCtaUrl: String? = product?.customCTAUrl
        val customProductCtaTitleTrans: String? = product?.customCTATitleTranslation
        val customProductCtaTitle: String? = product?.customCTATitle
        var customProductPCta: FWShoppingCustomCta? = null
        // A CTA is built only if the product exists, its URL, title and title translation are all
        // non-blank, and it is not primary; a blank translation, for example, leaves
        // customProductPCta null.
        if (product != null) {
            if (customProductCtaUrl != null && customProductCtaUrl.isNotBlank()) {
                if (customProductCtaTitle != null && customProductCtaTitle.isNotBlank()) {
                    if (customProductCtaTitleTrans != null && customProductCtaTitleTrans.isNotBlank()) {
                        if (!product.isCustomCtaPrimary) {
                            customProductPCta = FWShoppingCustomCta(
                                customProductCtaUrl,
                                customProductCtaTitle,
                                customProductCtaTitleTrans,
                            )
                        }
                    }
                }
            }
        }
        // With a null methodChannel no event is sent and result is never invoked.
        moduleHandler.methodChannel?.invokeMethod(
            FWVideoShoppingEventName.SecondaryCtaButtonClick.rawValue,
            hashMapOf<String, Any?>().apply {
                put("productId", productId)
                put("unitId", unitId)
                put("url", url)
                put("video", FWEventUtils.convertVideoPlaybackDetails2Map(videoPlaybackDetails))
                // The customProductCTA key appears only when a CTA was built, so receivers must
                // treat it as optional.
                if (customProductPCta != null) {
                    put("customProductCTA", FWEventUtils.convertCustomCta2Map(customProductPCta))
                }
            },
            result
        )
    }
}
