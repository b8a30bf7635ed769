package com.zendevia.player.pager.livestreamplayer.internal.sync

/**
 * The kind of a [SyncableEvent]: which widget or chat change it drives once playback reaches it.
 */
enum class SyncEventType {
    POLL,
    QUESTION,
    GIVEAWAY,
    TRIVIA_GIVEAWAY,
    LINK,
    PRODUCT,
    PRODUCT_SOLD_OUT,
    TRANSCRIPTION,
    CHAT_DELETE_MESSAGE,
    CHAT_UNDELETE_MESSAGE,
    CHAT_PINNED_MESSAGE,
    CHAT_UNPINNED_MESSAGE,
    CHAT_RESET,
}
