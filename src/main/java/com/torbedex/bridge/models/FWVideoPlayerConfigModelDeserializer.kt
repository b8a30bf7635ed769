/*
 * Maps Dart's player configuration JSON onto FWVideoPlayerConfigModel one field at a time. Enum
 * names are matched against rawValue. Small nested objects (the CTA button style, both CTA delays,
 * the logo and the horizontal layout) are built in place. Larger ones go to their own
 * deserializers: the buttons, countdown timer, action and cancel button styles and chat style. A
 * nested object is built only when its key holds an object.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.FWVideoPlayerConfigModel.FWCtaButtonStyleModel
import com.torbedex.bridge.models.FWVideoPlayerConfigModel.FWCtaDelayModel
import com.torbedex.bridge.models.FWVideoPlayerConfigModel.FWHorizontalLayoutConfigurationModel
import com.torbedex.bridge.models.enums.FWCtaDelayType
import com.torbedex.bridge.models.enums.FWPlayerStyle
import com.torbedex.bridge.models.enums.FWVideoCompleteAction
import com.torbedex.bridge.models.enums.FWVideoPlayerCTAWidth
import com.torbedex.bridge.models.enums.FWVideoPlayerLogoOption
import com.torbedex.bridge.models.enums.FWVideoPlayerScrollDirection
import org.json.JSONObject

/**
 * Builds the player configuration of a feed or story block from Dart's creation parameters; each
 * key is the model's property name. Missing keys and unknown enum names stay null, so the SDK's
 * defaults apply.
 */
object FWVideoPlayerConfigModelDeserializer {

    @JvmStatic
    fun deserialize(json: JSONObject?): FWVideoPlayerConfigModel? {
        // Null input gives null, which leaves the whole player configuration to the SDK.
        json ?: return null
        // For {"playerStyle":"full","ctaDelay":{"type":"percentage","value":0.3}} playerStyle is
        // Full and ctaDelay is Percentage with value 0.3; every other field is null.
        return FWVideoPlayerConfigModel(
            playerStyle = json.string("playerStyle")?.let { name -> FWPlayerStyle.values().firstOrNull { it.rawValue == name } },
            scrollDirection = json.string("scrollDirection")
                ?.let { name -> FWVideoPlayerScrollDirection.values().firstOrNull { it.rawValue == name } },
            enableScrollForVertical = json.boolean("enableScrollForVertical"),
            videoCompleteAction = json.string("videoCompleteAction")
                ?.let { name -> FWVideoCompleteAction.values().firstOrNull { it.rawValue == name } },
            showShareButton = json.boolean("showShareButton"),
            ctaButtonStyle = json.optJSONObject("ctaButtonStyle")?.let {
                // shape goes through FWShape.deserialize, which also gives null for a name no
                // shape has.
                FWCtaButtonStyleModel(
                    backgroundColor = it.string("backgroundColor"),
                    fontSize = it.int("fontSize"),
                    textColor = it.string("textColor"),
                    shape = it.string("shape")?.let { shape -> FWShape.deserialize(shape) },
                )
            },
            showMuteButton = json.boolean("showMuteButton"),
            showPlaybackButton = json.boolean("showPlaybackButton"),
            showBranding = json.boolean("showBranding"),
            ctaDelay = json.optJSONObject("ctaDelay")?.ctaDelay(),
            ctaHighlightDelay = json.optJSONObject("ctaHighlightDelay")?.ctaDelay(),
            shareBaseUrl = json.string("shareBaseUrl"),
            ctaWidth = json.string("ctaWidth")?.let { name -> FWVideoPlayerCTAWidth.values().firstOrNull { it.rawValue == name } },
            enablePictureInPicture = json.boolean("enablePictureInPicture"),
            showVideoDetailTitle = json.boolean("showVideoDetailTitle"),
            buttonConfiguration = FWPlayerButtonConfigurationDeserializer.deserialize(json.optJSONObject("buttonConfiguration")),
            videoPlayerLogoConfiguration = json.optJSONObject("videoPlayerLogoConfiguration")?.let {
                // Only option, encodedId and isClickable are read from the logo object.
                FWVideoPlayerLogoConfigurationModel(
                    option = it.string("option")?.let { name -> FWVideoPlayerLogoOption.values().firstOrNull { o -> o.rawValue == name } },
                    encodedId = it.string("encodedId"),
                    isClickable = it.boolean("isClickable"),
                )
            },
            countdownTimerConfiguration = FWCountdownTimerConfigurationModelDeserializer.deserialize(
                json.optJSONObject("countdownTimerConfiguration"),
            ),
            actionButtonStyle = FWActionButtonDeserializer.deserialize(json.optJSONObject("actionButtonStyle")),
            cancelButtonStyle = FWActionButtonDeserializer.deserialize(json.optJSONObject("cancelButtonStyle")),
            showFullScreenIcon = json.boolean("showFullScreenIcon"),
            enableAutoPlay = json.boolean("enableAutoPlay"),
            enableAutoPause = json.boolean("enableAutoPause"),
            enableSmallSizeInCompact = json.boolean("enableSmallSizeInCompact"),
            chatStyle = FWChatConfigModelDeserializer.deserialize(json.optJSONObject("chatStyle")),
            horizontalLayout = json.optJSONObject("horizontalLayout")?.let { FWHorizontalLayoutConfigurationModel(isEnabled = it.boolean("isEnabled")) },
        )
    }

    /**
     * Shared by ctaDelay and ctaHighlightDelay, whose objects use the same type and value keys. A
     * value that isn't numeric reads as NaN, because isNull only catches a missing key or JSON
     * null.
     */
    private fun JSONObject.ctaDelay() = FWCtaDelayModel(
        type = string("type")?.let { name -> FWCtaDelayType.values().firstOrNull { it.rawValue == name } },
        value = double("value"),
    )

}
