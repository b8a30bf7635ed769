/*
 * Describes the running device from android.os.Build values, read once when the object is made,
 * e.g. an osVersion of "Android 14".
 */
package com.zendevia.utility.internal

import android.content.Context
import android.os.Build
import com.zendevia.utility.EnvironmentInfoProvider

@Suppress("unused")
internal class EnvironmentInfoProviderImpl(private val context: Context) : EnvironmentInfoProvider {
    override val osVersion: String = "Android ${Build.VERSION.RELEASE}"
    override val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
