/*
 * Two button shapes: an oval or a rounded rectangle.
 */
package com.zendevia.common.widget

enum class Shape {
    SHAPE_OVAL,
    SHAPE_ROUND_RECTANGLE,
}
