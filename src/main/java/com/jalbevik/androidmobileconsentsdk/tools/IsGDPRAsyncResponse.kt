package com.jalbevik.androidmobileconsentsdk.tools

/**
 * Receives the behavior JSON ({"behavior":"implied"|"expressed"}) of a GDPR detection.
 */
interface IsGDPRAsyncResponse {
    fun processFinish(output: String)
}
