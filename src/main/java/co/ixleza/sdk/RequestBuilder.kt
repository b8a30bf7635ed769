/*
 * Runs the SDK's HTTP calls: a config GET with JSON and SDK-version headers, and a POST of a UTF-8
 * JSON body. Both methods hand their connection to read, which sends the request, collects the
 * status code and body text, and always disconnects.
 */
package co.ixleza.sdk

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's HTTP requests. Each answers the status code and the body as text; a connection that
 * fails throws IOException.
 */
internal class RequestBuilder(private val timeoutMillis: Int = 10000) {

    fun fetchConfig(url: URL, sdkVersion: String): BaseResponse? {
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("X-Sdk-Version", sdkVersion)
        return read(connection)
    }

    fun post(url: URL, body: String): BaseResponse? {
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        // Writing the body opens the connection, so the timeouts above must be set before this
        // line.
        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        return read(connection)
    }

    private fun read(connection: HttpURLConnection): BaseResponse {
        connection.connectTimeout = timeoutMillis
        connection.readTimeout = timeoutMillis
        try {
            // Reading responseCode sends the request; an IOException here is not caught, so it
            // leaves read after the finally block disconnects.
            val code = connection.responseCode
            // Codes of 400 and above carry their body on the error stream, which can be null. For
            // example, a 404 with no body gives code 404 and json null.
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = try {
                stream?.bufferedReader()?.use { it.readText() }
            } catch (e: IOException) {
                null
            }
            return BaseResponse(code = code, json = text)
        } finally {
            connection.disconnect()
        }
    }
}
