/*
 * Keeps a synchronized set of observers and passes each data item to all of them through the
 * subclass's notifyStateChange. Adding an observer stores it, then calls flushCache so a subclass
 * can replay held data to it. Notifying calls updateCache first, then delivers to each observer
 * under the set's lock. Errors are logged, not thrown.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

/**
 * Base class for notifiers that keep a set of observers and notify them of state changes.
 */
abstract class BaseNotifier<R : BaseData, T : BaseObserver>(
    val sdkInstance: SdkInstance,
    val tag: String
) {

    /**
     * Each single call on the set is synchronized, but iterating it needs an explicit lock on the
     * set itself.
     */
    val observers: MutableSet<T> = Collections.synchronizedSet(mutableSetOf())

    fun addObserver(observer: T) {
        try {
            sdkInstance.logger.log(message = { "$tag addObserver(): " })
            observers.add(observer)
            flushCache(observer) {
                sdkInstance.logger.log(
                    1,
                    it,
                    message = { "$tag addObserver() : unhandled exception in flush cache: $observer" }
                )
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e,
                message = { "$tag addObserver() : Exception while adding observer." }
            )
        }
    }

    open fun flushCache(observer: T, lambda: (error: Throwable) -> Unit) {}

    fun notifyObservers(data: R) {
        runCatching {
            sdkInstance.logger.log(message = { "${tag} notifyObservers() : Notifying observers - $data" })
            // Holding the set's own lock makes a concurrent add wait until updateCache and
            // delivery finish, and keeps the iteration valid.
            synchronized(observers) {
                updateCache(data)
                observers.forEach {
                    // A failing observer is logged and skipped, so the remaining observers still
                    // get notified.
                    runCatching {
                        notifyStateChange(it, data)
                    }.onFailure {
                        sdkInstance.logger.log(
                            1,
                            it,
                            message = { "$tag notifyObservers() : " }
                        )
                    }
                }
            }
        }.onFailure {
            sdkInstance.logger.log(1, it, message = { "$tag notifyObservers() : " })
        }
    }

    open fun updateCache(data: R) {}

    abstract fun notifyStateChange(currentObserver: T, notifierData: R)
}
