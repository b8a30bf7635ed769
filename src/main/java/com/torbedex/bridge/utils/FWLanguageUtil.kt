package com.torbedex.bridge.utils

import android.content.Context
import java.util.Locale

/**
 * Applies the app language chosen for the video SDK (stored under [KEY_LANGUAGE]) to a base
 * context; with none chosen the context is returned as it is.
 */
class FWLanguageUtil private constructor(context: Context) {
  private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

  fun updateBaseContextLocale(context: Context): Context {
    val language = preferences.getString(KEY_LANGUAGE, null) ?: return context
    val locale = Locale.forLanguageTag(language)
    Locale.setDefault(locale)
    val configuration = android.content.res.Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
  }

  companion object {
    const val PREFERENCES = "fw_language"
    const val KEY_LANGUAGE = "language"

    @Volatile
    private var instance: FWLanguageUtil? = null

    @JvmStatic
    fun getInstance(context: Context): FWLanguageUtil =
      instance ?: synchronized(this) { instance ?: FWLanguageUtil(context).also { instance = it } }
  }
}
