/*
 * Supplies the grid layout's card view to the shared feed adapter by overriding createCard from
 * FeedListAdapter, and passes all four constructor arguments on to it unchanged.
 */
package com.zendevia.videofeed.internal.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.videofeed.databinding.FwVideoFeedListItemGridBinding
import com.zendevia.viewoptions.ViewOptions

/** The feed's cards in the grid layout. */
internal class GridFeedAdapter(
    context: Context,
    scopeProvider: () -> DiScope,
    imageLoader: ImageLoader,
    viewOptions: ViewOptions,
) : FeedListAdapter(context, scopeProvider, imageLoader, viewOptions) {

    /**
     * Inflates the grid item layout with attachToParent false, since the list attaches item views
     * itself. It then wraps the root, thumbnail, nested title and live badge in a Card.
     */
    override fun createCard(inflater: LayoutInflater, parent: ViewGroup): Card {
        val binding = FwVideoFeedListItemGridBinding.inflate(inflater, parent, false)
        return Card(binding.root, binding.thumbnail, binding.includeTitle.title, binding.liveBadge)
    }
}
