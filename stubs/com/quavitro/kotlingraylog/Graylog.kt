// Stand-in for the chat vendor's Graylog client (com.quavitro.kotlingraylog, not in the tree and not
// served): it posts each record as a GELF-style JSON body to the URL given to init, off the caller's
// thread. Nothing is sent before init.
package com.quavitro.kotlingraylog

import android.content.Context
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object Graylog {
    private val executor = Executors.newSingleThreadExecutor()
    @Volatile
    private var endpoint: URL? = null

    fun init(context: Context, url: URL) {
        endpoint = url
    }

    fun log(values: JSONObject) {
        val url = endpoint ?: return
        executor.execute {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(values.toString().toByteArray()) }
                connection.responseCode
                connection.disconnect()
            } catch (e: Exception) {
                // A log that cannot be delivered is dropped.
            }
        }
    }
}
