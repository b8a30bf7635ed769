/*
 * Shows a conversation as a RecyclerView list, one row per Message in the list given to the
 * constructor. getItemViewType turns each message's MessageKind into a MessageItemType ordinal.
 * onCreateViewHolder maps that ordinal to a layout and view holder, and onBindViewHolder casts the
 * holder back and binds the message, along with its neighbours for most kinds. setMessages is the
 * one way to replace the content: it diffs the old list against the new one and lets DiffUtil send
 * the change notifications. The same ordinal must lead to matching holder types in both
 * onCreateViewHolder and onBindViewHolder.
 */
package com.quavitro.conversation_ui.adapters

import com.quavitro.conversation_ui.extensions.containsUrl
import com.quavitro.conversation_ui.viewholders.BundleMessageViewHolder
import com.quavitro.conversation_ui.viewholders.FileMessageViewHolder
import com.quavitro.conversation_ui.viewholders.GenericCardMessageViewHolder
import com.quavitro.conversation_ui.viewholders.ImageMessageViewHolder
import com.quavitro.conversation_ui.viewholders.LinkSentMessageViewHolder
import com.quavitro.conversation_ui.viewholders.LoadPastConversationViewHolder
import com.quavitro.conversation_ui.viewholders.MessageViewHolder
import com.quavitro.conversation_ui.viewholders.PreviewLinkMessageViewHolder
import com.quavitro.conversation_ui.viewholders.ProductOfferMessageViewHolder
import com.quavitro.conversation_ui.viewholders.QuickReplyMessageViewHolder
import com.quavitro.conversation_ui.viewholders.SnoozeMessageViewHolder
import com.quavitro.conversation_ui.viewholders.SystemMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TextMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TransferMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TranslatedMessageViewHolder
import com.quavitro.conversation_ui.viewholders.TypingIndicatorMessageViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.LoadPastConversationMessage
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.viewholders.MessageListeners

/**
 * The messages list is the caller's own MutableList object, not a copy, so setMessages clears and
 * refills a list the caller may still hold. parentWidth is passed only to the bundle holder, and
 * the listener and messagesConfiguration are passed to every holder that takes them.
 */
open class MessageRecyclerViewAdapter(
    private var messages: MutableList<Message>,
    private val parentWidth: Int,
    private val listener: MessageListeners,
    private val messagesConfiguration: MessagesConfiguration? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant's ordinal is used as the RecyclerView view type. Both getItemViewType and
     * onCreateViewHolder read the ordinal at runtime, so reordering constants keeps them in step.
     * A new constant with no branch in onCreateViewHolder gets the text layout.
     */
    enum class MessageItemType {
        TEXT,
        PREVIEW_LINK,
        LINK_SENT,
        IMAGE,
        FILE,
        QUICK_REPLY,
        TRANSLATED,
        GENERIC_CARD,
        GENERIC_CARD_BUNDLE,
        PRODUCT_OFFER,
        PRODUCT_OFFER_BUNDLE,
        SNOOZE,
        TRANSFER,
        TYPING_INDICATOR,
        SYSTEM,
        LOAD_PAST_CONVERSATION
    }

    /**
     * Returns null outside the range 0 until size instead of throwing. This lets onBindViewHolder
     * ask for position - 1 and position + 1 at the list ends: with 3 messages, position 0 has a
     * null previous and position 2 has a null next.
     */
    protected fun getItem(position: Int): Message? {
        return if (messages.size > position && position >= 0) {
            messages[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * This indexes messages directly, so an out-of-range position throws here rather than
     * returning null as getItem does. Any MessageKind not listed below, and Text without a URL,
     * ends up as TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when {
            message.messageKind is MessageKind.LinkSent -> MessageItemType.LINK_SENT.ordinal
            message.messageKind is MessageKind.ImageMessage -> MessageItemType.IMAGE.ordinal
            message.messageKind is MessageKind.FileMessage -> MessageItemType.FILE.ordinal
            message.messageKind is MessageKind.QuickReplyMessage -> MessageItemType.QUICK_REPLY.ordinal
            message.messageKind is MessageKind.TranslatedMessage -> MessageItemType.TRANSLATED.ordinal
            message.messageKind is MessageKind.Card -> MessageItemType.GENERIC_CARD.ordinal
            message.messageKind is MessageKind.CardBundle -> MessageItemType.GENERIC_CARD_BUNDLE.ordinal
            message.messageKind is MessageKind.ProductOffer -> MessageItemType.PRODUCT_OFFER.ordinal
            message.messageKind is MessageKind.ProductOfferBundle -> MessageItemType.PRODUCT_OFFER_BUNDLE.ordinal
            message.messageKind is MessageKind.SnoozeMessage -> MessageItemType.SNOOZE.ordinal
            message.messageKind is MessageKind.TransferMessage -> MessageItemType.TRANSFER.ordinal
            message.messageKind is MessageKind.TypingIndicatorMessage -> MessageItemType.TYPING_INDICATOR.ordinal
            message.messageKind is MessageKind.SystemMessage -> MessageItemType.SYSTEM.ordinal
            message.messageKind is MessageKind.LoadPastConversation -> MessageItemType.LOAD_PAST_CONVERSATION.ordinal
            // A Text message is sent to the preview-link layout only when containsUrl() is true
            // for its content. For example, text holding a URL becomes PREVIEW_LINK, while plain
            // text falls through to the else branch as TEXT.
            message.messageKind is MessageKind.Text && (message.messageKind as MessageKind.Text).content.containsUrl() -> MessageItemType.PREVIEW_LINK.ordinal
            else -> MessageItemType.TEXT.ordinal
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder for this position's
     * view type. A kind that reaches the else branch needs a holder that is a MessageViewHolder,
     * or the cast throws ClassCastException. The system row gets only its previous neighbour, the
     * typing indicator gets only itself, and the load-past row gets no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // A position that getItem reports as out of range binds nothing and leaves the holder as
        // it was.
        message?.let {
            when (it.messageKind) {
                is MessageKind.TypingIndicatorMessage -> (holder as TypingIndicatorMessageViewHolder).bind(
                    message
                )
                is MessageKind.SystemMessage -> (holder as SystemMessageViewHolder).bind(
                    getItem(
                        position - 1
                    ), message
                )
                is MessageKind.LoadPastConversation -> (holder as LoadPastConversationViewHolder).bind()
                else -> (holder as MessageViewHolder).bind(
                    getItem(position - 1),
                    message,
                    getItem(
                        position + 1
                    )
                )
            }
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the returned
     * view itself. The TEXT ordinal and any ordinal not matched below share the text layout and
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MessageItemType.IMAGE.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_image,
                        parent,
                        false
                    )
                ImageMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.FILE.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_file,
                        parent,
                        false
                    )
                FileMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.QUICK_REPLY.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_quick_reply,
                        parent,
                        false
                    )
                QuickReplyMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.TRANSLATED.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_translated,
                        parent,
                        false
                    )
                TranslatedMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.GENERIC_CARD.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_card,
                        parent,
                        false
                    )
                GenericCardMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.PRODUCT_OFFER.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_product_offer,
                        parent,
                        false
                    )
                ProductOfferMessageViewHolder(view, listener, messagesConfiguration)
            }
            // Card bundles and product-offer bundles share one layout and one holder. This is the
            // only holder that also receives parentWidth.
            MessageItemType.GENERIC_CARD_BUNDLE.ordinal, MessageItemType.PRODUCT_OFFER_BUNDLE.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_bundle,
                        parent,
                        false
                    )
                BundleMessageViewHolder(view, parentWidth, listener, messagesConfiguration)
            }
            MessageItemType.SNOOZE.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_snooze,
                        parent,
                        false
                    )
                SnoozeMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.TRANSFER.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_transfer,
                        parent,
                        false
                    )
                TransferMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.TYPING_INDICATOR.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_typing_indicator,
                        parent,
                        false
                    )
                // This holder is built without the listener, unlike the others, and onViewRecycled
                // later calls its recycle().
                TypingIndicatorMessageViewHolder(view, messagesConfiguration)
            }
            MessageItemType.SYSTEM.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_system,
                        parent,
                        false
                    )
                SystemMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.LOAD_PAST_CONVERSATION.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_load_past_conversation_view,
                        parent,
                        false
                    )
                LoadPastConversationViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.PREVIEW_LINK.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_preview_link,
                        parent,
                        false
                    )
                PreviewLinkMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.LINK_SENT.ordinal -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_link_sent,
                        parent,
                        false
                    )
                LinkSentMessageViewHolder(view, listener, messagesConfiguration)
            }
            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.quavitro_message_text,
                        parent,
                        false
                    )
                TextMessageViewHolder(view, listener, messagesConfiguration)
            }
        }
    }

    /**
     * When a holder leaves the screen for reuse, only typing-indicator holders get their recycle()
     * called. Every other holder type is left as it is.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TypingIndicatorMessageViewHolder) {
            holder.recycle()
        }
    }

    /**
     * When the flag is set, a LoadPastConversationMessage is put at index 0 on top of the given
     * messages. For example, newMessages [A, B] with the flag true becomes [LoadPast, A, B]. The
     * same input with the flag false stays [A, B], so a later call can add or remove that row.
     */
    fun setMessages(newMessages: List<Message>, displayLoadPastConversationView: Boolean = false) {
        val newMessagesList = newMessages.toMutableList()
        if (displayLoadPastConversationView) {
            newMessagesList.add(0, LoadPastConversationMessage())
        }
        // The diff has to be calculated while messages still holds the old contents, because the
        // callback is given the same list object that is cleared on the next lines. calculateDiff
        // runs on the calling thread.
        val diffCallback = MessageDiffCallback(messages, newMessagesList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        messages.clear()
        messages.addAll(newMessagesList)
        // Updates are dispatched only after the list holds the new contents, so getItemCount and
        // binding during the notify calls already see the new data.
        diffResult.dispatchUpdatesTo(this)
    }
}
