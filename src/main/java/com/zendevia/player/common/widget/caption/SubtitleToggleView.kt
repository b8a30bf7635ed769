/*
 * Shows a closed-caption icon whose image, content description and accessibility click label
 * follow the current caption state. init binds the DI scope to the view lifecycle and then applies
 * the starting state. Later changes come through onSubtitleChanged, which stores the flag, updates
 * the description and icon, and announces the new description. The accessibility delegate reads
 * the stored flag each time node info is built, so the spoken click action matches the current
 * state.
 */
package com.zendevia.player.common.widget.caption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R

/**
 * Subtitle toggle view
 *
 * This view displays a subtitle/CC icon reflecting whether
 * subtitles are shown or hidden.
 *
 */
class SubtitleToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ViewScopeComponent {

    /**
     * Only onSubtitleChanged writes this field, and the accessibility delegate reads it. A stale
     * value here would give the click action the wrong label.
     */
    private var isCaptionOn: Boolean = false

    override val view: View
        get() = this

    override val scope: DiScope = EmptyScope()

    init {
        // The delegate is installed once, at construction. It reads isCaptionOn each time node
        // info is built, so it does not need to be installed again when the state changes.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // Uses the ACTION_CLICK id with a custom label, so the label says what a click
                // will do: turn captions off while they are on, and turn them on while they are
                // off.
                val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    context.getString(
                        if (isCaptionOn) {
                            R.string.fw_player_common__talkback_action_turn_off
                        } else {
                            R.string.fw_player_common__talkback_action_turn_on
                        }
                    )
                )

                info.addAction(customClick)
            }
        })
    }

    private fun setupUi(isCaptionOrSubtitleOpen: Boolean) {
        scaleType = ImageView.ScaleType.FIT_CENTER

        onSubtitleChanged(isCaptionOrSubtitleOpen)
    }

    /**
     * The DI binding happens before the UI setup. The starting state goes through
     * onSubtitleChanged, so it also sets the icon, the description and the announcement.
     */
    fun init(isCaptionOrSubtitleOpen: Boolean) {
        bindDiToViewLifecycle()
        setupUi(isCaptionOrSubtitleOpen)
    }

    fun onSubtitleChanged(isCaptionOrSubtitleOpen: Boolean) {
        isCaptionOn = isCaptionOrSubtitleOpen

        // Update content description for accessibility
        contentDescription = context.getString(
            if (isCaptionOrSubtitleOpen) {
                R.string.fw_player_common__talkback_subtitle_toggle_on
            } else {
                R.string.fw_player_common__talkback_subtitle_toggle_off
            }
        )

        // Set appropriate icon based on caption state
        setImageResource(
            if (isCaptionOrSubtitleOpen) {
                R.drawable.fw_player_common__ic_cc_on
            } else {
                R.drawable.fw_player_common__ic_cc_off
            }
        )

        // Announces on every call, including the first one from init, even when the state has not
        // changed.
        announceForAccessibility(contentDescription)
    }
}
