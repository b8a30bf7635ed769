package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.annotation.StringRes
import com.samsung.ecomm.R

/** A tab of the ring screen: its kind and its text (also the key of its colour in the UI colours). */
data class VTOTab(val type: VTOTabType, val color: String) {
    val name: String get() = color
}

enum class VTOTabType(@StringRes private val nameRes: Int) {
    Color(R.string.vto_tab_color);

    fun nameId(): Int = nameRes
}

/** What a tap on a ring tab does: the colour tab (the only one) ends the guideline. */
object VTOTabsEffect {
    fun onTabClick(type: VTOTabType, model: com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel) {
        when (type) {
            VTOTabType.Color -> model.hideGuideline()
        }
    }
}
