/*
 * Builds an ad badge label from an AdBadgeOption that it looks up through the view's DI scope. The
 * caller runs init with a parent scope id. That binds the scope, resolves the option, and applies
 * visibility, label text, content description, colors and typeface to the inflated badge text
 * view. Each null option field falls back to a default, and destroy unbinds the scope afterwards.
 */
package com.zendevia.player.common.widget.adbadge

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdBadgeTextType
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewAdBadgeBinding

class AdBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ScopeComponent {

    override val scope: DiScope = EmptyScope()

    /**
     * Inflated with attachToParent set to true, so the badge layout becomes a child of this
     * FrameLayout during construction.
     */
    private val binding = FwPlayerCommonViewAdBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun destroy() {
        unbindDi()
    }

    /**
     * bindDi must come first, because the option lookup below goes through scope.
     */
    fun init(parentScopeId: String) {
        bindDi(parentScopeId)
        val parametersHolder = ParametersHolder()
        val optionKey = createKey("", AdBadgeOption::class.java)
        val optionData = scope.provideOrNull(optionKey, parametersHolder)
        if (optionData != null) {
            val adBadgeOption = optionData as AdBadgeOption
            val isHidden: Boolean = adBadgeOption.adBadgeIsHidden ?: false
            // A null label type uses the default label. The when covers only SPONSORED and AD, so
            // a new text type needs its own branch here.
            val label: Int = when (adBadgeOption.adBadgeLabel ?: AdBadgeOption.DEFAULT_AD_BADGE_LABEL) {
                AdBadgeTextType.SPONSORED -> R.string.fw_player_common__sponsored
                AdBadgeTextType.AD -> R.string.fw_player_common__ad
            }
            val textColor: Int = adBadgeOption.adBadgeTextColor ?: -1
            val backColor: Int = adBadgeOption.adBadgeBackColor ?: -162432786
            val typeface: Typeface = adBadgeOption.adBadgeTypeface ?: AdBadgeOption.DEFAULT_AD_BADGE_FONT
            // Hidden uses GONE, so the badge takes no layout space. Otherwise the badge is set
            // VISIBLE again, even if it was hidden earlier.
            visibility = if (isHidden) View.GONE else View.VISIBLE
            with(binding.adBadge) {
                setText(label)
                // The content description reuses the same resolved label, so screen readers speak
                // the text that is shown.
                contentDescription = context.getString(label)
                setTextColor(textColor)
                background = ColorDrawable(backColor)
                setTypeface(typeface)
            }
        } else {
            // A missing option counts as a setup error, so init throws instead of leaving the
            // badge unstyled.
            throw IllegalStateException("No value found for type ${AdBadgeOption::class.java}")
        }
    }
}
