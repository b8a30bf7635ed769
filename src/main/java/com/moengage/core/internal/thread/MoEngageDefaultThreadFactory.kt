/*
 * Gives each new thread the name tag-N, where N counts from 1, so the tag "MoEngage" yields
 * "MoEngage-1", then "MoEngage-2".
 */
package com.moengage.core.internal.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class MoEngageDefaultThreadFactory(private val tag: String) : ThreadFactory {

    private val threadNumber = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        // getAndIncrement is atomic, so concurrent calls still receive distinct numbers.
        val threadNumber = threadNumber.getAndIncrement()
        val name = "$tag-$threadNumber"
        return Thread(runnable, name)
    }
}
