/*
 * Computes a signed offset that positions a popup along one axis, mirroring the choice for
 * right-to-left layouts.
 */
package com.moengage.campaigns.core.internal.repository.local

internal object MarshallingHelper {
    @JvmStatic
    fun alignPopupAxis(
        marginAxis: Int,
        startAxis: Int,
        endAxis: Int,
        rtl: Boolean
    ): Int {
        // Branches are checked in order. For example, with margin 10, start 4, end 20 and rtl
        // false, start is at most margin, so the offset is 10-4=6.
        val offset = when {
            startAxis >= endAxis -> {
                if (rtl) 0 else endAxis - startAxis
            }

            (!rtl && startAxis <= marginAxis) || (rtl && (endAxis - startAxis) > marginAxis) -> {
                if (rtl) marginAxis else (marginAxis - startAxis)
            }

            (rtl && startAxis > marginAxis) || (!rtl && (endAxis - startAxis) <= marginAxis) -> {
                if (rtl) (endAxis - startAxis) else 0
            }

            else -> if (rtl) (marginAxis - startAxis) else marginAxis
        }
        return offset
    }
}
