// Stand-in for the video-call SDK's thumbnail controller (package video, not in the tree and not
// served), a renderer: it draws no video; it keeps the settings it shows and hands a tap on the
// thumbnail to the callback.
package video

import android.content.Context
import android.view.View
import com.quavitro.conversation.sdk.feature.video.VideoSettings

class ThumbnailVideoController(private val context: Context, private val onThumbnailClicked: (View) -> Unit) {
    var shownSettings: VideoSettings? = null
        private set

    fun show(settings: VideoSettings) {
        shownSettings = settings
    }

    fun click() {
        if (shownSettings != null) onThumbnailClicked(View(context))
    }

    fun close() {
        shownSettings = null
    }
}
