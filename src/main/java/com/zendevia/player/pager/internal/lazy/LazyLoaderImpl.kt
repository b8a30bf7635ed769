/*
 * Builds the pager's feed lazily by walking the repository's regular elements with a shared index
 * and slipping between-video ads in according to the effective ad settings. loadFirstFeedElements
 * places the index at the origin and then calls loadNextFeedElement a number of times. That call,
 * under a mutex, may fetch more pages and then returns either an ad or the next regular element. A
 * counter of regular elements since the last ad is compared with the offset before the first ad
 * and with the interval afterwards. Each returned element is recorded in entireFeed, whose non-ad
 * elements take part in deduplication when later pages arrive.
 */
package com.zendevia.player.pager.internal.lazy

import com.zendevia.ads.AdSettingsRepository
import com.zendevia.ads.AdsRepository
import com.zendevia.common.ad.InVideoPagerAdSettings
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.isAd
import com.zendevia.common.feed.Video
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LazyLoaderImpl(
    private val firstNextItemSize: Int,
    private val feedRepository: FeedRepository,
    private val adsRepository: AdsRepository,
    private val adSettingsRepository: AdSettingsRepository,
) : LazyLoader {

    private val mutex = Mutex()
    private val firstAdWasInserted = AtomicBoolean(false)
    /**
     * Starts at -1, so getNext reads index 0 first.
     */
    private val currentIndex = AtomicInteger(-1)
    /**
     * Holds only elements returned by loadNextFeedElement, ads included; history and origin
     * elements are not added here.
     */
    private val entireFeed: MutableList<FeedElement> = mutableListOf()

    // last regular elements inserted after last ad
    private val lastRegularElementsInserted = AtomicInteger(-1)

    override suspend fun loadFirstFeedElements(originIndex: Int): List<FeedElement> {
        // An out-of-range origin, including any origin on an empty feed, returns an empty list and
        // leaves the index unchanged.
        return if (originIndex in 0 until getRegularFeeds().size) {
            currentIndex.set(originIndex)
            val fromHistory = getRegularFeeds().subList(fromIndex = 0, toIndex = originIndex)
            val originalElement = originalFeedElement()
            // Example: origin 2 with firstNextItemSize 3 gives two history elements, the origin
            // element and up to three next elements, with nulls dropped. Each call takes the mutex
            // on its own.
            val nextElements = (1..firstNextItemSize).mapNotNull { loadNextFeedElement() }
            (fromHistory + listOf(originalElement) + nextElements).filterNotNull()
        } else {
            emptyList()
        }
    }

    override suspend fun loadNextFeedElement(): FeedElement? {
        mutex.withLock {
            // Example: index 10 with 15 regular elements gives 15 >= 15, so a fetch runs; with 16
            // elements it does not.
            val shouldFetchMore = if (currentIndex.get() + LOAD_MORE_THRESHOLD >= getRegularFeeds().size) {
                fetchMoreFeedElements()
            } else {
                false
            }
            // Returns null only when the end of the feed was reached and the index is already at
            // or past the last regular element. After an error the call goes on with what is
            // loaded.
            if (shouldFetchMore && currentIndex.get() >= getRegularFeeds().lastIndex) return null

            // PreRollIma settings use their interstitial settings when present and otherwise give
            // a plain regular element.
            val nextFeedElement = when (val adSettings = adSettings()) {
                null -> {
                    // no ad for feed
                    getNext()
                }
                is InVideoPagerAdSettings.Interstitial.Fwai -> {
                    nextFeedElement(adSettings)
                }
                is InVideoPagerAdSettings.PreRollIma -> {
                    val fwaiSettings = adSettings.interstitialAdSettings
                    if (fwaiSettings == null) {
                        getNext()
                    } else {
                        nextFeedElement(fwaiSettings)
                    }
                }
            }
            if (nextFeedElement != null) entireFeed.add(nextFeedElement)
            return nextFeedElement
        }
    }

    // Keeps fetching while pages bring no new elements; returns true when the end of the feed was reached.
    private suspend fun fetchMoreFeedElements(): Boolean {
        var endOfFeed = false
        while (true) {
            val feedResult = feedRepository.getMoreFeedElements()
            val newElements = when (feedResult) {
                is FeedResult.Error -> emptyList()
                is FeedResult.EndOfFeed -> {
                    endOfFeed = true
                    emptyList()
                }
                is FeedResult.Success -> notRepeatedFeedElements()
            }
            // The loop repeats only on a Success that brings no unique elements; Error and
            // EndOfFeed stop it at once.
            if (feedResult !is FeedResult.Success || newElements.isNotEmpty()) return endOfFeed
        }
    }

    private suspend fun nextFeedElement(adSettings: InVideoPagerAdSettings.Interstitial): FeedElement? {
        val ad: Video? = when(adSettings) {
            is InVideoPagerAdSettings.Interstitial.Fwai -> {
                val shouldInsertAd = shouldInsertAd()
                when (shouldInsertAd) {
                    true -> {
                        // If no ad is created, the counter keeps its value, so the element falls
                        // back to getNext and the next call tries again.
                        adsRepository.createBetweenVideoAdFrom(adSettings.adTag)?.also {
                            // ad was created
                            lastRegularElementsInserted.set(0)
                            firstAdWasInserted.set(true)
                        }
                    }
                    false -> null
                }
            }
        }
        return ad ?: getNext()
    }

    private suspend fun shouldInsertAd(): Boolean {
        // Example: offset 3 and no ad yet; the origin sets the counter to 1, two regular elements
        // raise it to 3, and the next call inserts an ad.
        return lastRegularElementsInserted.get() >= interval()
    }

    private suspend fun adSettings(): InVideoPagerAdSettings? {
        return adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings
    }

    private suspend fun interval(): Int {
        return if (firstAdWasInserted.get()) {
            adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings?.interval ?: 0
        } else {
            adSettingsRepository.getEffectiveAdSettings()?.inVideoPagerAdSettings?.offset ?: 0
        }
    }

    private fun getRegularFeeds(): List<FeedElement> {
        return feedRepository.feedElements.value
    }

    private fun getNext(): FeedElement? {
        // At the end of the list this returns null without moving the index or the counter.
        val next = getRegularFeeds().getOrNull(currentIndex.get() + 1) ?: return null
        currentIndex.incrementAndGet()
        lastRegularElementsInserted.incrementAndGet()
        return next
    }

    private fun getCurrent(): FeedElement? {
        return getRegularFeeds().getOrNull(currentIndex.get())
    }

    private fun originalFeedElement(): FeedElement? {
        lastRegularElementsInserted.set(1) // remember the first reg feed element as this is inserted without ad
        return getCurrent()
    }

    // Feed can be fetched multiple times and maybe some items already exist in feed.
    // So, we are merging all feeds and removing repeated items based on id, taking only the ones that occur once.
    private fun notRepeatedFeedElements(): List<FeedElement> {
        // Example: id A present in both lists forms a group of two and is dropped, while id C only
        // in the regular feed is kept. Ads are excluded first.
        val allFeeds = (getRegularFeeds() + entireFeed.filter { feedElement -> !feedElement.isAd }).groupBy { it.id }.filter { it.value.size == 1 }
        val listOfLists = allFeeds.values
        return listOfLists.flatten()
    }

    companion object {
        private const val LOAD_MORE_THRESHOLD = 5
    }
}
