package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused

import com.zendevia.di.android.EmptyScope
import com.zendevia.di.scope.DiScope

/** The paused widget binds nothing of its own: its view model comes from the scope it is bound to. */
internal val pausedFeatureScope: DiScope get() = EmptyScope()
