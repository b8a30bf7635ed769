package com.torbedex.bridge.components.storyblock

/**
 * A view that hosts one [StoryBlockFragment].
 */
interface StoryBlockContainer {
    var storyBlockFragment: StoryBlockFragment?
}
