/*
 * Turns OkHttp's callback API into a suspend call and uses it to PUT a byte array to a URL.
 * Call.await enqueues the call and suspends until a callback resumes the coroutine with the
 * Response or the IOException. uploadFile builds the request, awaits it and turns every outcome
 * into a Boolean.
 */
package com.quavitro.conversation.sdk.model.attachments

import com.quavitro.conversation.sdk.utils.logger.Logger
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The caller owns the returned Response and must close it, and uploadFile does this with use.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

            // await then throws this IOException in the suspended caller, where uploadFile's catch
            // turns it into false.
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })
    }
}


/**
 * PUTs the bytes to url. Returns false when bytes is null, the call throws or the server answers
 * with an error status, and true once a successful response arrives.
 */
internal suspend fun uploadFile(url: String, mimeType: String, bytes: ByteArray?): Boolean {
    if(bytes == null) {
        Logger.log(Logger.Level.ERROR, "Error when uploading file. No data to send.")
        return false
    }
    val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
    val request = Request.Builder().url(url).put(body).build()

    val client = OkHttpClient()

    return try {
        // use closes the response after isSuccessful is read; only status codes from 200 to 299
        // count as success.
        client.newCall(request).await().use { it.isSuccessful }
    } catch (throwable: Throwable) {
        val error = "Error when uploading file. ${throwable.message}"
        Logger.log(Logger.Level.ERROR, error)
        false
    }
}
