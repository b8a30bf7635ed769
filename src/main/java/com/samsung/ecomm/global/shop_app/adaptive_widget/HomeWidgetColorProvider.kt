package com.samsung.ecomm.global.shop_app.adaptive_widget

import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.tokens.ColorDarkTokens
import androidx.compose.ui.graphics.Color
import androidx.glance.color.CustomColorProviders
import androidx.glance.color.DayNightColorProvider

import com.meizu.cloud.pushsdk.c.a.a

/**
 * The constructor arguments are positional, so each line fills the slot of its color role;
 * reordering lines silently swaps colors between roles. Day values come from the light scheme
 * built with the overrides above. At night, background, surface and onSurface use fixed colors
 * instead of dark tokens. Color(0) has zero alpha, so the background is fully transparent in both
 * modes. The last pair passes both secondaryContainer values through the same call, so day and
 * night get matching treatment. The colors are built once, on first access of the object.
 */
object HomeWidgetColorProvider {
    // Day colors come from the light scheme, night colors from the dark tokens with a few overrides.
    val colors: CustomColorProviders =
        lightColorScheme(
            inversePrimary = Color(0xFFCDDC39),
            background = Color(0),
            surface = Color(0xFFFCFCFF),
            onSurface = Color(0xFF000000),
            error = Color(0xFFFD0000),
        ).let { scheme ->
            CustomColorProviders(
                DayNightColorProvider(scheme.primary, ColorDarkTokens.Primary),
                DayNightColorProvider(scheme.onPrimary, ColorDarkTokens.OnPrimary),
                DayNightColorProvider(scheme.primaryContainer, ColorDarkTokens.PrimaryContainer),
                DayNightColorProvider(scheme.onPrimaryContainer, ColorDarkTokens.OnPrimaryContainer),
                DayNightColorProvider(scheme.secondary, ColorDarkTokens.Secondary),
                DayNightColorProvider(scheme.onSecondary, ColorDarkTokens.OnSecondary),
                DayNightColorProvider(scheme.secondaryContainer, ColorDarkTokens.SecondaryContainer),
                DayNightColorProvider(scheme.onSecondaryContainer, ColorDarkTokens.OnSecondaryContainer),
                DayNightColorProvider(scheme.tertiary, ColorDarkTokens.Tertiary),
                DayNightColorProvider(scheme.onTertiary, ColorDarkTokens.OnTertiary),
                DayNightColorProvider(scheme.tertiaryContainer, ColorDarkTokens.TertiaryContainer),
                DayNightColorProvider(scheme.onTertiaryContainer, ColorDarkTokens.OnTertiaryContainer),
                DayNightColorProvider(scheme.error, ColorDarkTokens.Error),
                DayNightColorProvider(scheme.errorContainer, ColorDarkTokens.ErrorContainer),
                DayNightColorProvider(scheme.onError, ColorDarkTokens.OnError),
                DayNightColorProvider(scheme.onErrorContainer, ColorDarkTokens.OnErrorContainer),
                DayNightColorProvider(scheme.background, Color(0)),
                DayNightColorProvider(scheme.onBackground, ColorDarkTokens.OnBackground),
                DayNightColorProvider(scheme.surface, Color(0xFF010102)),
                DayNightColorProvider(scheme.onSurface, Color(0xFF262626)),
                DayNightColorProvider(scheme.surfaceVariant, ColorDarkTokens.SurfaceVariant),
                DayNightColorProvider(scheme.onSurfaceVariant, ColorDarkTokens.OnSurfaceVariant),
                DayNightColorProvider(scheme.outline, ColorDarkTokens.Outline),
                DayNightColorProvider(scheme.inverseOnSurface, ColorDarkTokens.InverseOnSurface),
                DayNightColorProvider(scheme.inverseSurface, ColorDarkTokens.InverseSurface),
                DayNightColorProvider(scheme.inversePrimary, ColorDarkTokens.InversePrimary),
                DayNightColorProvider(
                    a.adjustColorToneForWidgetBackground(scheme.secondaryContainer),
                    a.adjustColorToneForWidgetBackground(ColorDarkTokens.SecondaryContainer),
                ),
            )
        }
}
