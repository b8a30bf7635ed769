package com.zendevia.cta

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.di.CTA_DELAY_QUALIFIER
import com.zendevia.common.di.CTA_HIGHLIGHT_DELAY_QUALIFIER
import com.zendevia.common.di.EMBED_INSTANCE_ID_QUALIFIER
import com.zendevia.common.di.SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER
import com.zendevia.cta.internal.CtaAnimationManager
import com.zendevia.cta.internal.CtaViewModel
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.DiModule
import com.zendevia.di.module.factoryProvide
import com.zendevia.di.module.provide
import com.zendevia.di.module.singleProvide
import com.zendevia.di.scope.DiScope
import com.zendevia.viewoptions.CtaOption

/**
 * The CTA options the SDK applies when a player's scope sets none: [CtaOption]'s builder leaves
 * them unset.
 */
val ctaFeatureModule: DiModule = module {
    factoryProvide { CtaOption.DEFAULT_CTA_MODE }
    factoryProvide(CTA_DELAY_QUALIFIER) {
        CtaDelay(CtaDelay.DEFAULT_DELAY_SECONDS, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
    }
    factoryProvide(CTA_HIGHLIGHT_DELAY_QUALIFIER) {
        CtaDelay(CtaDelay.DEFAULT_HIGHLIGHT_DELAY_SECONDS, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
    }
}

/**
 * One CTA button's own scope: its view model and animation. What they need comes from the player's
 * scope the button is bound under.
 */
internal fun getCtaFeatureScope(): DiScope = scope {
    module {
        viewModel {
            CtaViewModel(
                ctaClickListener = provide<VideoCtaClickNotifier>(),
                analyticsReporter = provide<HostAppAnalyticsReporter>(),
                videoSource = provide<String>(EMBED_INSTANCE_ID_QUALIFIER),
                openUrlFallback = provide<Boolean>(SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER),
            )
        }
        singleProvide {
            CtaAnimationManager(provide<CtaDelay>(CTA_DELAY_QUALIFIER), provide<CtaDelay>(CTA_HIGHLIGHT_DELAY_QUALIFIER))
        }
    }
}
