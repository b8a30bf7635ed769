/*
 * Aggregates click and tracking data across a list of ads. Each property is recomputed on every
 * read: it walks ads in order and appends each ad's matching list to a fresh mutable list. Results
 * keep ad order and duplicates, and an empty ads list yields an empty result. Nothing is cached,
 * so repeated reads repeat the walk.
 */
package com.zendevia.core.vastparser.vast

/**
 * Equality, hashing and copy cover only ads, because the aggregate properties below are getters
 * without backing fields.
 */
data class VastModel(
    val ads: List<VastAd> = emptyList()
) {
    /**
     * Example: ads whose lists are [a, b] and [b] give [a, b, b], since no deduplication happens.
     */
    val acceptInvitationUrls: List<String>
        get() {
            // A new list is built on each read, so no result is shared between reads or stored in
            // the model.
            val urls = mutableListOf<String>()
            // forEach visits ads in list order, so entries from earlier ads come first.
            ads.forEach { urls.addAll(it.acceptInvitationUrls) }
            return urls
        }

    val clickThroughUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.clickThroughUrls) }
            return urls
        }

    val clickTrackingUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.clickTrackingUrls) }
            return urls
        }

    val closeLinearUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.closeLinearUrls) }
            return urls
        }

    val completeUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.completeUrls) }
            return urls
        }

    val creativeViewUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.creativeViewUrls) }
            return urls
        }

    val customClickUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.customClickUrls) }
            return urls
        }

    val exitFullscreenUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.exitFullscreenUrls) }
            return urls
        }

    val firstQuartileTrackingUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.firstQuartileTrackingUrls) }
            return urls
        }

    val fullscreenUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.fullscreenUrls) }
            return urls
        }

    /**
     * This uses the same concatenation as the other getters, so an ad with no impressions adds
     * nothing and the walk continues.
     */
    val impressionUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.impressionUrls) }
            return urls
        }

    val midpointTrackingUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.midpointTrackingUrls) }
            return urls
        }

    val muteUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.muteUrls) }
            return urls
        }

    val pauseUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.pauseUrls) }
            return urls
        }

    /**
     * Unlike the string getters, this one collects progress event objects, so each offset stays
     * paired with its URL.
     */
    val progressEvents: List<VastProgressEvent>
        get() {
            val urls = mutableListOf<VastProgressEvent>()
            ads.forEach { urls.addAll(it.progressEvents) }
            return urls
        }

    val resumeUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.resumeUrls) }
            return urls
        }

    val rewindUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.rewindUrls) }
            return urls
        }

    /**
     * Start tracking URLs from every ad are merged, not just those from the first ad.
     */
    val startTrackingUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.startTrackingUrls) }
            return urls
        }

    val thirdQuartileTrackingUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.thirdQuartileTrackingUrls) }
            return urls
        }

    val unmuteUrls: List<String>
        get() {
            val urls = mutableListOf<String>()
            ads.forEach { urls.addAll(it.unmuteUrls) }
            return urls
        }
}
