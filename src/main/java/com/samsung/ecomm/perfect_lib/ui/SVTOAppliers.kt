package com.samsung.ecomm.perfect_lib.ui

import com.renvivel.perfectlib.RingVtoApplier
import com.renvivel.perfectlib.WatchVtoApplier

/** The appliers the hand camera hands the try-on screen: the library's watch and ring appliers. */
internal typealias SVTOWatchApplier = WatchVtoApplier
internal typealias SVTORingApplier = RingVtoApplier
