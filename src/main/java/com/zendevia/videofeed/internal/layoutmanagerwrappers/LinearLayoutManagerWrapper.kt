package com.zendevia.videofeed.internal.layoutmanagerwrappers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The list layout of a horizontal or vertical feed.
 */
internal class LinearLayoutManagerWrapper(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false)
