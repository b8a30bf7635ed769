package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount

import com.zendevia.di.android.EmptyScope
import com.zendevia.di.scope.DiScope

/** The viewer count binds nothing of its own: its view model comes from the scope it is bound to. */
internal val viewerCountFeatureScope: DiScope get() = EmptyScope()
