/*
 * Backs a fragment pager with a list of pager items, building a player fragment for each position
 * from the item type and two feature flags. The list lives in an AsyncListDiffer, so setItems
 * diffs in the background and every read goes through its currentList. getItemId and containsItem
 * expose PagerItem.id, which the fragment state adapter uses to decide which fragments to keep and
 * which to recreate. Every created fragment receives parentScopeId together with ids taken from
 * the item's feed element.
 */
package com.zendevia.player.pager.internal.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import com.zendevia.common.feed.Livestream
import com.zendevia.player.common.widget.OrientationAwareFragmentStateAdapter
import com.zendevia.player.pager.PagerItem
import com.zendevia.player.pager.livestreamplayer.completed.CompletedFragment
import com.zendevia.player.pager.livestreamplayer.live.LiveFragment
import com.zendevia.player.pager.livestreamplayer.live.LiveFragmentV2
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragment
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragmentV2
import com.zendevia.player.pager.livestreamplayer.trailer.TrailerFragment
import com.zendevia.player.pager.livestreamplayer.trailer.TrailerFragmentV2
import com.zendevia.player.pager.videoplayer.VideoPlayerFragment
import com.zendevia.player.pager.videoplayer.VideoPlayerFragmentV2

internal class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val parentScopeId: String,
    private val isNewLivestreamPlayerEnabled: Boolean,
    private val isNewVideoPlayerEnabled: Boolean
) : OrientationAwareFragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Passing this adapter lets the differ send insert, remove, move and change notifications
     * straight to it once a diff finishes.
     */
    private val asyncDiffer = AsyncListDiffer(this, PagerDiffUtil())

    /**
     * Must agree with containsItem: a position whose item id is unchanged keeps its existing
     * fragment, while a new id gets a new fragment.
     */
    override fun getItemId(position: Int): Long {
        return asyncDiffer.currentList[position].id
    }

    /**
     * Linear scan over the current list, so its cost grows with the number of pages.
     */
    override fun containsItem(itemId: Long): Boolean {
        return asyncDiffer.currentList.any {
            it.id == itemId
        }
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    /**
     * The diff runs off the main thread; the callback runs only after the new list has become
     * currentList and the changes have been dispatched.
     */
    fun setItems(newItems: List<PagerItem>, onSetItemsCallback: Runnable) {
        asyncDiffer.submitList(newItems, onSetItemsCallback)
    }

    /**
     * Returns null for positions at or past the end, e.g. position 3 in a three-item list.
     */
    fun getItem(position: Int): PagerItem? {
        return if (position < itemCount) {
            asyncDiffer.currentList[position]
        } else {
            null
        }
    }

    /**
     * The video flag chooses the V2 fragment for VIDEO and TRAILER, and the livestream flag does
     * so for LIVE and REPLAY.
     */
    override fun createFragment(position: Int): Fragment {
        return asyncDiffer.currentList[position].let { item ->
            when (item.type) {
                PagerItem.ItemType.VIDEO -> if (isNewVideoPlayerEnabled) {
                    VideoPlayerFragmentV2.newInstance(item.feedElement.id, parentScopeId)
                } else {
                    VideoPlayerFragment.newInstance(item.feedElement.id, parentScopeId)
                }

                // LIVE, TRAILER and REPLAY cast the feed element to Livestream, so these types
                // need a Livestream element or creation throws ClassCastException.
                PagerItem.ItemType.LIVE -> if (isNewLivestreamPlayerEnabled) {
                    LiveFragmentV2.newInstance(
                        parentScopeId,
                        item.feedElement.id,
                        (item.feedElement as Livestream).trailer.id,
                        (item.feedElement as Livestream).isReStreamEvent
                    )
                } else {
                    LiveFragment.newInstance(
                        parentScopeId,
                        item.feedElement.id,
                        (item.feedElement as Livestream).trailer.id,
                        (item.feedElement as Livestream).isReStreamEvent
                    )
                }

                // Argument order here is trailer id first, then the feed element id, the reverse
                // of LIVE and REPLAY.
                PagerItem.ItemType.TRAILER -> if (isNewVideoPlayerEnabled) {
                    TrailerFragmentV2.newInstance(
                        parentScopeId,
                        (item.feedElement as Livestream).trailer.id,
                        item.feedElement.id
                    )
                } else {
                    TrailerFragment.newInstance(
                        parentScopeId,
                        (item.feedElement as Livestream).trailer.id,
                        item.feedElement.id
                    )
                }

                PagerItem.ItemType.REPLAY -> if (isNewLivestreamPlayerEnabled) {
                    ReplayFragmentV2.newInstance(
                        parentScopeId,
                        item.feedElement.id,
                        (item.feedElement as Livestream).trailer.id
                    )
                } else {
                    ReplayFragment.newInstance(
                        parentScopeId,
                        item.feedElement.id,
                        (item.feedElement as Livestream).trailer.id
                    )
                }

                // COMPLETED has a single fragment regardless of flags and needs only the feed
                // element id.
                PagerItem.ItemType.COMPLETED -> CompletedFragment.newInstance(parentScopeId, item.feedElement.id)
            }
        }
    }
}
