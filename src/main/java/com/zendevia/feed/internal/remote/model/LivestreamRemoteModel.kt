/*
 * Describes a livestream as Gson reads it from the server's JSON, and builds the GraphQL selection
 * that asks for the same fields. Each @SerializedName key matches a name requested in gqlFragment,
 * so a field added to or removed from one side must change on the other as well. The logo config
 * and share base URL given to gqlFragment shape the logo, share and trailer parts of the query.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.viewoptions.LogoConfig

/**
 * Takes part in the NodeRemoteModel contract through the overridden id.
 */
internal data class LivestreamRemoteModel(
    @SerializedName("actionUrl")
    val actionUrl: String,
    @SerializedName("announcement")
    val announcement: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("config")
    val config: LivestreamConfigRemoteModel?,
    @SerializedName("duration")
    val duration: Double?,
    @SerializedName("endedAt")
    val endedAt: String?,
    @SerializedName("id")
    override val id: String,
    @SerializedName("keyMoments")
    val keyMoments: List<KeyMomentRemoteModel>,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("playbackUrl")
    val playbackUrl: String?,
    @SerializedName("products")
    val products: List<ProductRemoteModel>,
    @SerializedName("providerInfo")
    val providerInfo: LivestreamProviderInfoRemoteModel,
    @SerializedName("replay")
    val replay: LivestreamReplayRemoteModel?,
    @SerializedName("replayEnabled")
    val replayEnabled: Boolean,
    @SerializedName("requiresAccessCode")
    val requiresAccessCode: Boolean,
    @SerializedName("scheduledAt")
    val scheduledAt: String,
    @SerializedName("share")
    val share: ShareRemoteModel,
    @SerializedName("startedAt")
    val startedAt: String?,
    @SerializedName("status")
    val status: LivestreamStatus,
    @SerializedName("subtitles")
    val subtitles: List<SubtitleRemoteModel>,
    @SerializedName("trailer")
    val trailer: VideoRemoteModel,
    @SerializedName("aspectRatio")
    val aspectRatio: String
) : NodeRemoteModel {

    companion object {

        /**
         * logoConfig decides whether the logo is selected at all and is also passed to the
         * trailer's fragment; shareBaseUrl feeds both the share arguments and the trailer's
         * fragment.
         */
        fun gqlFragment(
            logoConfig: LogoConfig,
            shareBaseUrl: String
        ): GqlField = gqlFragment {
            field("actionUrl")
            field("announcement")
            field("caption")
            fragment("config", LivestreamConfigRemoteModel.gqlFragment)
            field("duration")
            field("endedAt")
            field("id")
            fragment("keyMoments", KeyMomentRemoteModel.gqlFragment)
            // The logo is only requested when the logo config asks to show it
            includeIf(logoConfig.showLogo) {
                // When showLogo is false, the response carries no logo key, so the nullable logo
                // property stays null.
                field("logo", parameters = LogoRemoteModel.gqlParameters(logoConfig))
            }
            field("playbackUrl")
            fragment("products", ProductRemoteModel.gqlFragment)
            fragment("providerInfo", LivestreamProviderInfoRemoteModel.gqlFragment)
            fragment("replay", LivestreamReplayRemoteModel.gqlFragment)
            field("replayEnabled")
            field("scheduledAt")
            // share goes through mutation() rather than fragment(), with arguments built from
            // shareBaseUrl and ShareRemoteModel's selection as its body.
            mutation(
                name = "share",
                parameters = ShareRemoteModel.gqlParameters(shareBaseUrl),
                funcDefinition = ShareRemoteModel.gqlFragment
            )
            field("startedAt")
            field("status")
            fragment("subtitles", SubtitleRemoteModel.gqlFragment)
            // The trailer gets the same two arguments as this fragment, so its nested selection
            // follows the same logo and share settings.
            fragment("trailer", VideoRemoteModel.gqlFragment(logoConfig, shareBaseUrl))
            // Fields are matched to properties by name, so their order here need not follow the
            // constructor order.
            field("requiresAccessCode")
            field("aspectRatio")
        }
    }
}
