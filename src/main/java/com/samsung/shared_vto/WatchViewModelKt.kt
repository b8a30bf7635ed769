/*
 * Provides one WatchViewModel instance, created once and shared by all readers.
 */
package com.samsung.shared_vto

val watchViewModel: WatchViewModel = WatchViewModel()
