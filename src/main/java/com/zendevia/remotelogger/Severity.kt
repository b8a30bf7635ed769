package com.zendevia.remotelogger

/**
 * How serious a remote log or QoS report is; sent as its `severity` field.
 */
enum class Severity {
    INFO,
    WARNING,
    ERROR,
    CRITICAL,
}
