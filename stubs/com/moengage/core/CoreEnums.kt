// Stand-in for the published marketing SDK's core enums (DataCenter, LogLevel), which no registry
// serves; only the constants its copied internals use.
package com.moengage.core

import kotlinx.serialization.Serializable

/** The data centre an app's workspace lives in (selected by the integer resource). */
@Serializable
public enum class DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5,
    DATA_CENTER_6,
    DATA_CENTER_101,
}

/** Log levels; their numeric values are the ones the copied code passes as plain integers. */
public enum class LogLevel(public val value: Int) {
    NO_LOG(0),
    ERROR(1),
    WARN(2),
    INFO(3),
    DEBUG(4),
    VERBOSE(5),
}
