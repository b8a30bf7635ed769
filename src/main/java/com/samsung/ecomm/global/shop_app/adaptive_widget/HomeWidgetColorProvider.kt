package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider as DayNightColorProvider
import androidx.glance.color.ColorProviders
import androidx.glance.color.colorProviders as CustomColorProviders
import androidx.glance.material3.ColorProviders

/**
 * The constructor arguments are positional, so each line fills the slot of its color role;
 * reordering lines silently swaps colors between roles. Day values come from the light scheme
 * built with the overrides above. At night, background and surface use fixed colors
 * instead of dark tokens. Color(0) has zero alpha, so the background is fully transparent in both
 * modes. The last pair passes both secondaryContainer values through the same call, so day and
 * night get matching treatment. The colors are built once, on first access of the object.
 */
object HomeWidgetColorProvider {
    // Day colors come from the light scheme, night colors from the dark tokens with a few overrides.
    val colors: ColorProviders =
        lightColorScheme(
            inversePrimary = Color(0xFFCDDC39),
            background = Color(0),
            surface = Color(0xFFFCFCFF),
            onSurface = Color(0xFF000000),
            error = Color(0xFFFD0000),
        ).let { scheme ->
            // the dark scheme's defaults are the dark tokens
            val dark = darkColorScheme()
            CustomColorProviders(
                DayNightColorProvider(scheme.primary, dark.primary),
                DayNightColorProvider(scheme.onPrimary, dark.onPrimary),
                DayNightColorProvider(scheme.primaryContainer, dark.primaryContainer),
                DayNightColorProvider(scheme.onPrimaryContainer, dark.onPrimaryContainer),
                DayNightColorProvider(scheme.secondary, dark.secondary),
                DayNightColorProvider(scheme.onSecondary, dark.onSecondary),
                DayNightColorProvider(scheme.secondaryContainer, dark.secondaryContainer),
                DayNightColorProvider(scheme.onSecondaryContainer, dark.onSecondaryContainer),
                DayNightColorProvider(scheme.tertiary, dark.tertiary),
                DayNightColorProvider(scheme.onTertiary, dark.onTertiary),
                DayNightColorProvider(scheme.tertiaryContainer, dark.tertiaryContainer),
                DayNightColorProvider(scheme.onTertiaryContainer, dark.onTertiaryContainer),
                DayNightColorProvider(scheme.error, dark.error),
                DayNightColorProvider(scheme.errorContainer, dark.errorContainer),
                DayNightColorProvider(scheme.onError, dark.onError),
                DayNightColorProvider(scheme.onErrorContainer, dark.onErrorContainer),
                DayNightColorProvider(scheme.background, Color(0)),
                DayNightColorProvider(scheme.onBackground, dark.onBackground),
                DayNightColorProvider(scheme.surface, Color(0xFF010102)),
                DayNightColorProvider(scheme.onSurface, dark.onSurface),
                DayNightColorProvider(scheme.surfaceVariant, dark.surfaceVariant),
                DayNightColorProvider(scheme.onSurfaceVariant, dark.onSurfaceVariant),
                DayNightColorProvider(scheme.outline, dark.outline),
                DayNightColorProvider(scheme.inverseOnSurface, dark.inverseOnSurface),
                DayNightColorProvider(scheme.inverseSurface, dark.inverseSurface),
                DayNightColorProvider(scheme.inversePrimary, dark.inversePrimary),
                // the widget background: both secondaryContainer values toned as Glance's Material 3
                // providers tone them
                ColorProviders(scheme, dark).widgetBackground,
            )
        }
}
