package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.di.functions.scope
import com.zendevia.di.module.provide
import com.zendevia.di.scope.DiScope

/**
 * A new scope for each count-down view: its view model, counting down to the goal time the view
 * passes, on the clock and locale of the scopes above.
 */
internal val countDownFeatureScope: DiScope
    get() = scope {
        module {
            viewModel { params -> CountDownViewModel(params.get<Long>(), provide(), provide()) }
        }
    }
