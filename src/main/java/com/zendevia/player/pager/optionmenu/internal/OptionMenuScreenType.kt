package com.zendevia.player.pager.optionmenu.internal

/**
 * Which list the option sheet shows: the main menu, or the subtitle languages.
 */
internal enum class OptionMenuScreenType {
    MENUS,
    SUBTITLE_DETAILS,
}
