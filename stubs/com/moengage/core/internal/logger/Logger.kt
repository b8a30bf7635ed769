// Stand-in for the published marketing SDK's logger (com.moengage.core.internal.logger), which no
// registry serves: the global Logger.print and the per-instance logger.log forms the copy calls,
// writing to Android's log.
package com.moengage.core.internal.logger

import android.util.Log
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.logging.LogData
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

private const val LOG_TAG = "MoEngage"

public class Logger(private val tag: String, private val maxLevel: () -> Int) {

    public fun log(
        logLevel: Int = VERBOSE,
        throwable: Throwable? = null,
        logData: (() -> List<LogData>)? = null,
        message: () -> String,
    ) {
        if (logLevel > maxLevel()) return
        val data = logData?.let { runCatching { it() }.getOrNull() }
        write(logLevel, throwable, "$tag ${message()}" + if (data.isNullOrEmpty()) "" else " $data")
    }

    public fun log(logLevel: LogLevel, throwable: Throwable? = null, message: () -> String) {
        log(logLevel.value, throwable, null, message)
    }

    public companion object {
        public const val ERROR: Int = 1
        public const val WARN: Int = 2
        public const val INFO: Int = 3
        public const val DEBUG: Int = 4
        public const val VERBOSE: Int = 5

        /** Level of the global print; instance loggers take theirs from the init config. */
        @JvmField
        public var printLevel: Int = VERBOSE

        public fun print(logLevel: Int = VERBOSE, throwable: Throwable? = null, message: () -> String) {
            if (logLevel > printLevel) return
            write(logLevel, throwable, message())
        }

        public fun print(logLevel: LogLevel, throwable: Throwable? = null, message: () -> String) {
            print(logLevel.value, throwable, message)
        }

        private fun write(logLevel: Int, throwable: Throwable?, text: String) {
            val priority = when (logLevel) {
                ERROR -> Log.ERROR
                WARN -> Log.WARN
                INFO -> Log.INFO
                DEBUG -> Log.DEBUG
                else -> Log.VERBOSE
            }
            Log.println(priority, LOG_TAG, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}

/** Encodes a value for a log entry; an encoding failure gives an empty string. */
public fun <T> encodeSerializableData(serializer: SerializationStrategy<T>, data: T): String =
    try {
        Json.encodeToString(serializer, data)
    } catch (t: Throwable) {
        ""
    }
