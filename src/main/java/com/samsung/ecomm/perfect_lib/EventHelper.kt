/*
 * Both extensions build a broadcast on the "com.perfect_lib.MESSAGE_PIPE" action, marked by
 * MESSAGE_TYPE. PerfectLib's private receiver decodes these broadcasts and forwards them to
 * Flutter.
 */
package com.samsung.ecomm.perfect_lib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.LogLevel

// region Interaction With Other Modules
fun Context.sendEvents(name: String, content: HashMap<String, String>) {
    val intent = Intent()
    intent.putExtra("MESSAGE_TYPE", "EVENT_MESSAGE")
    intent.putExtra("EVENT_NAME", name)
    val itemsBundle = Bundle()
    for (entry in content.entries) {
        itemsBundle.putString(entry.key, entry.value)
    }
    intent.putExtra("EVENT_CONTENT", itemsBundle)
    // setPackage keeps delivery inside this app, matching the receiver's RECEIVER_NOT_EXPORTED
    // registration.
    intent.setPackage(packageName)
    intent.action = "com.perfect_lib.MESSAGE_PIPE"
    sendBroadcast(intent)
}

fun Context.sendLogs(logLevel : LogLevel, eventType: String, eventPayload: Map<String, Any?> = emptyMap()) {
    val intent = Intent()
    intent.putExtra("MESSAGE_TYPE", "LOG_MESSAGE")
    // The receiver parses this string with LogLevel.valueOf, so it must match a constant's name.
    intent.putExtra("LOG_LEVEL", logLevel.toString())
    // For example, eventType "scan" with payload {a=1} gives "scan {a=1}", and an empty map gives
    // just "scan".
    intent.putExtra("LOG_CONTENT", if (eventPayload.isEmpty()) eventType else "$eventType $eventPayload")
    intent.setPackage(packageName)
    intent.action = "com.perfect_lib.MESSAGE_PIPE"
    sendBroadcast(intent)
}
// endregion
