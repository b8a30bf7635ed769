/*
 * Serves two callback roles: a product card click from the Shopping listener, and a message on a
 * Flutter BasicMessageChannel. A channel message clears the pigeon instance manager's identifier
 * and instance maps, then replies with a list. A card click is delegated to the module handler.
 */
package com.torbedex.bridge.flutter.handler

import android.util.Log
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.product.Product
import com.zendevia.shopping.Shopping
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager

// Holds either the FWShoppingModuleHandler or the pigeon instance manager, depending on which callback is used.
class ProductCardClickHandler(
    private val target: Any,
) : Shopping.OnProductCardClickListener,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val manager = target as AndroidWebkitLibraryPigeonInstanceManager
        val result: List<Any?> = try {
            manager.identifiers.clear()
            manager.weakInstances.clear()
            manager.strongInstances.clear()
            manager.weakReferencesToIdentifiers.clear()
            // The success reply is a one-element list holding null.
            listOf(null)
        } catch (e: Throwable) {
            // AndroidWebKitError replies as code, message and details; any other throwable replies
            // as class name, text, and cause with stack trace.
            if (e is AndroidWebKitError) {
                listOf(e.code, e.message, e.details)
            } else {
                listOf(
                    e.javaClass.simpleName,
                    e.toString(),
                    "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                )
            }
        }
        reply.reply(result)
    }

    /**
     * The product argument is not passed on; the handler's Boolean is returned to the listener's
     * caller.
     */
    override fun onProductCardClick(
        productId: String,
        unitId: String,
        url: String,
        videoInfo: VideoInfo,
        product: Product?
    ): Boolean = (target as FWShoppingModuleHandler).handleProductCardClick(
        productId = productId,
        unitId = unitId,
        url = url,
        videoInfo = videoInfo,
    )
}
