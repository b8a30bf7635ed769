package com.zendevia.utility

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates MutableSharedFlow with 1 replay and buffer set to DROP_LATEST
 */
fun <T> SingleEventFlow() = MutableSharedFlow<T>(
    replay = 1,
    extraBufferCapacity = 1,
    BufferOverflow.DROP_LATEST
)
