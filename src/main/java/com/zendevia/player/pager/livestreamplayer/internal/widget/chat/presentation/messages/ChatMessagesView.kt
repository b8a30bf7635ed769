/*
 * Shows livestream chat messages in a bottom-anchored list with a tappable missed-messages label
 * beneath it, driven by a view model obtained through lazyViewModel. Once init() is called,
 * messagesFlow feeds submitList, actionsFlow carries scroll, collapse and expand requests, and
 * chatMessageUiStateFlow sets this view's height as a share of its parent's and decides whether
 * the label shows. Reaching the end of the list, whether by user scroll or by scrollToEnd, reports
 * the missed messages as read. A gesture listener built in the constructor forwards taps to
 * onChatMessagesClickListener and scroll-ups to the view model. It is attached in init() and
 * detached in onScopeUnBinding.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.utils.OnRecyclerViewGestureTouchListener
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerItemChatMessageBinding
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerMissedMessagesBinding
import com.zendevia.uikit.util.FadingEdgeLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Vertical layout that holds the message list, which takes whatever height is left over, with the
 * missed-messages label below it.
 */
internal class ChatMessagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FadingEdgeLayout(context, attrs), ViewScopeComponent {

    private val messageAdapter = Adapter()

    private val viewModel by lazyViewModel<ChatMessagesViewModel>()

    internal fun submitList(messages: List<MessageItem>, isAutoScrollable: Boolean) {
        messageAdapter.submitList(messages)
        if (isAutoScrollable) {
            // ListAdapter diffs the new list asynchronously, so the jump waits
            // SCROLL_TO_END_DELAY_MS for the items to be placed. The size is captured now, so a
            // list of 5 scrolls to index 4 even if newer lists arrive in the meantime.
            postDelayed({
                scrollToEnd(messages.size)
            }, SCROLL_TO_END_DELAY_MS)
        }
    }

    internal val recyclerView: RecyclerView
    private val missingMessagesBinding: FwLivestreamPlayerMissedMessagesBinding

    private val onRecyclerViewGestureTouchListener: RecyclerViewGestureTouchListener

    /**
     * Both listeners are optional and are called null-safely, so leaving them unset only drops the
     * notifications.
     */
    var onChatMessagesClickListener: ChatMessagesClickListener? = null
    var onChatMessageStateChangeListener: ChatMessageUiStateChangeListener? = null

    override val view: View = this

    override val scope: DiScope = EmptyScope()

    init {
        // Bottom gravity together with stackFromEnd keeps the newest messages pinned to the bottom
        // when there are too few to fill the list.
        gravity = Gravity.BOTTOM or Gravity.START
        orientation = VERTICAL
        recyclerView = initRecyclerView()
        missingMessagesBinding = initMissingMessagesView()
        addView(recyclerView)
        addView(missingMessagesBinding.root)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = messageAdapter
        // Created only after the list exists, because it keeps a reference to this view; it is
        // added to the list in init(), not here.
        onRecyclerViewGestureTouchListener =
            RecyclerViewGestureTouchListener(context, this)
    }

    private fun initMissingMessagesView(): FwLivestreamPlayerMissedMessagesBinding {
        val binding = FwLivestreamPlayerMissedMessagesBinding
            .inflate(LayoutInflater.from(context), this, false)
        binding.root.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply {
            topMargin = resources.getDimensionPixelSize(com.zendevia.uikit.R.dimen.fw__space_normal)
        }
        binding.root.setOnClickListener {
            // Routed through actionsFlow instead of scrolling directly, so the scroll runs in the
            // collector started by init(). The count is the latest list held by messagesFlow.
            viewModel.sendUiAction(UiAction.ScrollToEnd(viewModel.messagesFlow.value.size))
        }
        return binding
    }

    private fun initRecyclerView(): RecyclerView {
        return RecyclerView(context).apply {
            // Zero height with weight 1 makes the list fill whatever height the label leaves.
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                0,
            ).apply {
                weight = 1.0f
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A positive direction asks whether the list can still move toward its last
                    // item. False means the end is on screen, so the missed messages count as
                    // read. This runs on every scroll-state change, including when scrolling
                    // settles.
                    if (!recyclerView.canScrollVertically(UP)) {
                        viewModel.onMarkAsReadMissingMessages()
                    }
                }
            })
        }
    }

    internal fun scrollToEnd(numberOfMessages: Int) {
        // Skips while the user is dragging, so their scroll is not taken over. It also skips an
        // empty list, where the target index would be -1. For example, 12 messages scroll to index
        // 11.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && numberOfMessages > 0) {
            val lastItemPosition = numberOfMessages - 1
            recyclerView.scrollToPosition(lastItemPosition)
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    /**
     * After a short delay, scrolls to the last visible position
     * so the list keeps its place once the chat box is collapsed.
     */
    private suspend fun scrollToLastVisibleChatMessage() {
        // Setting layoutParams requests a layout, and the wait lets that pass run before the last
        // visible position is read at the new height.
        delay(DEFAULT_DELAY_MS)
        // The cast relies on the LinearLayoutManager installed in the constructor.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        recyclerView.scrollToPosition(lastVisiblePosition)
    }

    // True when the last item is not completely visible.
    private suspend fun shouldDrawMissingMessages(): Boolean {
        delay(DEFAULT_DELAY_MS)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // This is the last index, not the count. With 10 items it is 9, and if position 7 is the
        // last fully shown, the result is true. An empty adapter gives -1, which against
        // NO_POSITION (-1) returns false; with no adapter the value is 0.
        val itemCount = recyclerView.adapter?.itemCount?.minus(1) ?: 0
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        return itemCount > lastCompletelyVisibleItemPosition
    }

    fun collapseView() {
        viewModel.sendUiAction(UiAction.Collapse)
    }

    fun init() {
        // Throws IllegalArgumentException with this message when no lifecycle owner is found in
        // the view tree, so init() must run after the view is attached.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: requireNotNull(null) { "Cannot find LifecycleOwner" }

        bindDiToViewLifecycle()

        // These collectors run until the owner's lifecycleScope is cancelled, and each call to
        // init() starts another set.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.messagesFlow.collect {
                submitList(it, viewModel.isAutoScrollable)
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.actionsFlow.collect { action ->
                when (action) {
                    is UiAction.ScrollToEnd -> {
                        scrollToEnd(numberOfMessages = action.numberOfMessages)
                    }
                    UiAction.Collapse -> {
                        viewModel.onCollapse()
                    }
                    UiAction.Expand -> {
                        viewModel.onExpand()
                    }
                }
            }
        }

        // The states are rendered once this view is laid out: its heights are shares of the parent's,
        // which has none before, and the missed messages are read from the laid-out list.
        doOnLayout {
            lifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished render, including its delays, when a newer
                // state arrives, so only the latest state completes.
                viewModel.chatMessageUiStateFlow.collectLatest {
                    recyclerView.isVisible = it.isVisible
                    render(it)
                }
            }
        }

        recyclerView.addOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    class Adapter : ListAdapter<MessageItem, MessageViewHolder>(MessageDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            return MessageViewHolder(
                FwLivestreamPlayerItemChatMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val itemData = getItem(position)
            holder.bind(itemData)
        }
    }

    /**
     * Height is applied before the missed-messages check, so the check measures the list at its
     * new size.
     */
    private suspend fun render(data: ChatMessageViewUiState) {
        if (data.isExpanded) {
            expand()
        } else {
            collapse()
        }
        render(data.missedMessagesViewUiState)
    }

    private fun expand() {
        onRecyclerViewGestureTouchListener.enableVerticalScroll(true)
        val layoutParams = layoutParams
        // For example, a 2000 px parent gives 500 px when expanded and 200 px when collapsed.
        layoutParams.height = getPercentageHeightFromParent(EXPANDED_HEIGHT_PERCENTAGE)
        this.layoutParams = layoutParams
        onChatMessageStateChangeListener?.onExpandedStateChanged(true)
    }

    private suspend fun collapse() {
        onRecyclerViewGestureTouchListener.enableVerticalScroll(false)
        val layoutParams = layoutParams
        layoutParams.height = getPercentageHeightFromParent(COLLAPSED_HEIGHT_PERCENTAGE)
        this.layoutParams = layoutParams
        onChatMessageStateChangeListener?.onExpandedStateChanged(false)
        // Runs after the listener has been told, and suspends for DEFAULT_DELAY_MS before
        // scrolling.
        scrollToLastVisibleChatMessage()
    }

    private suspend fun render(data: MissedMessageViewUiState) {
        val shouldShowMissedMessages = shouldDrawMissingMessages()
        // The label shows only if the state asks for it and the last item is actually cut off.
        missingMessagesBinding.root.isVisible = data.isVisible && shouldShowMissedMessages
        // Counts above 9 fill the plural string with the max-display string instead of digits.
        // Exactly 1 uses the singular string, and every other count, 0 included, uses the plural
        // string with the number.
        missingMessagesBinding.root.text = when {
            data.numberOfMissedMessages > MAX_NUMBER_DISPLAYED_FOR_MISSED_MESSAGES ->
                resources.getString(
                    R.string.fw_livestream_player__missed_messages,
                    resources.getString(R.string.fw_livestream_player__missed_messages_max_display_value)
                )

            data.numberOfMissedMessages == 1 -> resources.getString(
                R.string.fw_livestream_player__missed_message,
                data.numberOfMissedMessages.toString()
            )

            else -> resources.getString(
                R.string.fw_livestream_player__missed_messages,
                data.numberOfMissedMessages.toString()
            )
        }
        // When the last item is fully visible the messages are already in view, so they are
        // reported as read even if the state wanted the label.
        if (!shouldShowMissedMessages) {
            viewModel.onMarkAsReadMissingMessages()
        }
    }

    private fun getPercentageHeightFromParent(percentage: Float): Int {
        // Throws if the view has no parent. Before the parent is laid out its height is 0, which
        // is why rendering waits for doOnLayout.
        return ((parent as View).height * percentage).toInt()
    }

    override fun onScopeUnBinding() {
        // Undoes the addOnItemTouchListener call made in init().
        recyclerView.removeOnItemTouchListener(onRecyclerViewGestureTouchListener)
    }

    data class MessageItem(
        val id: String,
        val username: String,
        val message: String,
        val elapsedTime: Double,
        @DrawableRes
        val iconRes: Int? = null,
        val privateThreadOwnerId: String? = null,
        val reply: Reply? = null,
        val couponCode: String? = null,
        val discountDescription: String? = null,
    ) {

        companion object {
            private const val COUPON_MESSAGE_PREFIX = "coupon_message"
            fun isCouponMessageId(messageId: String): Boolean =
                messageId.startsWith(COUPON_MESSAGE_PREFIX)
        }

        fun isCouponMessage(): Boolean {
            // A coupon message needs the id prefix and both coupon fields; a prefixed id with
            // either field null is not one.
            return isCouponMessageId(id) && couponCode != null && discountDescription != null
        }

        val productId: String?
            get() = if (isCouponMessageId(id)) {
                message
            } else {
                null
            }

        data class Reply(
            val messageId: String,
            val text: String,
            val username: String,
        )
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            // Items are matched by id, so a changed message that keeps its id is rebound in place
            // rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
            // Data-class equality compares every field, elapsedTime and reply included, so any
            // field change triggers a rebind.
            return oldItem == newItem
        }
    }

    class MessageViewHolder(
        private val binding: FwLivestreamPlayerItemChatMessageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MessageItem
        ) {
            binding.tvUserName.text = item.username
            binding.tvMessage.text = item.message

            // Visibility is set on every bind because holders are recycled; a holder that last
            // showed an icon would otherwise keep it for an item without one.
            binding.ivIcon.isVisible = item.iconRes != null
            item.iconRes?.let { iconRes ->
                binding.ivIcon.setImageResource(iconRes)
            }
        }
    }

    /** Taps on the list report a click on the chat; a drag down stops the auto-scroll. */
    private class RecyclerViewGestureTouchListener(
        context: Context,
        private val chatView: ChatMessagesView,
    ) : OnRecyclerViewGestureTouchListener(context) {
        override fun onSingleTap() {
            chatView.onChatMessagesClickListener?.onChatMessagesClick()
        }

        override fun onScrollUp() {
            // Reads the private viewModel directly, which Kotlin permits because this class is
            // nested inside ChatMessagesView.
            chatView.viewModel.onScrollUp()
        }
    }

    interface ChatMessagesClickListener {
        fun onChatMessagesClick()
    }

    interface ChatMessageUiStateChangeListener {
        fun onExpandedStateChanged(isExpanded: Boolean)
    }

    companion object {
        /**
         * Both suspend helpers wait this long, so a collapsed render waits 500 ms in total before
         * the label is updated.
         */
        private const val DEFAULT_DELAY_MS: Long = 250
        private const val MAX_NUMBER_DISPLAYED_FOR_MISSED_MESSAGES = 9
        private const val COLLAPSED_HEIGHT_PERCENTAGE = 0.1f
        private const val EXPANDED_HEIGHT_PERCENTAGE = 0.25f
        private const val UP = 1
        private const val SCROLL_TO_END_DELAY_MS: Long = 100
    }
}
