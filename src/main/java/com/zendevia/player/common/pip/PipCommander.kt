package com.zendevia.player.common.pip

import com.zendevia.error.player.PipEnterError

/**
 * Interface with PiP capabilities
 */
interface PipCommander {
    /**
     * Whether entering PiP when leaving is prevented.
     */
    var preventPipOnLeave: Boolean

    /**
     * Enter PiP
     *
     * @param onSuccess A function invoked on PiP enter success
     * @param onError A function invoked on PiP enter failure
     */
    fun enterPip(onSuccess: ((Boolean) -> Unit)? = { }, onError: ((PipEnterError) -> Unit)? = { })

    /**
     * Close Pip
     *
     * @param embedInstanceId The embed instance whose PiP should be closed, or `null`.
     */
    fun closePip(embedInstanceId: String? = null)
}
