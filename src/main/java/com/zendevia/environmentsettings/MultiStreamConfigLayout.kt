/*
 * Describes one layout as a size and an x/y position, all Double values.
 */
package com.zendevia.environmentsettings

data class MultiStreamConfigLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double,
)
