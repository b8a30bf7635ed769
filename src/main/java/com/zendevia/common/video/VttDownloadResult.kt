package com.zendevia.common.video

/**
 * Result of VTT file download operation.
 */
sealed interface VttDownloadResult {
    /**
     * VTT file successfully downloaded and parsed.
     */
    data class Success(
        val cues: List<VttCue>,
        val fromCache: Boolean = false,
    ) : VttDownloadResult

    /**
     * Failed to download or parse VTT file.
     */
    data class Error(
        val exception: Exception,
        val message: String,
    ) : VttDownloadResult
}
