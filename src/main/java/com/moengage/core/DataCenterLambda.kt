/*
 * Implements a zero-argument function whose result depends on classId: 0 yields an enum serializer
 * for DataCenter, 1 yields DefaultColorForegroundStyle, and any other id reads
 * LifecycleManager.listeners, then returns a fixed log message string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.core

import androidx.compose.ui.text.DefaultColorForegroundStyle

import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal

import kotlinx.serialization.internal.EnumSerializer

class DataCenterLambda(val classId : Int) : Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                // The serial name is the enum's fully qualified class name, and values() supplies
                // every constant in declaration order.
                return EnumSerializer("com.moengage.core.DataCenter", DataCenter.values())
            }
            1 -> {
                return DefaultColorForegroundStyle
            }
            else -> {
                val listeners: Set<AppBackgroundListenerInternal> = LifecycleManager.listeners
                return "Core_LifecycleManager addProcessLifecycleObserver() : observer already added"
            }
        }
    }
}
