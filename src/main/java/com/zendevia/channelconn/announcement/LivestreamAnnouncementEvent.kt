/*
 * Events for a livestream announcement: pin a given text or unpin it, with a reset event wrapping
 * either one.
 */
package com.zendevia.channelconn.announcement

sealed interface LivestreamAnnouncementEvent {
    data class ResetEvent(
        val announcementEvent: AnnouncementEvent
    ) : LivestreamAnnouncementEvent

    sealed interface AnnouncementEvent : LivestreamAnnouncementEvent {
        data class Pin(
            val text: String,
        ) : AnnouncementEvent

        object Unpin : AnnouncementEvent
    }
}
