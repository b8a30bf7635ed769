/*
 * Shows a chat conversation: a RecyclerView of messages read from the SDK conversation controller,
 * a compose bar for typing and attaching, a loader and an error view. When the view is created,
 * the fragment builds the adapter and compose bar from the chatbox configuration, registers itself
 * as a controller callback, and loads history on a background coroutine. Every controller callback
 * reloads the full message list into the adapter on the UI thread. A GDPR flow gates sending
 * through canSendMessage, and the compose buttons follow that flag. Draft text is saved to
 * preferences when the view is destroyed and restored once the conversation is shown.
 */
package com.quavitro.conversation.sdk.view.conversation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.databinding.QuavitroChatboxFragmentBinding
import com.quavitro.conversation.sdk.model.attachments.UploadFile
import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.utils.extensions.defaultValue
import com.quavitro.conversation.sdk.utils.extensions.getScreenWidth
import com.quavitro.conversation.sdk.utils.extensions.gone
import com.quavitro.conversation.sdk.utils.extensions.hideKeyboard
import com.quavitro.conversation.sdk.utils.extensions.isNotVisible
import com.quavitro.conversation.sdk.utils.extensions.isVisible
import com.quavitro.conversation.sdk.utils.extensions.visible
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation_ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.viewholders.MessageListeners
import com.quavitro.conversation_ui.views.ComposeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * The fragment itself implements the controller callbacks, the message-list listeners and the
 * compose-bar listeners, so one instance receives events from all three sources.
 */
class ChatboxFragment : Fragment(), ChatboxFragmentCallback, MessageListeners,
    ComposeView.SendButtonClickListener, ComposeView.TextChangedListener,
    ComposeView.ImageButtonClickListener, ComposeView.FileButtonClickListener {

    /**
     * Assigned in onCreateView. Any callback that touches it earlier fails, because the property
     * is lateinit.
     */
    private lateinit var binding: QuavitroChatboxFragmentBinding

    /**
     * Assigned in onViewCreated. refreshAdapter depends on it being set.
     */
    private lateinit var adapter: MessageRecyclerViewAdapter

    /**
     * Holds the most recently launched coroutine, either the history load or the delayed finish.
     * Each launch overwrites it, so onDestroyView cancels only the latest one.
     */
    private var currentJob: Job? = null

    /**
     * Controls whether sending, image upload and file upload are allowed. It changes only in
     * refreshView and updateGdprConsent.
     */
    private var canSendMessage: Boolean = false

    /**
     * Set only when the host activity is a ChatboxAttachmentActivity, and cleared in onDetach.
     * Upload requests go through it.
     */
    internal var parent: ChatboxAttachmentActivity? = null

    private fun handleLink(uri: Uri) {
        // any stops at the first listener that returns true. If no listener handles the link,
        // including when there are no listeners at all, the system opens it instead.
        QuaviTroSDK.conversationControllerImpl.listeners.any { it.handleClickedUrl(uri) }.let {
            if (!it) openLink(uri)
        }
    }

    /**
     * Passes the localized GDPR prompts to the controller. The three answer labels are the same
     * strings that onMessageQuickReplyChoiceClicked matches against, so both places must use the
     * same resources.
     */
    private fun initLocalMessages() {
        val quaviTroSDK = QuaviTroSDK
        val configuration = quaviTroSDK.chatboxControllerImpl.configuration
        val resources = requireContext().resources

        val gdprQuestionLabel = configuration.gdprMessage
            ?: resources.getString(R.string.quavitro_conversation_gdpr_question)
        val gdprAnswersLabels = arrayOf(
            resources.getString(R.string.quavitro_conversation_gdpr_positive_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_negative_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_more_informations)
        )
        val gdprConsentOKMessage = configuration.automaticMessage.defaultValue(
            resources.getString(R.string.quavitro_conversation_gdpr_positive_answer_ack_message)
        )
        val gdprConsentKOMessage = resources.getString(
            R.string.quavitro_conversation_gdpr_negative_answer_ack_message
        )

        val operatorNotFoundMessage = resources.getString(R.string.quavitro_conversation_operator_not_found)

        quaviTroSDK.conversationControllerImpl.apply {
            setGdprQuestion(LocalOperatorMessage.GDPRQuestion(gdprQuestionLabel, gdprAnswersLabels))
            setGdprConsentOK(LocalOperatorMessage.GDPRConsentOK(gdprConsentOKMessage))
            setGdprConsentKO(LocalOperatorMessage.GDPRConsentKO(gdprConsentKOMessage))
            setRoutingOperatorNotFoundMessage(
                LocalOperatorMessage.Automatic(operatorNotFoundMessage))
        }
    }

    private fun openLink(uri: Uri) {
        try {
            // startActivity throws when no app can handle the URI. The exception is caught and
            // only logged, so an unhandled link does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ex: Exception) {
            Log.d("", "No application found to handle this link: [$uri]")
        }
    }

    private fun refreshAdapter() {
        // post runs the block on the view's UI thread. The adapter gets the whole current list
        // from the controller each time, not a single change.
        binding.quavitroConversationRecyclerView.post {
            adapter.setMessages(QuaviTroSDK.conversationControllerImpl.getMessages(), false)

            // Scrolls to the last item. max clamps the empty case: an itemCount of 0 would give
            // -1, which becomes 0.
            binding.quavitroConversationRecyclerView.scrollToPosition(
                max(adapter.itemCount - 1, 0)
            )
        }
    }

    private fun refreshComposeView() {

        // All three controls share one flag, so text cannot be sent while uploads are allowed, or
        // the other way round.
        binding.quavitroConversationComposeview.setSendButtonEnabled(canSendMessage)
        binding.quavitroConversationComposeview.setImageButtonVisible(canSendMessage)
        binding.quavitroConversationComposeview.setFileButtonVisible(canSendMessage)
    }

    private fun refreshView() {
        val isGdprIntro = QuaviTroSDK.conversationControllerImpl.getGdprOption() is GDPROption.Enabled
        val consent = PreferencesManager.find(PreferencesManager.Preferences.gdprConsent, false)
        // Sending is allowed when GDPR is not enabled or consent is stored. For example, with GDPR
        // enabled and no stored consent, the flag is false and the buttons are disabled.
        canSendMessage = !isGdprIntro || consent

        binding.quavitroConversationRecyclerView.visible()
        binding.quavitroConversationComposeview.visible()
        binding.quavitroConversationLoader.gone()
        binding.quavitroConversationErrorView.gone()

        refreshComposeView()
        refreshAdapter()
        restoreComposeViewText()
    }

    /**
     * The draft is restored only when sending is allowed. The preference is removed either way, so
     * a draft is offered at most once.
     */
    private fun restoreComposeViewText() {
        val savedText = PreferencesManager.find(PreferencesManager.Preferences.currentText, "")
        if (canSendMessage && savedText.isNotEmpty()) {
            binding.quavitroConversationComposeview.setText(savedText)
        }
        PreferencesManager.remove(PreferencesManager.Preferences.currentText)
    }

    private fun retrieveConversation() {
        // The compose bar is hidden on the first load and under the error screen. In those cases
        // the loader is shown, and the full refreshView runs afterwards to reveal the list.
        val showLoader: Boolean = binding.quavitroConversationComposeview.isNotVisible()

        if (showLoader) {
            binding.quavitroConversationLoader.visible()
        }

        // GlobalScope is not tied to the fragment's lifecycle, so the job is kept and cancelled in
        // onDestroyView. The history reset runs on IO and the UI update switches back to Main.
        currentJob = GlobalScope.launch(Dispatchers.IO) {
            QuaviTroSDK.conversationControllerImpl.resetConversationFromHistory()
            withContext(Dispatchers.Main) {

                if (showLoader) {
                    refreshView()
                } else {
                    refreshAdapter()
                }
            }
        }
    }

    private fun saveComposeViewText() {
        val text = binding.quavitroConversationComposeview.text

        // Empty text is not stored, so any earlier saved draft stays as it was.
        if (text.isNotEmpty()) {
            PreferencesManager.put(PreferencesManager.Preferences.currentText, text)
        }
    }

    private fun sendMessage(text: String) {
        QuaviTroSDK.conversationControllerImpl.sendTextMessage(text)
        refreshAdapter()
        // The text is cleared after the send call has been made and the list refreshed.
        binding.quavitroConversationComposeview.clearText()
    }

    private fun showErrorScreen(errorMessage: String) {
        // The error screen hides the list, compose bar and loader. That hidden compose bar is what
        // later makes retrieveConversation show the loader.
        binding.quavitroConversationRecyclerView.gone()
        binding.quavitroConversationComposeview.gone()
        binding.quavitroConversationLoader.gone()
        binding.quavitroConversationErrorView.visible()

        binding.quavitroConversationErrorView.setSubtitle(errorMessage)
    }

    private fun showGdprInfo() {
        val gdprOption = QuaviTroSDK.conversationControllerImpl.getGdprOption()

        if (gdprOption is GDPROption.Enabled) {
            // The Listener option hands the tap to the host app. LegalUrl opens the URL directly
            // through openLink, so the URL listeners used by handleLink are not asked.
            when (val option = gdprOption.option) {
                is GDPREnabledOption.Listener -> option.listener.didTapMoreInformation()
                is GDPREnabledOption.LegalUrl -> {
                    val uri = Uri.parse(gdprOption.option.legalInformationURI.toString())
                    openLink(uri)
                }
            }
        }
    }

    private fun updateGdprConsent(isConsentGdpr: Boolean, answer: String) {
        // The consent is sent to the controller only while the fragment has a context. The sending
        // flag and the UI are updated in either case.
        if (context != null) {
            QuaviTroSDK.conversationControllerImpl.sendGDPRConsent(isConsentGdpr, answer)
        }
        canSendMessage = isConsentGdpr

        refreshComposeView()
        refreshAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Upload requests only work when the host activity is this type. Otherwise parent stays
        // null and the image and file buttons do nothing.
        if (activity is ChatboxAttachmentActivity) {
            parent = activity as ChatboxAttachmentActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container; the framework adds the returned root.
        binding = QuavitroChatboxFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        parent = null
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment leaves the foreground.
        binding.quavitroConversationComposeview.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The draft is saved first, while binding is still readable. Unregistering next stops
        // controller callbacks from touching a destroyed view, and only then is the background job
        // cancelled.
        saveComposeViewText()

        QuaviTroSDK.conversationControllerImpl.getChatboxFragmentCallbacks().remove(this)
        QuaviTroSDK.chatboxControllerImpl.updateChatButton()

        currentJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration
        val configurationColor = configuration.mainColor
        // The font is null when no path is configured or the asset cannot be loaded. Null is
        // passed on to both the adapter configuration and the compose bar.
        val font = configuration.fontPath?.let { fontPath ->
            try {
                Typeface.createFromAsset(context?.assets, fontPath)
            } catch (e: Exception) {
                Logger.log(Logger.Level.WARNING, "Font asset not found: $fontPath")
                null
            }
        }

        val visitorVuid = PreferencesManager.find(PreferencesManager.Preferences.visitorVuid, "")
        initLocalMessages()

        // The adapter starts with an empty list. Messages appear only after retrieveConversation
        // calls refreshAdapter.
        val messages = ArrayList<Message>()
        val messagesConfiguration =
            MessagesConfiguration(visitorVuid, font, configurationColor)
        val currentActivity = requireActivity()

        val adapter = MessageRecyclerViewAdapter(
            messages,
            currentActivity.getScreenWidth(),
            this,
            messagesConfiguration
        )
        val lifecycleActivity = activity
        this.adapter = adapter

        val layoutManager = LinearLayoutManager(lifecycleActivity)
        // stackFromEnd keeps a short conversation anchored to the bottom, next to the compose bar.
        layoutManager.stackFromEnd = true

        binding.quavitroConversationRecyclerView.setHasFixedSize(true)
        binding.quavitroConversationRecyclerView.layoutManager = layoutManager
        binding.quavitroConversationRecyclerView.itemAnimator = null
        binding.quavitroConversationRecyclerView.adapter = adapter

        binding.quavitroConversationComposeview.apply {
            setTranslationActivated(false)
            // This uses the flag's current value, which is false on a fresh instance. refreshView
            // sets the real value once the history has loaded.
            setImageButtonVisible(canSendMessage)
            setFileButtonVisible(canSendMessage)
            setSendButtonEnabled(canSendMessage)
            setSendButtonClickListener(this@ChatboxFragment)
            setTextChangedListener(this@ChatboxFragment)
            setImageButtonClickListener(this@ChatboxFragment)
            setFileButtonClickListener(this@ChatboxFragment)
            setTypeFace(font)
            setSendButtonColor(configurationColor)
        }

        binding.quavitroConversationErrorView.setMainColor(configurationColor)
        // Retrying after an error shows the loader again, because the compose bar is hidden, and
        // then runs the full refreshView.
        binding.quavitroConversationErrorView.setOnRetryClickListener {
            retrieveConversation()
        }

        binding.quavitroConversationLoader.indeterminateDrawable.setColorFilter(
            configurationColor,
            PorterDuff.Mode.SRC_ATOP
        )

        // Registration happens once the view exists and is undone in onDestroyView. The callbacks
        // use binding, so they assume the view has been created.
        QuaviTroSDK.conversationControllerImpl.getChatboxFragmentCallbacks().add(this)

        retrieveConversation()
    }

    override fun fileSizeIsOverLimit() {
        // Shown with the activity as context. The OK button only dismisses the dialog and takes no
        // other action.
        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.quavitro_upload_filesize_popup_title))
            .setMessage(getString(R.string.quavitro_upload_filesize_popup_message))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ -> dialog.cancel() }
            .show()
    }

    /**
     * Called by the host activity with a chosen file. It does nothing when the fragment is
     * detached and has no context.
     */
    internal fun sendAttachment(uploadFile: UploadFile) {
        context?.let {
            QuaviTroSDK.conversationControllerImpl.sendAttachmentMessage(it, uploadFile)
            refreshAdapter()
        }
    }

    /**
     * The send, receive and GDPR callbacks do not apply the single message. They reload the whole
     * list from the controller.
     */
    override fun messageSent(message: Message) {
        refreshAdapter()
    }

    override fun messageSending(message: Message) {
        refreshAdapter()
    }

    override fun messageNotSent(message: Message) {
        refreshAdapter()
    }

    override fun messageReceived(message: Message) {
        refreshAdapter()
    }

    override fun conversationReceivedWithGdpr() {
        refreshAdapter()
    }

    override fun localMessageReceived(message: Message) {
        // A local message arriving while the error screen is up restores the normal view instead
        // of only refreshing the list.
        if (binding.quavitroConversationErrorView.isVisible()) {
            refreshView()
        } else {
            refreshAdapter()
        }
    }

    override fun localProactiveMessageReceived(message: Message) {
        // A proactive message ends the wait, so the loader is hidden even if the history load has
        // not finished.
        binding.quavitroConversationLoader.gone()
        refreshAdapter()
    }

    override fun onConversationError(throwable: Throwable) {
        val errorSubtitle =
            resources.getString(R.string.quavitro_conversation_error_subtitle)

        showErrorScreen(errorSubtitle)
    }

    /**
     * A failed consent send replaces the whole conversation with the error screen, using a
     * consent-specific subtitle.
     */
    override fun consentNotSent(error: Throwable) {
        val errorSubtitle =
            resources.getString(R.string.quavitro_conversation_gdpr_error_consent_subtitle)

        showErrorScreen(errorSubtitle)
    }

    override fun onMessageClicked(view: View, message: Message) {
        // Received image and file messages open their attachments in the host activity. Failed
        // messages are retried. All other states and kinds are ignored.
        when (message.messageState) {
            MessageState.RECEIVED -> when (message.messageKind) {
                is MessageKind.ImageMessage, is MessageKind.FileMessage -> {
                    with(activity as ChatboxAttachmentActivity) {
                        openAttachment(message.attachments().toList())
                    }
                }
                else -> {
                }
            }
            MessageState.FAILURE -> QuaviTroSDK.conversationControllerImpl.retryMessage(message)
            else -> {
            }
        }
    }

    override fun onMessageActionClicked(view: View, action: MessageAttachment.Action) {
        // Only link actions are handled. They go through handleLink, so host listeners can take
        // the link first.
        when (action.type) {
            MessageAttachment.ActionType.LINK -> {
                val uri = Uri.parse(action.url)
                handleLink(uri)
            }
            else -> {
            }
        }
    }

    override fun onMessageAvatarClicked(view: View, message: Message) {
    }

    override fun onMessageLongClicked(view: View, message: Message) {
    }

    override fun onLoadPastConversationClicked() {
        // no op
    }

    override fun onMessageLinkClicked(uri: Uri) {
        handleLink(uri)
    }

    override fun onMessagePreviewLinkClicked(view: View, url: String) {
        handleLink(Uri.parse(url))
    }

    override fun onMessageQuickReplyChoiceClicked(choice: String) {
        // When there is no context these labels are null. No choice then equals them, and the tap
        // falls through to sendMessage.
        val gdprPositiveAnswer = context?.resources?.getString(R.string.quavitro_conversation_gdpr_positive_answer)
        val gdprNegativeAnswer = context?.resources?.getString(R.string.quavitro_conversation_gdpr_negative_answer)
        val gdprMoreInformation = context?.resources?.getString(R.string.quavitro_conversation_gdpr_more_informations)

        // The choice is matched by its localized label text. For example, a tap on the positive
        // GDPR label grants consent instead of sending that label as a message.
        when (choice) {
            gdprPositiveAnswer -> {
                updateGdprConsent(true, choice)
            }
            gdprNegativeAnswer -> {
                updateGdprConsent(false, choice)
                // After a refusal the activity closes after 5000 ms. The job is stored so that
                // destroying the view first cancels the close.
                currentJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(5000)
                    activity?.finish()
                }
            }
            gdprMoreInformation -> {
                showGdprInfo()
            }
            else -> {
                sendMessage(choice)
            }
        }
    }

    override fun onSendButtonClicked(text: String) {
        // The parameter is ignored, and the text is read from the compose bar instead.
        sendMessage(binding.quavitroConversationComposeview.text)
    }

    override fun onTextChanged(text: String) {
        // Refreshes the compose bar on every keystroke, which keeps the buttons matched to
        // canSendMessage.
        refreshComposeView()
    }

    override fun onImageButtonClicked() {

        if (canSendMessage) {
            // false asks the host for an image upload. onFileButtonClicked passes true for a file.
            parent?.requestUpload(false)
        }
    }

    override fun onFileButtonClicked() {

        if (canSendMessage) {
            parent?.requestUpload(true)
        }
    }
}
