package com.zendevia.videofeed.internal.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * The feed view's form of [HorizontalTouchInterceptor], made with the list it is added to (the
 * interceptor reads the list from each touch).
 */
internal class HorizontalTouchInterceptor2(@Suppress("UNUSED_PARAMETER") recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener by HorizontalTouchInterceptor()
