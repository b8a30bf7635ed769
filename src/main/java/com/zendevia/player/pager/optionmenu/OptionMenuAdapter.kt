/*
 * Feeds a RecyclerView of option-menu rows, either share-style menu entries or subtitle and
 * live-caption choices. setData replaces the row list and one screen type shared by all rows, then
 * rebinds everything. The screen type picks a layout resource ID that serves as the view type, and
 * onCreateViewHolder maps it back to the matching holder class. Each holder switches on the item's
 * type to set the label, alignment and click handler, forwarding clicks to the listener. Holders
 * apply the optional action-button text colour through shared helpers.
 */
package com.zendevia.player.pager.optionmenu

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.R
import com.zendevia.player.pager.databinding.FwPlayerPagerMenuSelectionItemBinding
import com.zendevia.player.pager.databinding.FwPlayerPagerSubtitleSelectionItemBinding
import com.zendevia.player.pager.optionmenu.internal.MoreOptionsType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSelectionItem
import com.zendevia.utility.setOnSingleClick
import java.util.Locale

internal class OptionMenuAdapter(
    private val locale: Locale,
    private val onMoreOptionItemClickListener: OnMoreOptionItemClickListener,
    private val actionButtonOption: ActionButtonOption?,
) : RecyclerView.Adapter<OptionMenuAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; setData copies the given elements into it, so later changes to
     * the caller's list are not seen.
     */
    private val items = mutableListOf<OptionMenuSelectionItem>()
    /**
     * A single screen type applies to every row at once, and stays MENUS until setData is first
     * called.
     */
    private var _optionMenuScreenType: OptionMenuScreenType = OptionMenuScreenType.MENUS
    private val optionMenuScreenType: OptionMenuScreenType
        get() = _optionMenuScreenType

    // Resolved lazily from the global DI scope
    private val subtitleHelper: SubtitleHelper by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl<SubtitleHelper>(
            {
                // Resolved with an empty qualifier and only read while binding or clicking a
                // LIVE_CAPTION_OPTION row; a missing binding throws IllegalStateException.
                GlobalDiScope.provide(createKey("", SubtitleHelper::class.java), paramsHolder)
                    ?: error(SubtitleHelper::class.java.toString() + "No value found for type ")
            },
            null
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type depends only on the screen type, not on position, so all rows of one data set
     * use the same layout.
     */
    override fun getItemViewType(position: Int): Int = when (optionMenuScreenType) {
        OptionMenuScreenType.MENUS -> R.layout.fw_player_pager__menu_selection_item
        OptionMenuScreenType.SUBTITLE_DETAILS -> R.layout.fw_player_pager__subtitle_selection_item
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout IDs returned by getItemViewType are matched here to choose which binding to
        // inflate and which holder to wrap it in.
        return when (viewType) {
            R.layout.fw_player_pager__menu_selection_item -> {
                MenuSelectionViewHolder(
                    FwPlayerPagerMenuSelectionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.fw_player_pager__subtitle_selection_item -> {
                SubtitleSelectionViewHolder(
                    FwPlayerPagerSubtitleSelectionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached only for a view type other than the two layout IDs above.
                error("Invalid view type")
            }
        }
    }

    private fun setButtonStyle(
        tvTitle: TextView,
        tvResult: AppCompatTextView? = null,
        ivArrowRight: AppCompatImageView? = null,
    ) {
        // The colour is applied only when the option, its button and its text colour are all
        // non-null; otherwise the views keep the layout's colours.
        actionButtonOption?.actionButton?.textColor?.toInt()?.let { textColor ->
            tvTitle.setTextColor(textColor)
            tvResult?.setTextColor(textColor)
            ivArrowRight?.setColorFilter(textColor)
        }
    }

    private fun setButtonBackground(
        tickIcon: AppCompatImageView,
        isEnable: Boolean,
    ) {
        // Tick visibility follows isEnable even when no custom colour is set.
        tickIcon.isVisible = isEnable
        actionButtonOption?.actionButton?.textColor?.toInt()?.let { textColor ->
            tickIcon.setColorFilter(textColor)
        }
    }

    fun setData(
        data: List<OptionMenuSelectionItem>,
        optionMenuScreenType: OptionMenuScreenType,
    ) {
        // Clearing before adding means the new list replaces the old one rather than extending it.
        items.clear()
        items.addAll(data)
        _optionMenuScreenType = optionMenuScreenType
        // A full refresh is needed because a new screen type changes the view type of every row,
        // not just some of them.
        notifyDataSetChanged()
    }

    private fun languageToDisplayName(
        outputLocale: Locale,
        language: String?,
    ): String {
        // Only the part before the first hyphen is kept, e.g. "en-US" becomes "en"; a null
        // language becomes an empty code.
        val languageCode = language.orEmpty().split("-").getOrElse(0) { "" }

        val languageLocale = Locale(languageCode).toString()
        // The name is localised into outputLocale, so "en" shows as "English" for an English
        // outputLocale; because the region is dropped, "zh-TW" and "zh-CN" get the same label. An
        // empty code yields an empty name.
        return Locale(languageLocale).getDisplayLanguage(outputLocale)
    }

    abstract class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: OptionMenuSelectionItem, position: Int, size: Int)
    }

    interface OnMoreOptionItemClickListener {
        fun onSubtitleChangeLanguage(language: String)

        fun onShareItemClick()

        fun onSubtitleOff()

        fun onLiveCaptionOptionChanged(isVisible: Boolean)
    }

    inner class SubtitleSelectionViewHolder(
        private val binding: FwPlayerPagerSubtitleSelectionItemBinding,
    ) : ViewHolder(binding.root) {
        /**
         * Items of any type other than OFF, LANGUAGE or LIVE_CAPTION_OPTION leave the row's views
         * as they were.
         */
        override fun bind(item: OptionMenuSelectionItem, position: Int, size: Int) {
            with(binding) {
                with(root.context.resources) {
                    when (item.type) {
                        MoreOptionsType.OFF -> {
                            tvSubtitleSelectionTitle.text =
                                getString(R.string.fw_player_pager__btn_off)
                            tvSubtitleSelectionTitle.setOnClickListener {
                                onMoreOptionItemClickListener.onSubtitleOff()
                            }
                            // OFF and LANGUAGE rows are start-aligned, while the live-caption row
                            // below is centred.
                            tvSubtitleSelectionTitle.gravity = Gravity.START or Gravity.CENTER
                            setButtonStyle(tvSubtitleSelectionTitle)
                            // The tick marks the currently selected choice from item.isSelected.
                            setButtonBackground(subtitleSelectionTick, item.isSelected)
                        }

                        MoreOptionsType.LANGUAGE -> {
                            tvSubtitleSelectionTitle.text =
                                languageToDisplayName(locale, item.language)
                            tvSubtitleSelectionTitle.setOnClickListener {
                                onMoreOptionItemClickListener.onSubtitleChangeLanguage(
                                    language = item.language
                                )
                            }
                            tvSubtitleSelectionTitle.gravity = Gravity.START or Gravity.CENTER
                            setButtonStyle(tvSubtitleSelectionTitle)
                            setButtonBackground(subtitleSelectionTick, item.isSelected)
                        }

                        MoreOptionsType.LIVE_CAPTION_OPTION -> {
                            // The label names the action the tap performs: the "off" string when
                            // captions are on and the "on" string when they are off.
                            val isLiveCaptionOn = subtitleHelper.isSubtitleOn()
                            tvSubtitleSelectionTitle.text = getString(
                                if (isLiveCaptionOn) {
                                    R.string.fw_player_pager__btn_off
                                } else {
                                    R.string.fw_player_pager__btn_on
                                }
                            )
                            tvSubtitleSelectionTitle.setOnClickListener {
                                onMoreOptionItemClickListener.onLiveCaptionOptionChanged(
                                    isVisible = !subtitleHelper.isSubtitleOn()
                                )
                            }

                            tvSubtitleSelectionTitle.gravity = Gravity.CENTER
                            setButtonStyle(tvSubtitleSelectionTitle)
                            // The tick is always hidden on this row, whatever item.isSelected
                            // holds.
                            setButtonBackground(subtitleSelectionTick, false)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    inner class MenuSelectionViewHolder(
        private val binding: FwPlayerPagerMenuSelectionItemBinding,
    ) : ViewHolder(binding.root) {
        override fun bind(item: OptionMenuSelectionItem, position: Int, size: Int) {
            with(binding) {
                with(root.context.resources) {
                    when (item.type) {
                        MoreOptionsType.SHARE -> {
                            tvOptionMenuSelectionTitle.text =
                                getString(R.string.fw_player_pager__btn_share)
                            ivArrowRight.isVisible = false
                            tvOptionMenuSelectionResult.isVisible = false
                            setButtonStyle(tvOptionMenuSelectionTitle)
                            // itemCount is the adapter's total row count, not this row's index: a
                            // single share row is centred, e.g. itemCount 1 gives
                            // TEXT_ALIGNMENT_CENTER, while 2 or more rows give start alignment.
                            tvOptionMenuSelectionTitle.textAlignment =
                                if (itemCount > 1) {
                                    View.TEXT_ALIGNMENT_TEXT_START
                                } else {
                                    View.TEXT_ALIGNMENT_CENTER
                                }
                            // Here the click is set on the whole row through setOnSingleClick,
                            // whereas subtitle rows put a plain listener on the title only.
                            root.setOnSingleClick {
                                onMoreOptionItemClickListener.onShareItemClick()
                            }
                        }

                        else -> {
                            // nop
                        }
                    }
                }
            }
        }
    }
}
