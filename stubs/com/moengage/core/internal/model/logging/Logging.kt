// Stand-in for the published marketing SDK's logging models (remote logs sent to the SDK's log API).
package com.moengage.core.internal.model.logging

import kotlinx.serialization.Serializable

/** One key/value entry attached to a log. */
public data class LogData(val key: String, val value: String)

/** Message part of a remote log: its text, attached entries and an optional error (stack trace). */
public data class RemoteMessage(val message: String, val logData: List<LogData>, val errorString: String?)

/** A log to send to the server. */
public data class RemoteLog(val logType: String, val time: String, val remoteMessage: RemoteMessage)

/** Debugger's log setting: until when it holds, the level, and whether it is on. */
@Serializable
public data class DebuggerLogConfig(val expiryTime: Long, val logLevel: Int, val isLoggingEnabled: Boolean)
