/*
 * Holds engagement time thresholds in milliseconds and the string keys for event properties,
 * shared as compile-time constants within the module.
 */
package com.zendevia.common

/**
 * Engagement thresholds and event property keys.
 */
internal object CommonConstants {
    /**
     * Three seconds, while V2 below raises the threshold to ten seconds.
     */
    const val ENGAGED_THRESHOLD_MILLIS_V1 = 3000L
    const val ENGAGED_THRESHOLD_MILLIS_V2 = 10000L
    /**
     * Aliases the V1 value of 3000 ms, so changing ENGAGED_THRESHOLD_MILLIS_V1 also changes this
     * threshold.
     */
    const val ENGAGED_THRESHOLD_MILLIS_V2_SV = ENGAGED_THRESHOLD_MILLIS_V1

    const val KEY_EMBED_INSTANCE_ID = "embed_instance_id"
    const val KEY_VISITOR_ID = "visitor_id"
    const val KEY_GUEST_ID = "guest_id"
    const val KEY_OAUTH_APP_UID = "oauth_app_uid"
    const val KEY_IS_ACTIVE = "is_active"
    const val KEY_VIDEO_PLAY_ID = "video_play_id"
    const val KEY_SECONDS_WATCHED = "seconds_watched"

    const val KEY_LIVESTREAM_STATUS = "live_stream_status"
    const val KEY_APP_CONTEXT_TYPE = "app_context_type"
    const val KEY_CONTEXT = "context"
    const val KEY_DURATION = "duration"
    const val KEY_AUTOPLAY = "autoplay"
    const val KEY_HASHTAG = "hashtag"
    const val KEY_VARIANT = "variant"
    const val KEY_PRESENTATION = "presentation"

    /**
     * The string is just prompt, with no giveaway or interaction prefix.
     */
    const val KEY_INTERACTION_GIVEAWAY_PROMPT = "prompt"
    const val KEY_PLAY_TRIGGER = "play_trigger"

    const val KEY_PLAYER_LAYOUT = "player_layout"
    /**
     * Unlike most keys, these id keys and the interaction id key below start with an underscore.
     */
    const val KEY_CHANNEL_ID = "_channel_id"
    const val KEY_VIDEO_ID = "_video_id"
    const val KEY_LIVESTREAM_ID = "_live_stream_id"
    const val KEY_PLAYLIST_ID = "_playlist_id"

    const val KEY_INITIAL_PLAYER_LAYOUT = "initial_player_layout"

    const val KEY_INTERACTIVE_INTERACTION_RESPONSE = "interactive_interaction_response"
    const val KEY_INTERACTIVE_INTERACTION_ID = "_interactive_interaction_id"
    const val KEY_ELAPSED_TIME = "elapsed_time"
}
