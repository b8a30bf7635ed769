/*
 * Two constants naming a scroll direction: horizontal or vertical.
 */
package com.zendevia.common.player

enum class ScrollingOrientation {
    HORIZONTAL,
    VERTICAL,
}
