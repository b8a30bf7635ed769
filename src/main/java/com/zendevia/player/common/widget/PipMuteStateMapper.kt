package com.zendevia.player.common.widget

internal class PipMuteStateMapper(
    private val fragment: BaseOrientSensitiveFragment
) {
    // Only the second flag is paired with the current PiP mode; the first is not used.
    fun map(isMediaLoadAllowed: Boolean, isMuted: Boolean): Pair<Boolean, Boolean> {
        val isInPipMode = fragment.pipObservable.isInPipMode(fragment.embedInstanceId)
        // Pair order is (isInPipMode, isMuted), the order PipMuteIconUpdater reads.
        return isInPipMode to isMuted
    }
}
