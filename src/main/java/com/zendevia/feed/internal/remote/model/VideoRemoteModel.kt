/*
 * Models one video from the remote GraphQL API and builds the query selection that fetches it.
 * Gson fills the data class from the response by the names in the SerializedName annotations, and
 * gqlFragment requests those same names. A property added on only one side is either never
 * requested or never read. Nested objects supply their own fragments, which this one composes, and
 * the caller's logo and share settings change what is requested.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.google.gson.annotations.SerializedName
import com.zendevia.common.video.Badge
import com.zendevia.viewoptions.LogoConfig

/**
 * The overridden id property is what satisfies NodeRemoteModel.
 */
internal data class VideoRemoteModel(
        @SerializedName("badge")
        val badge: Badge?,
        @SerializedName("callToAction")
        val callToAction: CallToActionRemoteModel?,
        @SerializedName("caption")
        val caption: String?,
        @SerializedName("duration")
        val duration: Double?,
        @SerializedName("engagementUrl")
        val engagementUrl: String,
        @SerializedName("hashtags")
        val hashtags: List<String>?,
        @SerializedName("height")
        val height: Int?,
        @SerializedName("id")
        override val id: String,
        @SerializedName("interactions")
        val interactions: List<InteractionRemoteModel>?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("products")
        val products: List<ProductRemoteModel>?,
        @SerializedName("share")
        val share: ShareRemoteModel,
        @SerializedName("subtitles")
        val subtitles: List<SubtitleRemoteModel>?,
        @SerializedName("tags")
        val tags: List<TagRemoteModel>?,
        @SerializedName("thumbnailUrl")
        val thumbnailUrl: String,
        @SerializedName("videoFiles")
        val videoFiles: List<VideoFileRemoteModel>?,
        @SerializedName("videoPosters")
        val videoPosters: List<VideoPosterRemoteModel>?,
        @SerializedName("videoType")
        val videoType: String?,
        @SerializedName("width")
        val width: Int?,
        @SerializedName("ctaButtonType")
        val ctaButtonType: String?,
        @SerializedName("creator")
        val creator: CreatorRemoteModel?,
        @SerializedName("requiresAccessCode")
        val requiresAccessCode: Boolean,
        @SerializedName("refVideoId")
        val refVideoId: String?,
        @SerializedName("externalMedia")
        val externalMedia: ExternalMediaRemoteModel?,
        @SerializedName("contentGenerationType")
        val contentGenerationType: String?
): NodeRemoteModel {

    companion object {
        /**
         * The builder runs on every call, so each result reflects the given logoConfig and
         * shareBaseUrl. The order of entries follows the constructor but plays no part in Gson's
         * name-based parsing.
         */
        fun gqlFragment(logoConfig: LogoConfig, shareBaseUrl: String): GqlField = gqlFragment {
            field("badge")
            fragment("callToAction", CallToActionRemoteModel.gqlFragment)
            field("caption")
            field("duration")
            field("engagementUrl")
            field("hashtags")
            field("height")
            field("id")
            // interactions is a union, so each member type gets its own fragment, and only Poll
            // and Question members are selected here.
            field("interactions") {
                union {
                    fragment("Poll", InteractionRemoteModel.Poll.gqlFragment)
                    fragment("Question", InteractionRemoteModel.Question.gqlFragment)
                }
            }
            // When showLogo is false, logo is left out of the query entirely, so the response has
            // no logo and the logo property stays null. Otherwise its parameters come from
            // LogoRemoteModel.gqlParameters(logoConfig).
            includeIf(logoConfig.showLogo) {
                field(
                    name = "logo",
                    parameters = LogoRemoteModel.gqlParameters(logoConfig)
                )
            }
            fragment("products", ProductRemoteModel.gqlFragment)
            // Unlike the other nested objects, share is added with mutation. It takes parameters
            // built from shareBaseUrl and selects its contents with ShareRemoteModel.gqlFragment.
            mutation(
                name = "share",
                parameters = ShareRemoteModel.gqlParameters(
                    shareBaseUrl = shareBaseUrl
                ),
                funcDefinition = ShareRemoteModel.gqlFragment
            )
            fragment("subtitles", SubtitleRemoteModel.gqlFragment)
            fragment("tags", TagRemoteModel.gqlFragment)
            field("thumbnailUrl")
            fragment(
                name = "videoFiles",
                fragment = VideoFileRemoteModel.gqlFragment
            )
            fragment("videoPosters", VideoPosterRemoteModel.gqlFragment)
            field("videoType")
            field("width")
            field("ctaButtonType")
            fragment("creator", CreatorRemoteModel.gqlFragment)
            field("requiresAccessCode")
            field("refVideoId")
            fragment("externalMedia", ExternalMediaRemoteModel.gqlFragment)
            // contentGenerationType is requested and read as a plain string, with no mapping in
            // this class.
            field("contentGenerationType")
        }
    }

}
