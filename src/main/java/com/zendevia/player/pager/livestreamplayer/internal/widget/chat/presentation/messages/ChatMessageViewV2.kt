/*
 * A chat message list that can expand and collapse, driven by ChatMessagesViewModel. Call init()
 * once the view sits in a hierarchy with a lifecycle owner; it starts three collectors. Message
 * lists go to the adapter, with an optional scroll to the end. Actions are either scrolls or are
 * forwarded back to the view model as onCollapse/onExpand. UI states are rendered as visibility,
 * expanded or collapsed, and marking missed messages as read. Toggle taps and collapseView() never
 * resize the layout directly: they send a UiAction, and the layout only changes when render sees a
 * new state.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.chat.ChatStyle
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.utils.OnRecyclerViewGestureTouchListener
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatMessageV2Binding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemCouponMessageBinding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemReplyBinding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewChatMessageV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView.MessageItem
import com.zendevia.uikit.widget.doOnScrollStateChanged
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements ViewScopeComponent with an EmptyScope as its scope and itself as the view;
 * onScopeUnBinding removes the touch listener that init() adds.
 */
internal class ChatMessageViewV2 : LinearLayoutCompat, ViewScopeComponent {

    /**
     * Resolved lazily with the "CHAT_STYLE_QUALIFIER" key, so it is first read in init() after
     * bindDiToViewLifecycle(); it is null when the scope provides nothing for that key.
     */
    private val chatStyle: ChatStyle? by lazy {
        scope.provideOrNull(createKey("CHAT_STYLE_QUALIFIER", ChatStyle::class.java), ParametersHolder())
    }

    private val viewModel by lazyViewModel<ChatMessagesViewModel>()

    var onChatMessageStateChangeListener: ChatMessageUiStateChangeListener? = null
    var onChatMessagesClickListener: ChatMessagesClickListener? = null

    /**
     * Assigned last in the constructor; it is used only from collapse, expand and init, which run
     * after construction.
     */
    private val onRecyclerViewGestureTouchListener: RecyclerViewGestureTouchListener

    private val childBinding: FwLivestreamPlayerViewChatMessageV2Binding

    private val recyclerView: RecyclerView
        get() = childBinding.recyclerView

    private val scrollToLast: View
        get() = childBinding.scrollToLast

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // Messages are anchored to the bottom-start corner of this vertical layout.
        gravity = Gravity.START or Gravity.BOTTOM
        orientation = VERTICAL

        // The binding inflates its layout directly into this view (attachToParent = true).
        childBinding =
            FwLivestreamPlayerViewChatMessageV2Binding.inflate(LayoutInflater.from(context), this, true)

        initRecyclerView()
        initMissingMessagesView()

        // The interceptor replaces the default toggle: the layout is not resized here, only a
        // Collapse or Expand action is sent, chosen opposite to the current state.
        childBinding.expandLayout.apply {
            setToggleInterceptor { expandable ->
                val state = when (expandable.isExpanded) {
                    true -> UiAction.Collapse
                    false -> UiAction.Expand
                }
                viewModel.sendUiAction(state)
            }

            // Reports every expand or collapse of the layout to the outside listener, whichever
            // path triggered it.
            addExpandableLayoutChangeListener { isExpanded ->
                onChatMessageStateChangeListener?.onExpandedStateChanged(isExpanded)
            }
        }

        // The jump-to-latest button does nothing when the list is empty.
        childBinding.scrollToLast.setOnClickListener {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0) {
                scrollToEnd(count)
                // Posted so the icon check reads positions after the scroll has been laid out.
                recyclerView.post {
                    // Refresh the icon once the scroll has been applied
                    updateScrollToLastIconVisible()
                }
            }
        }

        // The touch listener needs this view to report taps and scroll-ups back through it.
        onRecyclerViewGestureTouchListener = RecyclerViewGestureTouchListener(context, this)
    }

    /**
     * Vertical scrolling is turned off while collapsed, so only the expanded list can be scrolled
     * by touch.
     */
    private suspend fun collapse() {
        onRecyclerViewGestureTouchListener.enableVerticalScroll(false)
        childBinding.expandLayout.collapse()
        // Suspends for DEFAULT_DELAY_MS before scrolling, so render waits on it before checking
        // missed messages.
        scrollToLastVisibleChatMessage()
    }

    private fun expand() {
        // Re-enables touch scrolling before expanding, mirroring collapse.
        onRecyclerViewGestureTouchListener.enableVerticalScroll(true)
        childBinding.expandLayout.expand()
    }

    /**
     * A property initializer runs before the constructor body, so the adapter exists when
     * initRecyclerView attaches it.
     */
    private val messageAdapter: Adapter = Adapter()

    private fun initMissingMessagesView() {

    }

    /**
     * stackFromEnd fills the list from the bottom like a chat, and a null itemAnimator makes list
     * updates appear without animation.
     */
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.stackFromEnd = true
        recyclerView.layoutManager = manager
        recyclerView.adapter = messageAdapter
        recyclerView.itemAnimator = null

        // A positive direction asks whether more content lies below, so false means the list shows
        // its bottom; this check runs on every scroll-state change, not only when idle.
        recyclerView.doOnScrollStateChanged { view, newState ->
            val hasReachedEnd = !view.canScrollVertically(UP)
            if (hasReachedEnd) {
                // scroll down to see the last message.
                // If the latest message was drawn but not read. It will be marked as read immediately.
                viewModel.onMarkAsReadMissingMessages()
            }

            // The jump icon is refreshed only once scrolling stops, so it does not flicker
            // mid-fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateScrollToLastIconVisible()
            }
        }
    }

    /**
     * Throws IllegalStateException when no LifecycleOwner is found, so it must be called after the
     * view is attached to such a tree.
     */
    fun init() {
        val owner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        // MessageViewHolder reads the style when it is created, so it must be set before the list
        // creates its first holders.
        messageAdapter.chatStyle = chatStyle

        // isAutoScrollable is read again for each emitted list, so auto-scroll follows the view
        // model's current value.
        owner.lifecycleScope.launch {
            viewModel.messagesFlow.collect { messages ->
                submitList(messages, viewModel.isAutoScrollable)
            }
        }

        owner.lifecycleScope.launch {
            // Collapse and Expand arrive here from the toggle interceptor or collapseView() and
            // are passed back as onCollapse/onExpand; other actions are ignored.
            viewModel.actionsFlow.collect { action ->
                when (action) {
                    is UiAction.ScrollToEnd -> scrollToEnd(action.numberOfMessages)
                    UiAction.Collapse -> viewModel.onCollapse()
                    UiAction.Expand -> viewModel.onExpand()
                    else -> Unit
                }
            }
        }

        owner.lifecycleScope.launch {
            // collectLatest cancels a render that is still inside one of its delays when a newer
            // state arrives, so only the latest state completes its missed-message check.
            viewModel.chatMessageUiStateFlow.collectLatest { state ->
                render(state)
            }
        }

        // Removed again in onScopeUnBinding.
        recyclerView.addOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    /**
     * A hidden state returns early, skipping expand/collapse and the missed-message check.
     */
    private suspend fun render(state: ChatMessageViewUiState) {
        if (!state.isVisible) {
            childBinding.root.visibility = GONE
            return
        }
        childBinding.root.visibility = VISIBLE

        // Collapsing waits DEFAULT_DELAY_MS and the missed-message check waits again, so a
        // collapsed render takes about 500 ms.
        if (state.isExpanded) {
            expand()
        } else {
            collapse()
        }
        render(state.missedMessagesViewUiState)
    }

    /**
     * Scrolls to the last message and marks the missing messages as read.
     */
    fun scrollToEnd(numberOfMessages: Int) {
        // Don't scroll while the user is dragging the list.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }

        // Scrolls to index count − 1, for example position 9 for 10 messages, and marks missed
        // messages read only when there is at least one message.
        if (numberOfMessages > 0) {
            recyclerView.scrollToPosition(numberOfMessages - 1)
            // scroll down to see the last message.
            // If the latest message was drawn but not read. It will be marked as read immediately.
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    /**
     * After the delay, the last visible position is scrolled into view again, so the list keeps
     * showing the messages the user last saw in the smaller area.
     */
    private suspend fun scrollToLastVisibleChatMessage() {
        delay(DEFAULT_DELAY_MS)
        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        recyclerView.scrollToPosition(lastVisibleItemPosition)
    }

    /**
     * Missed messages are marked read only when the last message is fully on screen after the
     * delay; otherwise nothing is done here.
     */
    private suspend fun render(state: MissedMessageViewUiState) {
        val shouldDrawMissingMessages = shouldDrawMissingMessages()
        if (!shouldDrawMissingMessages) {
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    /**
     * True when the last item is not completely visible: with 20 items and item 17 the last fully
     * shown, 19 > 17 gives true; with no items, −1 is compared to NO_POSITION (−1), giving false.
     */
    private suspend fun shouldDrawMissingMessages(): Boolean {
        delay(DEFAULT_DELAY_MS)

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastMessageIndex = recyclerView.adapter?.itemCount?.minus(1) ?: 0
        return lastMessageIndex > layoutManager.findLastCompletelyVisibleItemPosition()
    }

    /**
     * The callback runs after ListAdapter has applied the new list, and post defers the work until
     * the following layout pass.
     */
    fun submitList(messages: List<MessageItem>, enableAutoScroll: Boolean) {
        messageAdapter.submitList(messages) {
            post {
                when (enableAutoScroll) {
                    true -> {
                        // Uses the submitted list's size, which matches the adapter count once the
                        // diff has been applied.
                        scrollToEnd(messages.size)
                    }

                    false -> {
                        // Update the icon after the data is updated
                        updateScrollToLastIconVisible()
                    }
                }
            }
        }
    }

    /**
     * Hides the jump button when the last item is fully visible: with 5 items and position 4 fully
     * shown it is hidden, with position 3 it is shown.
     */
    private fun updateScrollToLastIconVisible() {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount == 0) { // No messages, no need icon
            scrollToLast.visibility = View.GONE
            return
        }

        // If the manager is not a LinearLayoutManager, the position falls back to NO_POSITION and
        // the button stays visible.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val isLastItemVisible = lastVisibleItem == itemCount - 1
        scrollToLast.visibility = if (isLastItemVisible) View.GONE else View.VISIBLE
    }

    // ViewScopeComponent props

    override val scope: DiScope = EmptyScope()
    override val view: View = this

    /**
     * Receives every change of the expandable layout's state, including ones triggered by render.
     */
    interface ChatMessageUiStateChangeListener {
        fun onExpandedStateChanged(isExpanded: Boolean)
    }

    /** Taps on the list report a click on the chat; a drag down stops the auto-scroll. */
    private class RecyclerViewGestureTouchListener(
        context: Context,
        private val chatView: ChatMessageViewV2,
    ) : OnRecyclerViewGestureTouchListener(context) {
        /**
         * Single taps anywhere on the list are reported as a click on the chat.
         */
        override fun onSingleTap() {
            chatView.onChatMessagesClickListener?.onChatMessagesClick()
        }

        /**
         * Reaches into the enclosing view's private view model, which a nested class may access.
         */
        override fun onScrollUp() {
            chatView.viewModel.onScrollUp()
        }
    }

    interface ChatMessagesClickListener {
        fun onChatMessagesClick()
    }

    /**
     * Undoes the addOnItemTouchListener call made in init().
     */
    override fun onScopeUnBinding() {
        recyclerView.removeOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    /**
     * Set here rather than in the constructor because it runs on each attach and the transition
     * may be absent (hence the safe call).
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Don't animate the parent layouts when the expandable layout changes.
        childBinding.expandLayout.layoutTransition?.setAnimateParentHierarchy(false)
    }

    /**
     * Normal chat line: a bold "username: " prefix, an optional role icon, and the text style from
     * ChatStyle.
     */
    class MessageViewHolder private constructor(
        private val binding: FwLivestreamPlayerItemChatMessageV2Binding,
        private val chatStyle: ChatStyle?,
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup, chatStyle: ChatStyle?) :
            this(
                FwLivestreamPlayerItemChatMessageV2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                chatStyle
            )

        /**
         * With no ChatStyle nothing is changed; otherwise each missing shadow field falls back to
         * its own default and a missing text colour leaves the colour untouched.
         */
        private fun applyChatStyle() {
            chatStyle?.let {
                binding.messageDetail.apply {
                    it.textColor?.let { color -> setTextColor(color) }
                    setShadowLayer(
                        it.textShadow?.radius ?: 7f,
                        it.textShadow?.offsetX ?: 0f,
                        it.textShadow?.offsetY ?: 0.5f,
                        it.textShadow?.color ?: Color.parseColor("#66000000")
                    )
                }
            }
        }

        /**
         * When an icon exists, two spaces are prepended and the first is covered by the ImageSpan:
         * user "ann" gives prefix "  ann: " (7 chars), bold over 0..7 and the image over 0..1.
         */
        private fun formatMessageContent(item: ChatMessagesView.MessageItem): CharSequence {
            val context = binding.root.context
            val icon = getIcon(item, context)

            val prefix = StringBuilder()
                .apply {
                    if (icon != null) {
                        append("  ")
                    }
                    append("${item.username}: ")
                }
                .toString()
            val content = prefix + item.message

            return SpannableString(content).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                if (icon != null) {
                    setSpan(
                        ImageSpan(icon, ImageSpan.ALIGN_BOTTOM),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        /**
         * Text is set before the style so the shadow and colour apply to the new content.
         */
        fun bind(item: ChatMessagesView.MessageItem) {
            binding.messageDetail.text = formatMessageContent(item)
            applyChatStyle()
        }
    }

    /**
     * Shows the quoted reply above the message, plus a marker view for private replies.
     */
    class ReplyViewHolder private constructor(
        private val binding: FwLivestreamPlayerItemReplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) :
            this(FwLivestreamPlayerItemReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Unlike MessageViewHolder, the bold span covers the message, not the name: "bo: " with
         * "hi" bolds 4..6; an empty message gets no bold span.
         */
        private fun formatMessageContent(icon: Drawable?, username: String, message: String): CharSequence {
            val text = if (icon == null) "$username: " else "  $username: "
            val content = text + message

            return SpannableString(content).apply {
                if (message.isNotEmpty()) {
                    setSpan(StyleSpan(Typeface.BOLD), text.length, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (icon != null) {
                    setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        fun bind(item: ChatMessagesView.MessageItem) {
            // The quoted reply never gets an icon; without a reply the text is set to null.
            binding.replyContent.text = item.reply?.let {
                formatMessageContent(icon = null, it.username, it.text)
            }

            val context = binding.root.context
            val icon = getIcon(item, context)

            binding.messageContent.text = formatMessageContent(icon = icon, item.username, item.message)
            // The view named visibility is shown only for private replies as defined by
            // isPrivateReply.
            binding.visibility.visibility = if (isPrivateReply(item)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Coupon line with the code, the discount text, and a copy button that briefly shows a success
     * icon.
     */
    class CouponMessageHolder private constructor(
        private val binding: FwLivestreamPlayerItemCouponMessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            FwLivestreamPlayerItemCouponMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        private val context: Context
            get() = binding.root.context

        /**
         * The pending restore of the copy icon, kept so a rebind can cancel it.
         */
        private var runnable: Runnable? = null

        fun bind(item: ChatMessagesView.MessageItem) {
            // A null coupon code is shown as an empty string in the formatted text.
            binding.useCode.text = context.getString(R.string.fw_livestream_player__use_code, item.couponCode ?: "")
            binding.discountDescription.text = item.discountDescription
            bindCopyAction(item)
        }

        /**
         * A recycled holder may still have a restore queued from its previous item; it is removed
         * first, and the field is cleared only if removal succeeded.
         */
        private fun bindCopyAction(item: ChatMessagesView.MessageItem) {
            runnable?.let { if (binding.copy.removeCallbacks(it)) runnable = null }

            binding.copy.setImageResource(R.drawable.fw_livestream_player__ic_copy)
            binding.copy.setOnClickListener {
                // The success state is shown only when a code exists and copying did not throw.
                item.couponCode?.takeIf { code -> copyToClipboard(code) }?.let { bindCopySuccess(item) }
            }
        }

        /**
         * Clicks are disabled while the success icon shows; after DURATION_MILLIS (1000 ms)
         * bindCopyAction restores the copy icon and its listener.
         */
        private fun bindCopySuccess(item: ChatMessagesView.MessageItem) {
            binding.copy.setImageResource(R.drawable.fw_livestream_player__ic_status_success)
            binding.copy.setOnClickListener(null)

            val runnable = Runnable { bindCopyAction(item) }
            // The runnable is stored only if the post was queued, so there is nothing to cancel
            // otherwise.
            if (binding.copy.postDelayed(runnable, DURATION_MILLIS)) {
                this.runnable = runnable
            }
        }

        /**
         * Any exception while reaching the clipboard returns false, so the icon stays unchanged.
         */
        private fun copyToClipboard(text: String): Boolean {
            return try {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("coupon code", text)
                clipboardManager.setPrimaryClip(clip)
                true
            } catch (ex: Exception) {
                false
            }
        }

        companion object {
            private const val DURATION_MILLIS = 1000L
        }
    }

    /**
     * Shows the chat [MessageItem]s as normal, reply or coupon messages.
     */
    class Adapter : ListAdapter<MessageItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

        /**
         * Read only when a MessageViewHolder is created; holders created earlier keep the value
         * they were given.
         */
        var chatStyle: ChatStyle? = null

        /**
         * A reply takes precedence, so a coupon item that has a reply is shown as a reply.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when {
                getHasReply(item) -> ITEM_REPLY
                item.isCouponMessage() -> ITEM_COUPON_MESSAGE
                else -> ITEM_NORMAL_MESSAGE
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            when (holder) {
                is MessageViewHolder -> holder.bind(item)
                is ReplyViewHolder -> holder.bind(item)
                is CouponMessageHolder -> holder.bind(item)
            }
        }

        /**
         * An unknown view type gets an empty Space holder, which onBindViewHolder matches to no
         * branch and leaves unbound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ITEM_REPLY -> ReplyViewHolder(parent)
                ITEM_COUPON_MESSAGE -> CouponMessageHolder(parent)
                ITEM_NORMAL_MESSAGE -> MessageViewHolder(parent, chatStyle)
                else -> createEmptyViewHolder(parent.context)
            }
        }

        private fun createEmptyViewHolder(context: Context): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(Space(context)) {}
        }
    }

    /**
     * Items match by id, and their contents are compared with equals, so any changed field rebinds
     * the row.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Uses the same action path as the toggle interceptor instead of collapsing the layout
     * directly.
     */
    fun collapseView() {
        viewModel.sendUiAction(UiAction.Collapse)
    }

    companion object {
        /**
         * Passed to canScrollVertically; a positive direction refers to content further down the
         * list.
         */
        private const val UP = 1

        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val ITEM_NORMAL_MESSAGE = 0
        private const val ITEM_REPLY = 1
        private const val ITEM_COUPON_MESSAGE = 2

        /**
         * Wait used by collapse and by the missed-message check before reading list positions.
         */
        private const val DEFAULT_DELAY_MS = 250L

        private fun getHasReply(item: MessageItem) = item.reply != null

        /**
         * A private reply needs a reply plus an owner id that is neither null, blank nor the
         * string "0".
         */
        private fun isPrivateReply(item: MessageItem) = item.reply != null && !item.privateThreadOwnerId.isNullOrBlank() && item.privateThreadOwnerId != "0"

        /**
         * ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size here.
         */
        private fun getIcon(item: MessageItem, context: Context): Drawable? {
            return getIconResV2(item)
                ?.let { context.getDrawable(it) }
                ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        }

        @DrawableRes
        private fun getIconResV2(item: MessageItem): Int? {
            // Only the moderator, host and AI-assistant icons are mapped to their v2 drawables;
            // any other iconRes gives no icon and no leading spaces.
            return when (item.iconRes) {
                R.drawable.fw_livestream_player__ic_chat_moderator -> {
                    R.drawable.fw_livestream_player__ic_chat_moderator_v2
                }
                R.drawable.fw_livestream_player__ic_chat_host -> {
                    R.drawable.fw_livestream_player__ic_chat_host_v2
                }
                R.drawable.fw_livestream_player__ic_chat_ai_assistant_v2 -> {
                    R.drawable.fw_livestream_player__ic_chat_ai_assistant_v2
                }
                else -> null
            }
        }
    }
}
