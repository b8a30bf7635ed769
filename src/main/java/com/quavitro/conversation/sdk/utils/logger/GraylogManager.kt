package com.quavitro.conversation.sdk.utils.logger

import android.content.Context
import android.os.Build

import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.xmpp.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.utils.upperFirstChar
import com.quavitro.kotlingraylog.Graylog

import fl.c_2

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the structured records sent to Graylog and forwards them; Logger calls it for warnings
 * and errors only.
 */
internal object GraylogManager {

    /**
     * The pattern prints a literal 'Z', so the timestamp is only true UTC because of the timeZone
     * set here.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    internal fun format(
        level: Logger.Level,
        message: String,
        caller: StackTraceElement?
    ): c_2 {
        val deviceContext = c_2().apply {
            O("model", getDeviceName())
            O("version", Build.VERSION.RELEASE)
        }
        val connectivity = c_2().apply {
            P("cellular", ConnectionStatusObserver.isConnectedToNetwork)
            P("wifi", ConnectionStatusObserver.isConnectedToWifi)
        }
        val client = c_2().apply {
            O("projectId", PreferencesManager.find(PreferencesManager.Preferences.projectId, ""))
        }
        val context = c_2().apply {
            O("libraryVersion", "2.1.0-beta6")
            O("device", deviceContext)
            O("connectivity", connectivity)
            O("client", client)
        }
        val syslog = c_2().apply {
            O("hostname", "prod-ha")
            O("appname", "mobile-android-sdk-conversation-library")
            // Syslog severity: 3 = error, 4 = warning
            M("severity", if (level == Logger.Level.ERROR) 3 else 4)
            O("level", level.name.lowercase(Locale.getDefault()))
        }

        return c_2().apply {
            O("datetime", dateFormatter.format(Date()))
            // With no caller frame the "location" field is left out.
            caller?.let {
                // Cuts the class name at its last dot, e.g. "com.a.B" gives "com.a". Frames passed
                // by Logger always contain a dot; a name without one would make substring throw.
                val parquetFormattedPackage = it.className.substring(0, it.className.lastIndexOf("."))
                O(
                    "location",
                    "$parquetFormattedPackage:${it.fileName}:${it.methodName}:L${it.lineNumber}"
                )
            }
            O("message", message)
            O("context", context)
            O("syslog", syslog)
        }
    }

    internal fun initGraylog(context: Context) {
        Graylog.init(context, URL("https://graylog.example/gelf"))
    }

    internal fun log(values: c_2) {
        Graylog.log(values)
    }

    internal fun getDeviceName(): String {
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // The case-sensitive check avoids repeating the brand, e.g. manufacturer "Acme" with model
        // "Acme One" gives "Acme One", and with model "One" gives "Acme One" too.
        return if (model.startsWith(manufacturer)) {
            upperFirstChar(model)
        } else {
            upperFirstChar(manufacturer) + " " + model
        }
    }
}
