/*
 * Custom FrameLayout that shows a pinned chat message which can be expanded or collapsed by
 * tapping. After init() is called once the view sits under a lifecycle owner, it collects two
 * flows from its view model. Full UI states set the visibility, the text with clickable URL spans,
 * the line limits and the arrow. One-off actions only turn the arrow. Taps go to the view model
 * only when the message is already expanded or its last line is cut off.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.UiAction
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewPinnedMessageBinding
import com.zendevia.player.pager.livestreamplayer.internal.utils.UrlParser
import kotlinx.coroutines.launch

internal class PinMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val viewModel: PinMessageViewModel by lazyViewModel()

    internal val binding: FwLivestreamPlayerViewPinnedMessageBinding =
        FwLivestreamPlayerViewPinnedMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Treats the message as expandable when its last laid-out line has ellipsized characters;
     * returns false before any layout exists or when there are no lines.
     */
    private fun checkIfMessageIsExpandable(): Boolean {
        val layout = binding.tvMessage.layout ?: return false
        val endLineIndex = layout.lineCount - 1
        if (endLineIndex >= 0) {
            val ellipsisCount = layout.getEllipsisCount(endLineIndex)
            return ellipsisCount > 0
        }
        return false
    }

    private fun collapsePinnedMessage() {
        rotateArrow(ArrowRotation.DOWN)
    }

    private fun expandPinnedMessage() {
        rotateArrow(ArrowRotation.UP)
    }

    /**
     * Only Collapse and Expand rotate the arrow here; ScrollToEnd and any other action are
     * ignored, and text or line limits change only through the UI state flow.
     */
    internal fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.Collapse -> collapsePinnedMessage()
            UiAction.Expand -> expandPinnedMessage()
            else -> Unit
        }
    }

    private fun isViewExpanded(): Boolean {
        return viewModel.pinnedMessageUiState.isExpanded
    }

    private fun renderUiState(binding: FwLivestreamPlayerViewPinnedMessageBinding, uiState: UiState) {
        binding.container.isVisible = uiState.isVisible && uiState.isMessageVisible
        updatePinnedMessageText(uiState.message)
        renderUiState(binding.tvMessage, uiState.textViewState)

        // Posting delays the ellipsis check until the text view has been laid out again with the
        // new text and maxLines; checked right away, the layout could still reflect the previous
        // state.
        binding.ivUpArrow.post {
            val isMessageExpandable = checkIfMessageIsExpandable()
            // A collapsed message that fits gets a fully transparent arrow, so no arrow shows,
            // while an expanded one keeps it visible so it can be collapsed again.
            binding.ivUpArrow.alpha = if (uiState.isExpanded || isMessageExpandable) MAX_ALPHA else MIN_ALPHA
            rotateArrow(uiState.arrowRotation)
        }
    }

    private fun rotateArrow(arrowRotation: ArrowRotation) {
        binding.ivUpArrow.rotation = arrowRotation.angle
    }

    /**
     * A tap toggles only when there is something to change: an expanded message can always
     * collapse, and a collapsed one only if text is cut off.
     */
    private fun toggleExpansion() {
        val isMessageExpandable = checkIfMessageIsExpandable()
        val isViewExpanded = isViewExpanded()
        if (isViewExpanded || isMessageExpandable) {
            viewModel.toggleViewExpansion()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updatePinnedMessageText(message: String?) {
        // A null message clears the text but leaves any earlier touch listener on the text view.
        if (message == null) {
            binding.tvMessage.text = null
            return
        }

        val spannableStringBuilder = SpannableStringBuilder(message)

        // The span indices are positions in the raw message, which is why the builder is created
        // from that same string.
        val urls = UrlParser(message).getAllUrlsTextPositions()
        urls.forEach {
            spannableStringBuilder.setSpan(URLSpan(it.url), it.startIndex, it.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A new listener wrapping the current builder replaces the one set for the previous
        // message on every update.
        binding.tvMessage.setOnTouchListener(UrlSpanTouchListener(spannableStringBuilder))
        binding.tvMessage.text = spannableStringBuilder
    }

    /**
     * Throws if no lifecycle owner is found, so it must run after the view is attached. DI is
     * bound before either collector first touches the lazy view model.
     */
    fun init() {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: error("Cannot find LifecycleOwner")

        bindDiToViewLifecycle()
        setOnClickListener { toggleExpansion() }
        // States and actions are collected in separate coroutines, so neither stream waits on the
        // other, and both stop when the lifecycle scope ends.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect {
                renderUiState(binding, it)
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiActionsFlow.collect {
                handleUiAction(it)
            }
        }
        binding.container.isVisible = false // hidden until the first UI state arrives
    }

    /**
     * Applies only the line limit and the ellipsize mode that the view model chose for the current
     * state.
     */
    private fun renderUiState(textView: TextView, textViewState: TextViewState) {
        textView.maxLines = textViewState.maxLines
        textView.ellipsize = textViewState.ellipsize
    }

    companion object {
        private const val MIN_ALPHA = 0f
        private const val MAX_ALPHA = 1f
    }
}
