/*
 * Builds a pool name from "MoEngage", an optional "-Instance-<instanceName>" and an optional
 * "-<tag>", so instance "a" with tag "db" gives "MoEngage-Instance-a-db".
 */
package com.moengage.core.internal.thread

internal fun getThreadPoolTag(tag: String?, instanceName: String?): String =
    if (instanceName == null) {
        if (tag != null) {
            "MoEngage-$tag"
        } else {
            "MoEngage"
        }
    } else {
        if (tag != null) {
            "MoEngage-Instance-$instanceName-$tag"
        } else {
            "MoEngage-Instance-$instanceName"
        }
    }
