package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewPinnedMessageV2Binding
import kotlinx.coroutines.launch

/**
 * A view that displays a pinned message.
 *
 * This view has two display modes:
 * 1. Regular Message Mode: Shows the pinned message, prefixed with the username when one is
 *    present, with links highlighted and the text limited to three lines.
 * 2. Coupon Mode: Shows the coupon code with a copy button and the discount description.
 *
 * The view is hidden when the UI state is not visible or the message is not visible.
 */
internal class PinMessageViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope : DiScope = EmptyScope()
    private val viewModel: PinMessageViewModel by lazyViewModel()

    companion object{
        private const val MAX_LINE_IN_COLLAPSE = 3
    }

    private val binding: FwLivestreamPlayerViewPinnedMessageV2Binding =
        FwLivestreamPlayerViewPinnedMessageV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


    /**
     * Holds the queued icon reset so that a later setCopyAction can cancel it.
     */
    private var runnable : Runnable? = null

    /**
     * Any exception from the clipboard service yields false, so the success icon is shown only
     * after a copy that did not throw.
     */
    private fun copyToClipboard(text: String): Boolean {
        return try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("coupon code", text)
            clipboard.setPrimaryClip(clip)

            true
        } catch (_: Exception) {
            false
        }
    }


    private fun dpToPx(dp: Int): Int {
        // Uses the system display density, not this view's context. For example, 12 dp at density
        // 2.75 gives 33 px; fractions are truncated.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }


    private fun setCopyAction(state: UiState) {
        // Cancel a pending reset and forget it only if it was successfully removed
        if (runnable != null && binding.copy.removeCallbacks(runnable)) {
            runnable = null
        }

        binding.copy.setImageResource(R.drawable.fw_livestream_player__ic_copy)
        binding.copy.setOnClickListener {
            // With no coupon code, a tap does nothing.
            state.couponCode?.let { code ->
                if (copyToClipboard(code)) {
                    setCopySuccess(state)
                }
            }
        }
    }


    private fun setCopySuccess(state : UiState) {
        binding.copy.setImageResource(R.drawable.fw_livestream_player__ic_status_success)

        // Taps are ignored while the success icon is shown, so a copy cannot be repeated until the
        // reset runs.
        binding.copy.setOnClickListener(null)

        val resetRunnable = Runnable {
            setCopyAction(state)
        }
        // Only a runnable that was actually queued is kept. After 1000 ms it restores the copy
        // icon and listener with the same captured state.
        if (binding.copy.postDelayed(resetRunnable, 1000)) {
            runnable = resetRunnable
        }
    }


    private fun setCouponMessage(state: UiState) {

        binding.copy.isVisible = true
        binding.useCode.isVisible = true
        binding.useCode.text = context.getString(R.string.fw_livestream_player__use_code, state.couponCode ?: "")
        binding.tvMessage.text = state.discountDescription
        setCopyAction(state)
    }


    private fun setMessage(username: String?, message : String?){
        // The username prefix is used only when there is also a message. With no message, the text
        // is empty even if a username is present.
        val fullMessage = if (!username.isNullOrEmpty() && !message.isNullOrEmpty()) {
            resources.getString(R.string.fw_livestream_player__pinned_message, username, message)
        } else if (!message.isNullOrEmpty()) {
            message
        }else{
            ""
        }

        val spannable = SpannableString(fullMessage)
        // For a null or empty message, lastIndexOf("") is 0, so the bold span has zero length.
        val messageStartIndex = fullMessage.lastIndexOf(message ?: "")

        if (messageStartIndex >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                messageStartIndex,
                messageStartIndex + (message?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Linkify scans the whole text, including the username. Each found URL is then coloured
        // white on top of any bold styling.
        Linkify.addLinks(spannable, Linkify.WEB_URLS)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.copy.isVisible = false
        binding.useCode.isVisible = false
        binding.tvMessage.text = spannable
        binding.tvMessage.maxLines = MAX_LINE_IN_COLLAPSE
        binding.tvMessage.ellipsize = TextUtils.TruncateAt.END
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.scrollTo(0,0)
    }

    private fun renderUiState(binding: FwLivestreamPlayerViewPinnedMessageV2Binding, state: UiState) {
        // Handle visibility
        binding.container.isVisible = state.isVisible && state.isMessageVisible

        // Adjust margins based on visibility
        val layoutParams = binding.container.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.bottomMargin = if (state.isMessageVisible) dpToPx(12) else 0
            layoutParams.topMargin = if (state.isMessageVisible) dpToPx(0) else 0
        }

        // Coupon mode shows the discount description and ignores username and message.
        if (state.isCouponMessage) {
            setCouponMessage(state)
        }else{
            setMessage(state.username, state.message)
        }

    }

    fun init() {
        // Must be called once the view has a lifecycle owner in its tree; otherwise error() throws
        // IllegalStateException.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            // DI is bound before the lazy viewModel is first read inside the collector.
            bindDiToViewLifecycle()

            lifecycleOwner.lifecycleScope.launch {
                viewModel.uiStatesFlow.collect {
                    renderUiState(binding, it)
                }
            }

            binding.container.isVisible = false
        } else {
            error("Cannot find LifecycleOwner")
        }
    }
}
