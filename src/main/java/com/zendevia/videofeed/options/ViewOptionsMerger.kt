package com.zendevia.videofeed.options

import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.viewoptions.ViewOptions
import java.lang.reflect.Modifier

/**
 * Merges the options given to a view's init into the ones its XML attributes gave, the way
 * [AdOption.prioritizedMerge] and [AdBadgeOption.prioritizedMerge] merge theirs: each setting of
 * [priority] wins unless it is null (unset), then the one of [other] applies.
 */
internal object ViewOptionsMerger {

    fun prioritizedMerge(priority: ViewOptions, other: ViewOptions): ViewOptions =
        ViewOptions.Builder()
            .layoutOption(merge(priority.layoutOption, other.layoutOption))
            .titleOption(merge(priority.titleOption, other.titleOption))
            .playerOption(merge(priority.playerOption, other.playerOption))
            .ctaOption(merge(priority.ctaOption, other.ctaOption))
            .chatOption(merge(priority.chatOption, other.chatOption))
            .adOption(AdOption.prioritizedMerge(priority.adOption, other.adOption))
            .adBadgeOption(AdBadgeOption.prioritizedMerge(priority.adBadgeOption, other.adBadgeOption))
            .baseOption(merge(priority.baseOption, other.baseOption))
            .storyBlockOption(merge(priority.storyBlockOption, other.storyBlockOption))
            .playerDeckOption(merge(priority.playerDeckOption, other.playerDeckOption))
            .build()

    /**
     * A new option of the same class (from its empty builder) holding, field by field, the
     * priority's value or, where that is null, the other's.
     */
    private fun <T : Any> merge(priority: T, other: T): T {
        val cls = priority.javaClass
        val builder = Class.forName(cls.name + "\$Builder").getDeclaredConstructor().newInstance()
        @Suppress("UNCHECKED_CAST")
        val merged = builder.javaClass.getMethod("build").invoke(builder) as T
        cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { field ->
            field.isAccessible = true
            field.set(merged, field.get(priority) ?: field.get(other))
        }
        return merged
    }
}
