/*
 * Registers the video bindings: VideoImpl is built from the container's VideoHydration, and the
 * Video and VideoCtaClickNotifier keys are both resolved through the VideoImpl key.
 */
package com.zendevia.player.common.video.di

import com.zendevia.common.hydration.VideoHydration
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.video.Video
import com.zendevia.cta.video.VideoCtaClickNotifier
import com.zendevia.player.common.video.internal.VideoImpl

val videoModule: DiModule.() -> Unit = {
    singleProvide(VideoImpl::class.java, "") {
        // Building VideoImpl needs a VideoHydration binding that the same container can resolve.
        VideoImpl(
            videoHydration = provide(createKey("", VideoHydration::class.java), ParametersHolder())
        )
    }
    // Video and VideoCtaClickNotifier both resolve to the single VideoImpl instance
    singleProvide(Video::class.java, "") { provide(createKey("", VideoImpl::class.java), ParametersHolder()) }
    singleProvide(VideoCtaClickNotifier::class.java, "") { provide(createKey("", VideoImpl::class.java), ParametersHolder()) }
}
