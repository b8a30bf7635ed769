package com.quavitro.conversation_ui.views.preview_link

import com.quavitro.conversation_ui.models.PreviewLink
import com.quavitro.conversation_ui.models.PreviewLinkError
import com.quavitro.conversation_ui.models.PreviewLinkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Fetches a page and builds its preview. Results, including failures, are cached in
 * PreviewLinkStore and delivered to the listener on the main thread.
 */
class PreviewLinkRepository(private val listener: PreviewLinkRepositoryListener) {

    private val jobs: MutableList<Job> = mutableListOf()

    /**
     * Retrieve preview link's description.
     * If no data found, return null
     *
     * @param previewLinkDocument The Document to process
     */
    private fun getDocumentDescription(previewLinkDocument: Document): String? {
        // Order of sources: og:description, then name=description, then twitter:description. The
        // first element with non-empty content wins.
        val descriptionValues: List<Element> = getElements(previewLinkDocument, META_OG_DESC)
        return when {
            descriptionValues.isNotEmpty() -> descriptionValues.first().attr(CONTENT_ATTRIBUTE_NAME)
            else -> {
                val descriptionHtmlValues: List<Element> = getElements(previewLinkDocument, META_DESC)
                when {
                    descriptionHtmlValues.isNotEmpty() -> descriptionHtmlValues.first().attr(CONTENT_ATTRIBUTE_NAME)
                    else -> {
                        val descriptionTwitterValues: List<Element> =
                            getElements(previewLinkDocument, META_TWITTER_DESC)
                        when {
                            descriptionTwitterValues.isNotEmpty() -> descriptionTwitterValues.first().attr(
                                CONTENT_ATTRIBUTE_NAME
                            )
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieve preview link's image, with "http://" replaced by "https://".
     * If no data found, return null
     *
     * @param previewLinkDocument The Document to process
     */
    private fun getDocumentImage(previewLinkDocument: Document): String? {
        val imageValues: List<Element> = getElements(previewLinkDocument, META_OG_IMAGE)
        // og:image takes precedence over twitter:image.
        val image = when {
            imageValues.isNotEmpty() -> imageValues.first().attr(CONTENT_ATTRIBUTE_NAME)
            else -> {
                val imageTwitterValues: List<Element> = getElements(previewLinkDocument, META_TWITTER_IMAGE)
                when {
                    imageTwitterValues.isNotEmpty() -> imageTwitterValues.first().attr(CONTENT_ATTRIBUTE_NAME)
                    else -> null
                }
            }
        }
        return if (image != null && image.contains("http://")) image.replace("http://", "https://") else image
    }

    /**
     * Retrieve preview link's title.
     * If no data found, return null
     *
     * @param previewLinkDocument The Document to process
     */
    private fun getDocumentTitle(previewLinkDocument: Document): String? {
        return when {
            // The document's own title wins over og:title, which wins over twitter:title.
            previewLinkDocument.title().isNotEmpty() -> previewLinkDocument.title()
            else -> {
                val previewLinkTitleValues: List<Element> =
                    getElements(previewLinkDocument, META_OG_TITLE)
                when {
                    previewLinkTitleValues.isNotEmpty() -> previewLinkTitleValues.first().attr(CONTENT_ATTRIBUTE_NAME)
                    else -> {
                        val previewLinkTitleTwitterValues: List<Element> =
                            getElements(previewLinkDocument, META_TWITTER_TITLE)
                        when {
                            previewLinkTitleTwitterValues.isNotEmpty() -> previewLinkTitleTwitterValues.first().attr(
                                CONTENT_ATTRIBUTE_NAME
                            )
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieve the Elements matching the given CSS query that have a non-empty content attribute
     *
     * @param previewLinkDocument The Document to process
     * @param cssQuery An element query compose by CSS (exemple: 'meta[property=og:image]')
     */
    private fun getElements(previewLinkDocument: Document, cssQuery: String): List<Element> {
        // Elements without a content attribute, or with an empty one, are dropped. The next
        // fallback therefore applies even when a tag exists but is blank.
        return previewLinkDocument.select(cssQuery).mapNotNull { element ->
            if (element.hasAttr(CONTENT_ATTRIBUTE_NAME) && element.attr(
                    CONTENT_ATTRIBUTE_NAME
                ).isNotEmpty()
            ) element else null
        }
    }

    /**
     * Retrieve a PreviewLink by url on the web and pass it to the listener.
     *
     * @param url The url of the preview link
     */
    fun getPreviewLink(url: String) {

        /* We look first in the cache to avoid fetching the page again */
        val cachedPreviewLink = PreviewLinkStore.getPreviewLink(url)
        // A cache hit is delivered synchronously on the caller's thread, and no job is started.
        if (cachedPreviewLink != null) {
            listener.onPreviewLinkRetrieved(cachedPreviewLink)
        } else {
            // The network request runs on IO. Each job is kept so that release can cancel it.
            jobs += GlobalScope.launch(Dispatchers.IO) {
                try {
                    /* We make the request using Jsoup */
                    val doc: Document = Jsoup.connect(url).get()

                    val title: String? = getDocumentTitle(previewLinkDocument = doc)
                    val description: String? = getDocumentDescription(previewLinkDocument = doc)
                    val image: String? = getDocumentImage(previewLinkDocument = doc)
                    val previewLink = PreviewLink(title, description, image, url)

                    // Caching and the listener callback both run on Main.
                    withContext(Dispatchers.Main) {
                        /* We cache the previewLink for later requests */
                        PreviewLinkStore.addPreviewLink(url, previewLink)
                        listener.onPreviewLinkRetrieved(previewLink)
                    }
                } catch (exception: Exception) {
                    // Any failure, whether from the network or from parsing, caches a
                    // PreviewLinkError for this url. Later requests for that url get the error
                    // from the cache without fetching again.
                    withContext(Dispatchers.Main) {
                        val previewLinkError = PreviewLinkError(url)
                        PreviewLinkStore.addPreviewLink(url, previewLinkError)
                        listener.onPreviewLinkRetrieved(previewLinkError)
                    }
                }
            }
        }
    }

    /**
     * This cancels every job launched by this repository that is not already cancelled.
     */
    fun release() {
        jobs.forEach { job ->
            if (!job.isCancelled) {
                job.cancel()
            }
        }
    }

    /**
     * Preview link repository listener
     *
     */
    interface PreviewLinkRepositoryListener {
        fun onPreviewLinkRetrieved(previewLinkResult: PreviewLinkResult?)
    }

    companion object {
        private const val META_OG_TITLE = "meta[property=og:title]"
        private const val META_TWITTER_TITLE = "meta[property=twitter:title]"

        private const val META_OG_IMAGE = "meta[property=og:image]"
        private const val META_TWITTER_IMAGE = "meta[property=twitter:image]"

        private const val META_OG_DESC = "meta[property=og:description]"
        private const val META_DESC = "meta[name=description]"
        private const val META_TWITTER_DESC = "meta[property=twitter:description]"

        private const val CONTENT_ATTRIBUTE_NAME = "content"
    }
}
