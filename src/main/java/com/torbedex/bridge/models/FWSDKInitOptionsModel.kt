package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWPlayerLaunchBehavior

/**
 * The options the app hands to FWFlutterSDK.initFirework.
 */
data class FWSDKInitOptionsModel(
  val videoLaunchBehavior: FWPlayerLaunchBehavior? = null,
  val maxAdRequestsInSession: Int? = null,
)
