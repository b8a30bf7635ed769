package com.moengage.core.internal.system

/**
 * Represents a collection of android resources required by the platform
 *
 * @internal
 */
internal class AndroidSystemResources : SystemResources {

    /**
     * Created on first access, so the main-looper Handler is built only when something asks for
     * it.
     */
    override val mainThreadHandler: MainThreadHandler by lazy { AndroidMainThreadHandler() }
}
