package com.zendevia.player.pager.optionmenu.internal

/**
 * A row of the option sheet: share on the main menu; a subtitle language, subtitles off or the
 * live caption switch on the subtitle list.
 */
internal enum class MoreOptionsType {
    SHARE,
    LANGUAGE,
    OFF,
    LIVE_CAPTION_OPTION,
}
