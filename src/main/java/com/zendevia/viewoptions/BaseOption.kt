package com.zendevia.viewoptions

import com.zendevia.common.feed.FeedResource

/**
 * Base option class with builder.
 *
 * @property feedResource The resource of this feed.
 * @property progressBarColor Sets the progress bar color.
 */
class BaseOption private constructor() {

    var feedResource: FeedResource? = null
    var progressBarColor: Int? = null

    /**
     * build copies the builder values onto a new instance, so later builder calls do not change
     * options already built. The built object's properties are still var and can be reassigned.
     */
    class Builder {
        private var feedResource: FeedResource? = null
        private var progressBarColor: Int? = null

        fun feedResource(feedResource: FeedResource?) = apply { this.feedResource = feedResource }
        fun progressBarColor(progressBarColor: Int?) = apply { this.progressBarColor = progressBarColor }

        fun build(): BaseOption {
            return BaseOption().also {
                it.feedResource = feedResource
                it.progressBarColor = progressBarColor
            }
        }
    }
}
