package com.quavitro.conversation.sdk.feature.visitor

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Interface that exposes the operations related to the visitor.
 */
interface VisitorController {

    /**
     * Save useful data about a user. Each [customDataList] element has a key and a value which
     * could be a String, an Int, a Double or a Boolean.
     *
     * @param customDataList the list of [CustomData] objects.
     *
     * @param callback the [QuaviTroSDK.Callback] that informs the integrator
     * if the operation succeeds or fails.
     */
    fun registerCustomData(
        customDataList: List<CustomData>,
        callback: QuaviTroSDK.Callback
    )
}
