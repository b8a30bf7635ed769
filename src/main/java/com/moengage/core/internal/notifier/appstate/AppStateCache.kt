/*
 * Ordered app state history; code touching cache directly must hold lock, as reset does.
 */
package com.moengage.core.internal.notifier.appstate

public class AppStateCache {
    public val cache: ArrayDeque<AppStateData> = ArrayDeque()
    public val lock: Any = Any()

    public fun reset(data: AppStateData) {
        synchronized(lock) {
            cache.clear()
            cache.addLast(data)
        }
    }
}
