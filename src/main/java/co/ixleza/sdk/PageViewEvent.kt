/*
 * Page-view event that is never persistent; its attributes always hold the URL and add page_type
 * only when a page type is given.
 */
package co.ixleza.sdk

/**
 * @suppress
 */
class PageViewEvent(
    private val url: String,
    private val pageType: String?) : AnalyticsEvent {
    
    override fun name() = "pageview"
    
    override fun isPersistent() = false
    
    override fun getAttributes(): HashMap<String, String> {
        return hashMapOf("pageview:url" to url).apply {
            pageType?.let { put("page_type", it) }
        }
    }
}
