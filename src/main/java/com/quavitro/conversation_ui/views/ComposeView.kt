/*
 * Wraps an inflated compose layout and exposes it through plain setters. Text is read and written
 * straight on the edit field, buttons are shown, hidden or enabled, and clicks and edits are
 * forwarded to small listener interfaces. The view keeps no state of its own beyond the binding.
 */
package com.quavitro.conversation_ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.quavitro.conversation_ui.databinding.QuavitroComposeViewBinding

/**
 * The chatbox's compose bar: a text field with send, image, file and translate buttons.
 */
class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SendButtonClickListener {
        fun onSendButtonClicked(text: String)
    }

    interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    interface ImageButtonClickListener {
        fun onImageButtonClicked()
    }

    interface FileButtonClickListener {
        fun onFileButtonClicked()
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * as soon as the view is constructed.
     */
    private val binding = QuavitroComposeViewBinding.inflate(LayoutInflater.from(context), this, true)

    val text: String
        get() = binding.quavitroComposeEdit.text.toString()

    fun setText(text: String) = binding.quavitroComposeEdit.setText(text)

    fun clearText() = binding.quavitroComposeEdit.text.clear()

    fun setSendButtonEnabled(enabled: Boolean) {
        binding.quavitroSendButton.isEnabled = enabled
    }

    fun setImageButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button also gives up its room in the bar.
        binding.quavitroImageButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setFileButtonVisible(visible: Boolean) {
        binding.quavitroFileButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setTranslationActivated(activated: Boolean) {
        binding.quavitroTranslateButton.visibility = if (activated) VISIBLE else GONE
    }

    /**
     * A later call replaces the earlier click listener. The text is read at click time, and the
     * field is left as it is.
     */
    fun setSendButtonClickListener(listener: SendButtonClickListener) =
        binding.quavitroSendButton.setOnClickListener { listener.onSendButtonClicked(text) }

    fun setTextChangedListener(listener: TextChangedListener) {
        // Each call adds one more watcher instead of replacing the earlier one, so every listener
        // set so far is told after each edit.
        binding.quavitroComposeEdit.doAfterTextChanged { listener.onTextChanged(it.toString()) }
    }

    fun setImageButtonClickListener(listener: ImageButtonClickListener) =
        binding.quavitroImageButton.setOnClickListener { listener.onImageButtonClicked() }

    fun setFileButtonClickListener(listener: FileButtonClickListener) =
        binding.quavitroFileButton.setOnClickListener { listener.onFileButtonClicked() }

    fun setTypeFace(typeface: Typeface?) {
        binding.quavitroComposeEdit.typeface = typeface
    }

    fun setSendButtonColor(color: Int) = binding.quavitroSendButton.setColorFilter(color)
}
