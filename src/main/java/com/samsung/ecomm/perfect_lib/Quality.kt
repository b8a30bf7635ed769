package com.samsung.ecomm.perfect_lib

/**
 * Capture quality of the try-on preview; i indexes PreviewSizeUtils' size groups, largest first.
 */
enum class Quality(val i: Int) { HIGH(0), MEDIUM(1), LOW(2) }

/** The device's class by its media performance class. */
enum class DevicePerformanceClass { HIGH_END, MID_END, LOW_END }
