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
        json ?: return null
        return FWVideoPlayerConfigModel(
            playerStyle = json.string("playerStyle")?.let { name -> FWPlayerStyle.values().firstOrNull { it.rawValue == name } },
            scrollDirection = json.string("scrollDirection")
                ?.let { name -> FWVideoPlayerScrollDirection.values().firstOrNull { it.rawValue == name } },
            enableScrollForVertical = json.bool("enableScrollForVertical"),
            videoCompleteAction = json.string("videoCompleteAction")
                ?.let { name -> FWVideoCompleteAction.values().firstOrNull { it.rawValue == name } },
            showShareButton = json.bool("showShareButton"),
            ctaButtonStyle = json.optJSONObject("ctaButtonStyle")?.let {
                FWCtaButtonStyleModel(
                    backgroundColor = it.string("backgroundColor"),
                    fontSize = if (it.isNull("fontSize")) null else it.optInt("fontSize"),
                    textColor = it.string("textColor"),
                    shape = it.string("shape")?.let { shape -> FWShape.deserialize(shape) },
                )
            },
            showMuteButton = json.bool("showMuteButton"),
            showPlaybackButton = json.bool("showPlaybackButton"),
            showBranding = json.bool("showBranding"),
            ctaDelay = json.optJSONObject("ctaDelay")?.ctaDelay(),
            ctaHighlightDelay = json.optJSONObject("ctaHighlightDelay")?.ctaDelay(),
            shareBaseUrl = json.string("shareBaseUrl"),
            ctaWidth = json.string("ctaWidth")?.let { name -> FWVideoPlayerCTAWidth.values().firstOrNull { it.rawValue == name } },
            enablePictureInPicture = json.bool("enablePictureInPicture"),
            showVideoDetailTitle = json.bool("showVideoDetailTitle"),
            buttonConfiguration = FWPlayerButtonConfigurationDeserializer.deserialize(json.optJSONObject("buttonConfiguration")),
            videoPlayerLogoConfiguration = json.optJSONObject("videoPlayerLogoConfiguration")?.let {
                FWVideoPlayerLogoConfigurationModel(
                    option = it.string("option")?.let { name -> FWVideoPlayerLogoOption.values().firstOrNull { o -> o.rawValue == name } },
                    encodedId = it.string("encodedId"),
                    isClickable = it.bool("isClickable"),
                )
            },
            countdownTimerConfiguration = FWCountdownTimerConfigurationModelDeserializer.deserialize(
                json.optJSONObject("countdownTimerConfiguration"),
            ),
            actionButtonStyle = FWActionButtonDeserializer.deserialize(json.optJSONObject("actionButtonStyle")),
            cancelButtonStyle = FWActionButtonDeserializer.deserialize(json.optJSONObject("cancelButtonStyle")),
            showFullScreenIcon = json.bool("showFullScreenIcon"),
            enableAutoPlay = json.bool("enableAutoPlay"),
            enableAutoPause = json.bool("enableAutoPause"),
            enableSmallSizeInCompact = json.bool("enableSmallSizeInCompact"),
            chatStyle = FWChatConfigModelDeserializer.deserialize(json.optJSONObject("chatStyle")),
            horizontalLayout = json.optJSONObject("horizontalLayout")?.let { FWHorizontalLayoutConfigurationModel(isEnabled = it.bool("isEnabled")) },
        )
    }

    private fun JSONObject.ctaDelay() = FWCtaDelayModel(
        type = string("type")?.let { name -> FWCtaDelayType.values().firstOrNull { it.rawValue == name } },
        value = if (isNull("value")) null else optDouble("value"),
    )

    private fun JSONObject.string(key: String): String? = if (isNull(key)) null else optString(key)
    private fun JSONObject.bool(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)
}
