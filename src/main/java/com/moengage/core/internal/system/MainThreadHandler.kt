package com.moengage.core.internal.system

/**
 * MainThreadHandler can be used to execute tasks on main thread.
 */
internal interface MainThreadHandler {

    /**
     * Posts the lambda on main threads. The handle function does not give any assurance about the
     * handling the lambda. The callers can not track if the post executed or not.
     *
     * @param[lambda] will be posted on main thread.
     */
    fun handle(lambda: () -> Unit)
}
