/*
 * Holds one video entry read from JSON by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation rather than to its Kotlin name. The poster list is read from
 * either "video_posters" or "videoPosters". Nested lists carry poster, subtitle, product,
 * interaction and file objects, and creator holds a single nested object.
 */
package com.zendevia.common.remote

import com.zendevia.common.video.VideoPoster
import com.zendevia.common.video.VideoSubtitle
import com.google.gson.annotations.SerializedName

/**
 * Every property except requiresAccessCode and refVideoId has a default, so Kotlin code that
 * builds this class must always pass those two. Being a data class, two instances are equal only
 * when all properties match, and copy can change single fields.
 */
internal data class VideoAdBean(
    @SerializedName("encoded_id")
    val id: String? = "",
    @SerializedName("file_url")
    val fileUrl: String? = "",
    @SerializedName("vast_tag")
    val vastTag: String? = "",
    @SerializedName("video_type")
    val videoType: String? = "",
    @SerializedName("caption")
    val caption: String? = "",
    @SerializedName("variant")
    val variant: String = "",
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = "",
    @SerializedName("shares_count")
    val sharesCount: Int? = 0,
    @SerializedName("is_liked")
    val isLiked: Boolean? = false,
    @SerializedName(value = "video_posters", alternate = ["videoPosters"])
    val posters: List<VideoPoster>? = null,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("action_type_translation")
    val actionTypeTranslation: String? = null,
    @SerializedName("action_url")
    val actionUrl: String? = null,
    @SerializedName("track_url")
    val actionTrackUrl: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("engagements_url")
    val engagementsUrl: String? = null,
    @SerializedName("duration")
    val duration: Double? = null,
    @SerializedName("interactions")
    val interactions: List<Interaction>? = emptyList(),
    @SerializedName("hashtags")
    val hashtags: List<String> = emptyList(),
    @SerializedName("video_subtitles")
    val subtitles: List<VideoSubtitle> = emptyList(),
    @SerializedName("products")
    val products: List<ProductBean> = emptyList(),
    @SerializedName("web_share_url")
    val webShareUrl: String? = null,
    @SerializedName("creator")
    val creator: CreatorBean? = null,
    @SerializedName("video_files")
    val videoFiles: List<VideoFileBean> = emptyList(),
    @SerializedName("requiresAccessCode")
    val requiresAccessCode: Boolean,
    @SerializedName("refVideoId")
    val refVideoId: String?
)
