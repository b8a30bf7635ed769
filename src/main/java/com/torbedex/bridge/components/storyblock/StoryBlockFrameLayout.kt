/*
 * Deprecated StoryBlockContainer that holds a fragment reference and a late-initialised props
 * model. Its constructor is protected, so other code cannot create it.
 */
package com.torbedex.bridge.components.storyblock

import android.widget.FrameLayout
import com.torbedex.bridge.models.FWVideoFeedPropsModel

@Deprecated(
    message = "이 클래스는 더 이상 사용되지 않습니다.",
)
public class StoryBlockFrameLayout protected constructor() : FrameLayout(null),
    StoryBlockContainer {
    override var storyBlockFragment: StoryBlockFragment? = null
    public lateinit var videoFeedPropsModel: FWVideoFeedPropsModel
}
