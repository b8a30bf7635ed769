package com.zendevia.utility.internal

import android.content.Context
import com.zendevia.utility.EnvironmentInfoProvider

@Suppress("unused")
internal class EnvironmentInfoProviderImpl(private val context: Context) : EnvironmentInfoProvider
