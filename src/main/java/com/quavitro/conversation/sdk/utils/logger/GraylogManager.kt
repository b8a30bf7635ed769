/*
 * Builds the JSON record that Logger sends to Graylog for warnings and errors, and wraps the
 * Graylog client calls. format nests device model and OS release, network state from
 * ConnectionStatusObserver, the stored project id and syslog fields, then adds a UTC timestamp and
 * the caller's location. initGraylog sets the endpoint the client posts to, and log hands a
 * finished object to Graylog.
 */
package com.quavitro.conversation.sdk.utils.logger

import android.content.Context
import android.os.Build

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.utils.upperFirstChar
import com.quavitro.kotlingraylog.Graylog

import org.json.JSONObject

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object GraylogManager {

    /**
     * SimpleDateFormat is not thread-safe, so every use is wrapped in synchronized; the zone is
     * UTC to match the literal Z suffix.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    internal fun format(
        level: Logger.Level,
        message: String,
        caller: StackTraceElement?
    ): JSONObject {
        val deviceContext = JSONObject().apply {
            put("model", getDeviceName())
            put("version", Build.VERSION.RELEASE)
        }
        val connectivity = JSONObject().apply {
            put("cellular", ConnectionStatusObserver.isConnectedToNetwork())
            put("wifi", ConnectionStatusObserver.isConnectedToWifi())
        }
        val client = JSONObject().apply {
            // An empty default is passed to find for a project id that was never stored.
            put("projectId", PreferencesManager.find(PreferencesManager.Preferences.projectId, ""))
        }
        val context = JSONObject().apply {
            put("libraryVersion", "2.1.0-beta6")
            put("device", deviceContext)
            put("connectivity", connectivity)
            put("client", client)
        }
        val syslog = JSONObject().apply {
            put("hostname", "prod-ha")
            put("appname", "mobile-android-sdk-conversation-library")
            // Syslog severity: 3 = error, 4 = warning
            put("severity", if (level == Logger.Level.ERROR) 3 else 4)
            put("level", level.name.lowercase(Locale.getDefault()))
        }

        return JSONObject().apply {
            put("datetime", synchronized(dateFormatter) { dateFormatter.format(Date()) })
            caller?.let {
                val parquetFormattedPackage = it.className.substring(0, it.className.lastIndexOf("."))
                put(
                    "location",
                    "$parquetFormattedPackage:${it.fileName}:${it.methodName}:L${it.lineNumber}"
                )
            }
            put("message", message)
            put("context", context)
            put("syslog", syslog)
        }
    }

    internal fun initGraylog(context: Context) {
        // The quavitro.graylog.url system property overrides the default endpoint, and a malformed
        // value makes URL throw here.
        Graylog.init(context, URL(System.getProperty("quavitro.graylog.url") ?: "https://graylog.example/gelf"))
    }

    internal fun log(values: JSONObject) {
        Graylog.log(values)
    }

    internal fun getDeviceName(): String {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // The manufacturer is added only when the model does not already begin with it, and this
        // check is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            upperFirstChar(model)
        } else {
            upperFirstChar(manufacturer) + " " + model
        }
    }
}
