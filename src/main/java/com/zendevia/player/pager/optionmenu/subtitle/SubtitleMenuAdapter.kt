/*
 * Shows subtitle choices as RecyclerView rows, one per SubtitleSelectionItem. Callers hand over a
 * full list through setData, which replaces the adapter's own copy and rebinds every row. Each
 * ViewHolder labels its row with the localized language name, or with the Off string when the
 * language is empty. Taps on a row's title go back through OnSubtitleItemClickListener, and an
 * optional text color from actionButtonOption tints both the title and the selection tick.
 */
package com.zendevia.player.pager.optionmenu.subtitle

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.player.pager.R
import com.zendevia.player.pager.databinding.FwPlayerPagerDeckSubtitleSelectionItemBinding
import com.zendevia.player.pager.optionmenu.subtitle.SubtitleMenuViewModel.SubtitleSelectionItem
import java.util.Locale

internal class SubtitleMenuAdapter(
    private val locale: Locale,
    private val listener: OnSubtitleItemClickListener,
    private val actionButtonOption: ActionButtonOption?
) : RecyclerView.Adapter<SubtitleMenuAdapter.ViewHolder>() {

    interface OnSubtitleItemClickListener {
        fun onSubtitleOff()
        fun onLanguageSelected(language: String)
    }

    /**
     * Adapter-owned copy of the rows; only setData changes it.
     */
    private val items: MutableList<SubtitleSelectionItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FwPlayerPagerDeckSubtitleSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Copies the data instead of keeping the caller's list, then redraws all rows because no
     * per-item diff is made.
     */
    fun setData(data: List<SubtitleSelectionItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Names only the part before the first hyphen, in the given locale: "pt-BR" gives "Portuguese"
     * for an English locale. split always returns at least one element, so the "" fallback is
     * never used.
     */
    private fun languageToDisplayName(locale: Locale, language: String): String {
        val lang = language.split("-").getOrNull(0) ?: ""
        return Locale(Locale(lang).toString()).getDisplayLanguage(locale)
    }

    /**
     * Leaves the layout's default color when no text color is configured.
     */
    private fun applyTextColor(textView: TextView) {
        actionButtonOption?.actionButton?.textColor?.let { color ->
            textView.setTextColor(color.toInt())
        }
    }

    /**
     * Visibility is set both ways so a recycled row doesn't keep an old tick; the tint is applied
     * even while the tick is hidden.
     */
    private fun applyTickIcon(tickIcon: AppCompatImageView, isSelected: Boolean) {
        tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        actionButtonOption?.actionButton?.textColor?.let { color ->
            tickIcon.setColorFilter(color.toInt())
        }
    }

    inner class ViewHolder(
        private val binding: FwPlayerPagerDeckSubtitleSelectionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubtitleSelectionItem) {
            with(binding) {
                val res = root.context.resources
                // An empty language marks the Off row that the view model appends last.
                if (item.language.isEmpty()) {
                    tvSubtitleSelectionTitle.text = res.getString(R.string.fw_player_pager__btn_off)
                    tvSubtitleSelectionTitle.setOnClickListener { listener.onSubtitleOff() }
                } else {
                    tvSubtitleSelectionTitle.text =
                        languageToDisplayName(locale, item.language)
                    tvSubtitleSelectionTitle.setOnClickListener {
                        listener.onLanguageSelected(item.language)
                    }
                }
                tvSubtitleSelectionTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                applyTextColor(tvSubtitleSelectionTitle)
                applyTickIcon(subtitleSelectionTick, item.isSelected)
            }
        }
    }
}
