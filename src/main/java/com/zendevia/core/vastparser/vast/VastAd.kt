/*
 * Flattens a parsed VAST ad into lists of tracking and click URLs. It walks each inline, then its
 * creatives, then their linears. The ad holds an id, a sequence number and its inlines. Each
 * derived property is a getter with no backing field, so every read walks the tree again. Results
 * come back in inline, creative, then linear order, with nothing filtered or removed, so
 * duplicates stay.
 */
package com.zendevia.core.vastparser.vast

/**
 * All three parameters have defaults. With the default empty inlines, every derived list below is
 * empty.
 */
data class VastAd(
    val id: String = "",
    val sequence: Int = 0,
    val inlines: List<VastInLine> = emptyList()
) {
    /**
     * Yields exactly one URL per linear across all inlines. Because every per-linear list is built
     * the same way, lists such as acceptInvitationUrls and pauseUrls line up index by index.
     */
    val acceptInvitationUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::acceptInvitationUrl)

    /**
     * Reaches each linear's videoClick first, so the three click lists also hold one entry per
     * linear, in the same order as the other per-linear lists.
     */
    val clickThroughUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::videoClick)
            .map(VastVideoClick::clickThroughUrl)

    val clickTrackingUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::videoClick)
            .map(VastVideoClick::clickTrackingUrl)

    val closeLinearUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::closeLinearUrl)

    val completeUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::completeTrackingUrl)

    val creativeViewUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::creativeViewUrl)

    val customClickUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::videoClick)
            .map(VastVideoClick::customClickUrl)

    val exitFullscreenUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::exitFullscreenUrl)

    val firstQuartileTrackingUrls: List<String>
        get() = inlines
            .flatMap(VastInLine::creatives)
            .flatMap(VastCreative::linears)
            .map(VastLinear::firstQuartileTrackingUrl)

    val fullscreenUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::fullscreenUrl)

    /**
     * Counts inlines, not linears. For example, 2 inlines holding 1 and 2 linears give 2
     * impression URLs but 3 entries in each per-linear list.
     */
    val impressionUrls: List<String>
        get() = inlines.map(VastInLine::impressionUrl)

    val midpointTrackingUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::midpointTrackingUrl)

    val muteUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::muteUrl)

    val pauseUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::pauseUrl)

    /**
     * Uses flatMap instead of map, so each linear adds all of its progress events. This list's
     * length therefore does not match the linear count, and it does not line up with the URL
     * lists.
     */
    val progressEvents: List<VastProgressEvent>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears).flatMap(
            VastLinear::progressEvents
        )

    val resumeUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::resumeUrl)

    val rewindUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::rewindUrl)

    val startTrackingUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::startTrackingUrl)

    val thirdQuartileTrackingUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::thirdQuartileTrackingUrl)

    val unmuteUrls: List<String>
        get() = inlines.flatMap(VastInLine::creatives).flatMap(VastCreative::linears)
            .map(VastLinear::unmuteUrl)
}
