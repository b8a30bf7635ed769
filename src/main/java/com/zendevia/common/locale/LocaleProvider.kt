package com.zendevia.common.locale

import java.util.Locale

/**
 * The locale the SDK formats and asks content for.
 */
interface LocaleProvider {
    val locale: Locale
}
