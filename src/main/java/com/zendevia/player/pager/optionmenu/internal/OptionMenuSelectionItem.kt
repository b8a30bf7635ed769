/*
 * Holds one option-menu row: its MoreOptionsType, language text and selection flag.
 */
package com.zendevia.player.pager.optionmenu.internal

internal data class OptionMenuSelectionItem(
    val type: MoreOptionsType,
    var language: String = "",
    var isSelected: Boolean = false
)
