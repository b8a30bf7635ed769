/*
 * Holds one feed's elements in a StateFlow and grows the list a page at a time. getFeedElements
 * clears all state and loads the first page; getMoreFeedElements loads the next page while the
 * last response said more exist. Each page is a GraphQL POST whose JSON is walked by hand down to
 * the edges. Each node is then read by Gson into a remote model, mapped to a Video or Livestream
 * and appended. Product hydration and livestream status or payload updates later rewrite the same
 * list, and a current index tracks the element in view. The cursor, page flag, job and hydrated
 * map are plain fields shared by loading and clearing.
 */
package com.zendevia.feed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendevia.common.Interaction
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamKeyMoment
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Money
import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductImageUnit
import com.zendevia.common.product.ProductUnit
import com.zendevia.common.product.ProductUnitOption
import com.zendevia.common.video.VideoPoster
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.feed.internal.remote.model.InteractionRemoteModel
import com.zendevia.feed.internal.remote.model.LivestreamRemoteModel
import com.zendevia.feed.internal.remote.model.MoneyRemoteModel
import com.zendevia.feed.internal.remote.model.ProductImageRemoteModel
import com.zendevia.feed.internal.remote.model.ProductRemoteModel
import com.zendevia.feed.internal.remote.model.VideoRemoteModel
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlQuery
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.viewoptions.LogoConfig
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the feed of [feedResource] page by page with a GraphQL query posted to the SDK's server
 * (the client's base URL, from `fw_base_url`). Video nodes become [Video] elements, Livestream nodes [Livestream] ones.
 */
internal class FeedRepositoryImpl(
    private val httpClient: HttpClient,
    private val gson: Gson,
    private val feedResource: FeedResource,
    private val logoConfig: LogoConfig,
    private val shareBaseUrl: String,
    private val pageSize: Int = DEFAULT_PAGE_SIZE,
    override val isPageHydrationEnabled: Boolean = false,
) : FeedRepository {

    /**
     * Every change assigns a new list, so collectors see each page append and each update.
     */
    private val _feedElements = MutableStateFlow<List<FeedElement>>(emptyList())
    override val feedElements: StateFlow<List<FeedElement>> = _feedElements
    /**
     * replay = 1 lets a late collector get the latest hydration batch.
     */
    private val _productHydrationResults = MutableSharedFlow<Map<String, List<Product>>>(replay = 1)
    override val productHydrationResults: SharedFlow<Map<String, List<Product>>> = _productHydrationResults
    /**
     * Index into feedElements of the element in view; 0 after clearData.
     */
    private val _currentFeedElementIndex = MutableStateFlow(0)
    override val currentFeedElementIndex: StateFlow<Int> = _currentFeedElementIndex

    /**
     * Products per element id from every hydration batch since the last clearData.
     */
    private val hydratedProducts = mutableMapOf<String, List<Product>>()
    /**
     * Null means the next request starts at the first page and sends no after argument.
     */
    private var endCursor: String? = null
    /**
     * Starts true so the first getMoreFeedElements still asks the server.
     */
    private var hasNextPage = true
    /**
     * Job of the coroutine that ran the latest loadPage; cancelJob cancels that whole coroutine.
     */
    private var job: Job? = null

    override suspend fun getFeedElements(): FeedResult {
        // Clearing first drops the cursor, so the request fetches page one and its elements
        // replace the old list rather than extend it.
        clearData()
        return loadPage()
    }

    override suspend fun getMoreFeedElements(): FeedResult =
        if (hasNextPage) loadPage() else FeedResult.EndOfFeed

    private suspend fun loadPage(): FeedResult {
        // The caller's Job, or null when the context has none.
        job = coroutineContext[Job]
        // Relative endpoint. The body is the JSON object {"query": <query text>}, serialized by
        // Gson.
        val request = HttpRequest.Builder(GRAPHQL_ENDPOINT)
            .method(HttpRequest.Method.POST)
            .bodyMediaType(JSON_MEDIA_TYPE)
            .body(gson.toJson(mapOf("query" to buildQuery())))
            .build()
        val body = when (val state = httpClient.execute(request)) {
            is RequestState.Error -> return if (state.e is IOException && state.code == -1) {
                FeedResult.Error.NoInternetConnectionError
            } else {
                FeedResult.Error.GeneralError(state.e)
            }
            is RequestState.Success -> state.value
        }
        // Malformed JSON or a missing data object throws inside the try and becomes GeneralError
        // instead of escaping.
        val page = try {
            val response = gson.fromJson(body, JsonObject::class.java)
            // Any errors member fails the whole page, even when data is present; the errors JSON
            // text becomes the exception message.
            if (response.has("errors")) {
                return FeedResult.Error.GeneralError(IllegalStateException(response.get("errors").toString()))
            }
            response.getAsJsonObject("data").getAsJsonObject(FEED_FIELD)
        } catch (e: Exception) {
            return FeedResult.Error.GeneralError(e)
        }
        // Cursor and flag are stored before the elements are checked, so even a page that yields
        // no elements moves the cursor on.
        val pageInfo = page.getAsJsonObject("pageInfo")
        endCursor = pageInfo?.get("endCursor")?.takeUnless { it.isJsonNull }?.asString
        // A missing pageInfo or hasNextPage reads as false, so the next getMoreFeedElements
        // returns EndOfFeed without a request.
        hasNextPage = pageInfo?.get("hasNextPage")?.asBoolean ?: false
        // Edges keep server order. A node whose __typename is missing, or is neither Video nor
        // Livestream, is skipped.
        val elements = page.getAsJsonArray("edges").mapNotNull { edge ->
            val node = edge.asJsonObject.getAsJsonObject("node")
            when (node.get(TYPE_NAME)?.asString) {
                VIDEO_TYPE -> gson.fromJson(node, VideoRemoteModel::class.java).toVideo()
                LIVESTREAM_TYPE -> gson.fromJson(node, LivestreamRemoteModel::class.java).toLivestream()
                else -> null
            }
        }
        // A page with no edges, or with only skipped nodes, reports EndOfFeed and leaves the list
        // as it was, even when hasNextPage is true.
        if (elements.isEmpty()) return FeedResult.EndOfFeed
        _feedElements.value = _feedElements.value + elements
        return FeedResult.Success
    }

    private fun buildQuery(): String = gqlQuery {
        // Arguments are the resource's, then first and, from page two on, after. For example, a
        // Channel c1 with cursor x gives channelId: "c1", first: 10, after: "x".
        val parameters = resourceParameters() + listOfNotNull(
            GqlParameterType.Int("first", pageSize),
            endCursor?.let { GqlParameterType.String("after", it) },
        )
        field(FEED_FIELD, parameters) {
            field("edges") {
                field("node") {
                    // Nodes are a union, so each type gets its own fragment carrying the logo and
                    // share settings.
                    union {
                        fragment(VIDEO_TYPE, VideoRemoteModel.gqlFragment(logoConfig, shareBaseUrl))
                        fragment(LIVESTREAM_TYPE, LivestreamRemoteModel.gqlFragment(logoConfig, shareBaseUrl))
                    }
                }
            }
            // Requested so that loadPage can store the cursor and the next-page flag.
            field("pageInfo") {
                field("endCursor")
                field("hasNextPage")
            }
        }
    }.makeQueryString()

    /**
     * Resource kinds not listed here send no resource argument, only the paging ones.
     */
    private fun resourceParameters(): List<GqlParameterType> = when (val resource = feedResource) {
        is FeedResource.Channel -> listOf(GqlParameterType.String("channelId", resource.channelId))
        is FeedResource.Playlist -> listOf(
            GqlParameterType.String("channelId", resource.channelId),
            GqlParameterType.String("playlistId", resource.playlistId),
        )
        is FeedResource.PlaylistGroup -> listOf(GqlParameterType.String("playlistGroupId", resource.playlistGroupId))
        is FeedResource.ChannelVideo -> listOf(
            GqlParameterType.String("channelId", resource.channelId),
            GqlParameterType.ListParam("videoIds", resource.videoIds),
        )
        is FeedResource.ChannelHashtag -> listOf(
            GqlParameterType.String("channelId", resource.channelId),
            GqlParameterType.String("hashtagFilterExpression", resource.hashtagFilterExpression),
        )
        is FeedResource.SingleContent -> listOf(GqlParameterType.String("contentId", resource.contentId))
        is FeedResource.ShareUrl -> listOf(GqlParameterType.String("url", resource.url))
        else -> emptyList()
    }

    /**
     * A missing caption or videoType becomes empty, and missing lists become empty. The first
     * poster gives posterId and the first video file gives playbackUrl. channelId is set only for
     * a Channel resource, and vastTag is always null.
     */
    private fun VideoRemoteModel.toVideo(): Video {
        val posters = videoPosters.orEmpty().map { VideoPoster(it.id, it.format, it.url) }
        return Video(
            id = id,
            variant = videoType.orEmpty(),
            feedResource = feedResource,
            shareUrl = share.shareLink,
            caption = caption.orEmpty(),
            isFrameless = false,
            posterId = posters.firstOrNull()?.id,
            posterUrl = thumbnailUrl,
            playbackUrl = videoFiles?.firstOrNull()?.fileUrl,
            width = width,
            height = height,
            logo = logo,
            products = products.orEmpty().map { it.toProduct() },
            channelId = (feedResource as? FeedResource.Channel)?.channelId,
            requiresAccessCode = requiresAccessCode,
            posterList = posters,
            callToAction = callToAction?.let { CallToAction(it.type, it.typeTranslation, it.trackUrl, it.url) },
            duration = duration,
            badge = badge,
            engagementUrl = engagementUrl,
            hashtags = hashtags.orEmpty(),
            interactions = interactions.orEmpty().mapNotNull { it.toInteraction() },
            videoSubtitles = subtitles.orEmpty().map { VideoSubtitle(it.key, it.locale, it.url) },
            vastTag = null,
            ctaButtonType = ctaButtonType,
            refVideoId = refVideoId,
            contentGenerationType = contentGenerationType,
        )
    }

    /** Posters come from the trailer; an aspect ratio other than a wider-than-high "w:h" counts as vertical. */
    private fun LivestreamRemoteModel.toLivestream(): Livestream {
        // The trailer is mapped as a Video and lends the livestream its variant and posters.
        val trailerVideo = trailer.toVideo()
        // isVerticalAspectRatio splits aspectRatio on ':'. "16:9" gives [16, 9], and 9 > 16 is
        // false, so it is horizontal; "9:16" is vertical; "1:1" is horizontal because neither side
        // is larger. Text that does not give exactly two numbers, such as "auto", is vertical. A
        // provider without a name defaults to IVS.
        return Livestream(
            id = id,
            variant = trailerVideo.variant,
            feedResource = feedResource,
            shareUrl = share.shareLink,
            caption = caption.orEmpty(),
            isFrameless = false,
            posterId = trailerVideo.posterId,
            posterUrl = trailerVideo.posterUrl,
            playbackUrl = playbackUrl,
            width = null,
            height = null,
            logo = logo,
            products = products.map { it.toProduct() },
            channelId = (feedResource as? FeedResource.Channel)?.channelId,
            requiresAccessCode = requiresAccessCode,
            posterList = trailerVideo.posterList,
            isVerticalAspectRatio = aspectRatio.split(':').mapNotNull { it.trim().toDoubleOrNull() }
                .let { it.size != 2 || it[1] > it[0] },
            replay = replay?.let { LivestreamReplay(it.replayUrl, it.skipsTo) },
            keyMoments = keyMoments.map { LivestreamKeyMoment(it.product.toProduct(), it.startOffset, it.endOffset, it.title) },
            status = status,
            providerInfo = LivestreamProviderInfo(providerInfo.name ?: LivestreamProvider.IVS, null),
            scheduledAtStr = scheduledAt,
            startedAtStr = startedAt,
            trailer = trailerVideo,
            duration = duration,
            videoSubtitles = subtitles.map { VideoSubtitle(it.key, it.locale, it.url) },
            replayEnabled = replayEnabled,
            announcement = announcement,
        )
    }

    /**
     * Polls keep their option texts; questions their e-mail and terms settings. Other interaction
     * types are dropped.
     */
    private fun InteractionRemoteModel.toInteraction(): Interaction? = when (this) {
        is InteractionRemoteModel.Poll -> Interaction.Poll(id, prompt, options.map { Interaction.Poll.PollOption(it.text) })
        is InteractionRemoteModel.Question ->
            Interaction.Question(id, prompt, collectEmail, termsAndConditions, termsAcceptanceRequired)
        // Returning null here makes toVideo's mapNotNull drop interactions of unknown type.
        InteractionRemoteModel.Unknown -> null
    }

    /**
     * The product's externalId becomes its id and the server id becomes internalId, and units do
     * the same. Units are ordered by position, the first image is the main one, and every custom
     * CTA field is null when customCTA is absent.
     */
    private fun ProductRemoteModel.toProduct(): Product {
        val productImages = images.map { it.toImage() }
        return Product(
            id = externalId,
            internalId = id,
            name = name,
            subtitle = subtitle,
            currency = currency,
            description = description,
            attributeNames = options,
            units = units.sortedBy { it.position }.map { unit ->
                ProductUnit(
                    id = unit.externalId,
                    internalId = unit.id,
                    name = unit.name,
                    price = unit.price.toMoney(),
                    originalPrice = unit.originalPrice?.toMoney(),
                    url = unit.url,
                    options = unit.options.map { ProductUnitOption(it.name, it.value, it.category) },
                    image = unit.image?.toImage(),
                )
            },
            images = productImages,
            mainProductImage = productImages.firstOrNull(),
            hidePrice = hidePrice,
            businessStore = BusinessStore(businessStore.id, businessStore.name),
            customCTATitleTranslation = customCTA?.titleTranslation,
            hidePrimaryCTA = customCTA?.hidePrimary,
            customCTATarget = customCTA?.target,
            customCTAUrl = customCTA?.url,
            customCTATitle = customCTA?.title,
            hidden = hidden,
        )
    }

    /**
     * An image's units keep only their ids.
     */
    private fun ProductImageRemoteModel.toImage() =
        ProductImage(id, url, position, units.map { ProductImageUnit(it.id) })

    private fun MoneyRemoteModel.toMoney() = Money(amount, currencyCode)

    override fun cancelJob() {
        // Cancels the coroutine captured by the latest loadPage, not just the request; does
        // nothing before any load.
        job?.cancel()
    }

    /**
     * Returns every field to its pre-load state, so the next load starts again from page one.
     */
    override fun clearData() {
        _feedElements.value = emptyList()
        _currentFeedElementIndex.value = 0
        hydratedProducts.clear()
        endCursor = null
        hasNextPage = true
    }

    /**
     * True while some element follows the current one. With 3 elements, index 1 gives true and
     * index 2 gives false; an empty list has lastIndex -1, so the answer is false.
     */
    override fun currentFeedElementHasNext(): Boolean =
        _currentFeedElementIndex.value < _feedElements.value.lastIndex

    override fun currentFeedElementHasPrevious(): Boolean = _currentFeedElementIndex.value > 0

    /**
     * Reads the current index only; returns null when the list is empty or the index is past its
     * end.
     */
    override fun getCurrentFeedElement(includingAds: Boolean): FeedElement? =
        getFeedElementAtIndex(_currentFeedElementIndex.value)

    override fun getFeedElementAtIndex(index: Int): FeedElement? = _feedElements.value.getOrNull(index)

    override fun getFeedElementById(streamableId: String): FeedElement? =
        _feedElements.value.firstOrNull { it.id == streamableId }

    /**
     * Matches by id, so a copied element still finds its place; returns -1 when absent.
     */
    override fun getFeedElementIndex(feedElement: FeedElement): Int =
        _feedElements.value.indexOfFirst { it.id == feedElement.id }

    override fun getHydratedProducts(elementId: String): List<Product>? = hydratedProducts[elementId]

    override fun setCurrentFeedElementIndex(feedElement: FeedElement) {
        val index = getFeedElementIndex(feedElement)
        // An element not in the list leaves the index unchanged.
        if (index >= 0) _currentFeedElementIndex.value = index
    }

    override fun updateFeedElementsProducts(updates: Map<String, List<Product>>) {
        // Stored before the list changes, so getHydratedProducts already answers when collectors
        // react.
        hydratedProducts.putAll(updates)
        // Elements without an entry in updates are kept as the same instance; matching ones get a
        // copy with the new products.
        _feedElements.value = _feedElements.value.map { element ->
            val products = updates[element.id] ?: return@map element
            when (element) {
                is Video -> element.copy(products = products)
                is Livestream -> element.copy(products = products)
            }
        }
        // Emits only this batch, not the accumulated map.
        _productHydrationResults.tryEmit(updates)
    }

    override fun updateStreamablePayload(streamableId: String, newPayload: MultihostLivestreamProviderPayload) {
        // Replaces only the payload inside providerInfo and keeps the provider name.
        updateLivestream(streamableId) { it.copy(providerInfo = it.providerInfo.copy(payload = newPayload)) }
    }

    override fun updateStreamableStatus(
        streamableId: String,
        newStatus: LivestreamStatus?,
        newReplay: LivestreamReplay?
    ) {
        // Null keeps the current value, so status and replay update independently, but neither can
        // be cleared this way. For example, a null newReplay with a new status changes only the
        // status.
        updateLivestream(streamableId) { it.copy(status = newStatus ?: it.status, replay = newReplay ?: it.replay) }
    }

    private fun updateLivestream(streamableId: String, update: (Livestream) -> Livestream) {
        // Only Livestreams with that id change. With no match, the new list equals the old one and
        // StateFlow emits nothing.
        _feedElements.value = _feedElements.value.map {
            if (it is Livestream && it.id == streamableId) update(it) else it
        }
    }

    private companion object {
        /**
         * Sent as first, the number of edges asked for per page.
         */
        const val DEFAULT_PAGE_SIZE = 10
        const val GRAPHQL_ENDPOINT = "/graphql"
        const val JSON_MEDIA_TYPE = "application/json"
        /**
         * Used both as the query field and to read the response under data, so one change covers
         * both.
         */
        const val FEED_FIELD = "feed"
        const val TYPE_NAME = "__typename"
        /**
         * Compared with each node's __typename and used as the fragment type names.
         */
        const val VIDEO_TYPE = "Video"
        const val LIVESTREAM_TYPE = "Livestream"
    }
}
