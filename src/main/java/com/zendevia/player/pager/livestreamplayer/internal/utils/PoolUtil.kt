/*
 * Keeps one process-wide synchronized pool of up to 200 LinkedLists, which the companion functions
 * borrow from and return to.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import androidx.core.util.Pools
import java.util.LinkedList

class PoolUtil private constructor() {

    companion object {
        val instance: PoolUtil by lazy {
            PoolUtil()
        }

        fun <T> acquireList(): LinkedList<T> {
            // Builds a new list when the pool is empty.
            return (instance.pool.acquire() as? LinkedList<T>) ?: LinkedList()
        }

        fun <T> releaseList(list: LinkedList<T>?) {
            list?.let {
                // Lists are cleared first so the next borrower gets an empty one.
                list.clear()
                instance.pool.release(list)
            }
        }
    }

    var pool = Pools.SynchronizedPool<LinkedList<*>>(200)
}
