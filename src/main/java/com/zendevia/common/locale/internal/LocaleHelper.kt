/*
 * Holds one mutable locale, starting from the JVM default, that serves as both locale controller
 * and provider.
 */
package com.zendevia.common.locale.internal

import com.zendevia.common.locale.LocaleController
import com.zendevia.common.locale.LocaleProvider
import java.util.Locale

internal object LocaleHelper : LocaleController, LocaleProvider {

    override var locale: Locale = Locale.getDefault()
}
