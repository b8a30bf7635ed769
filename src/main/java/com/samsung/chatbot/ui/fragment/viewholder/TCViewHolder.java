/*
 * Binds one chat message into the views of a single chat-list row. The adapter calls whichever
 * bind method fits the row layout. Each view is looked up once in the constructor, and views
 * missing from that layout stay null. Many bind methods end with sendBusEventForNextItem, which
 * posts OnTCItemAnimationCompleted at most once per message so the next item can follow. HTML
 * links in message text are replaced with WebViewURLSpan, which posts URL events instead of
 * opening links directly. Rating and step choices are reported back through ViewHolderObserver and
 * IUserAction.
 */
package com.samsung.chatbot.ui.fragment.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.chatbot.ChatBotSDK;
import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.widget.NetworkImageTile;
import com.samsung.chatbot.ui.widget.NetworkImageView;
import com.samsung.chatbot.ui.widget.OptionsView;
import com.samsung.chatbot.ui.widget.ShowMoreCardsView;
import com.samsung.oep.busEvents.textchat.OnTCItemAnimationCompleted;
import com.samsung.oep.rest.textchat.models.OriginatorInfo;
import com.samsung.oep.rest.textchat.models.StepDetail;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.TCConstants;
import com.samsung.oep.textchat.TCMessageDB;
import com.samsung.oep.textchat.inrefaces.IUserAction;
import com.samsung.oep.textchat.utils.TCUtils;
import com.samsung.oep.util.DateUtil;
import com.samsung.oep.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import events.OpenUrlEvent;
import navigation.SpanClickEvent;

public class TCViewHolder extends RecyclerView.ViewHolder {
    private ImageView mConnectWithAgentIcon;
    private NetworkImageView mAvatar;
    private TextView mChatTextView;
    private TextView mAgentInfo;
    private RatingBar mRatingBar;
    private TextView mRatingExplanation;
    private View mButtonContainer;
    private View mBtnSubmit;
    private View mCancel;
    private NetworkImageTile mStepImage;
    private TextView mTxtStepNo;
    private TextView mTxtStepText;
    private TextView mConnectWithAgentText;
    /**
     * Message list that setTextData reads to compare this row with the row just above it, by
     * adapter position.
     */
    private TCMessageDB mTextChatMessageDB;
    private OptionsView mOptionsView;
    private ShowMoreCardsView mShowMoreCardsView;
    private View mConnecting;
    private Context mContext;
    private View mRootView;
    private boolean mSpanClicked = false;
    /**
     * Adapter callbacks used to hide the feedback row, hide the previous row's icon, and answer
     * the steps prompt.
     */
    private ViewHolderObserver mAdapterObserver;
    private View mCardViewContainer;

    /**
     * Receives the submitted rating; when null, a submit only hides the feedback row through the
     * observer.
     */
    private IUserAction mUserActionListener;
    private TextView mTimeView;

    /**
     * findViewById returns null for ids the given layout lacks, so such fields stay null.
     * setTextData and the rating display null-check their views, while methods such as showStep or
     * showStatusMessage assume the layout has them.
     */
    public TCViewHolder(Context context,
                        View itemLayout,
                        ViewHolderObserver adapter,
                        IUserAction listener,
                        TCMessageDB textChatMessageDB) {
        super(itemLayout);
        this.mContext = context;
        mAdapterObserver = adapter;
        mTextChatMessageDB = textChatMessageDB;
        mUserActionListener = listener;
        mAvatar = (NetworkImageView) itemLayout.findViewById(R.id.avatar);
        mChatTextView = (TextView) itemLayout.findViewById(R.id.text);
        mAgentInfo = (TextView) itemLayout.findViewById(R.id.agent_info);
        mRatingBar = (RatingBar) itemLayout.findViewById(R.id.rating);
        mRatingExplanation = (TextView) itemLayout.findViewById(R.id.rating_explanation);
        mButtonContainer = itemLayout.findViewById(R.id.button_container);
        mBtnSubmit = itemLayout.findViewById(R.id.submit_button);
        mStepImage = (NetworkImageTile) itemLayout.findViewById(R.id.step_image);
        mTxtStepNo = (TextView) itemLayout.findViewById(R.id.step_no);
        mTxtStepText = (TextView) itemLayout.findViewById(R.id.step_text);
        mConnectWithAgentIcon = (ImageView) itemLayout.findViewById(R.id.connect_with_agent_icon);
        mConnectWithAgentText = (TextView) itemLayout.findViewById(R.id.connect_with_agent_text);
        mOptionsView = (OptionsView) itemLayout.findViewById(R.id.options_view);
        mCancel = itemLayout.findViewById(R.id.cancel_button);
        mShowMoreCardsView = (ShowMoreCardsView) itemLayout.findViewById(R.id.card_view);
        mConnecting = itemLayout.findViewById(R.id.progress);
        mRootView = itemLayout.findViewById(R.id.root_layout);
        mCardViewContainer = itemLayout.findViewById(R.id.card_view_container);
        mTimeView = (TextView) itemLayout.findViewById(R.id.time);
    }


    /**
     * Types 16 and 14 get a formatted ended-session sentence naming the party. Any other type
     * returns msgDescription trimmed, and a null or empty description is returned unchanged.
     */
    private String getTextForAMessage(TextchatMessage message) {
        String text = null;
        // 16: session ended by an agent, 14: session ended by the bot
        switch (message.getMessageType()) {
            case 16:
                text = mContext.getString(R.string.session_is_ended_fmt, mContext.getString(R.string.samsung_agent));
                break;

            case 14:
                text = mContext.getString(R.string.session_is_ended_fmt, mContext.getString(R.string.sam_bot));
                break;

            default:
                text = message.msgDescription;
                if (StringUtils.isNotEmpty(text)) {
                    text = text.trim();
                }
                break;
        }


        return text;
    }

    /**
     * mSendBusEvent on the message makes this one-shot: the first call clears it and schedules the
     * post, and later calls for the same message, including rebinds, do nothing. The no-argument
     * Handler attaches to the calling thread's Looper, so this must run on a thread that has one.
     * With isSmallDelay the event is posted after 750 ms; otherwise it goes out on the next loop
     * pass.
     */
    private void sendBusEventForNextItem(final TextchatMessage chatMessage, boolean isSmallDelay) {
        final Handler handler = new Handler();
        if (chatMessage.mSendBusEvent) {
            chatMessage.mSendBusEvent = false;
            long delay = isSmallDelay ? 750 : 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new OnTCItemAnimationCompleted(true));
                }
            }, delay);
        }
    }

    /**
     * Picks entry rate - 1 of rating_explanations, so rate 3 shows the third entry; the array
     * needs an entry for every star count the bar allows.
     */
    private void updateRatingUI(int rate) {
        mRatingBar.setRating(rate);

        if (rate > 0) {
            mRatingExplanation.setText(mContext.getResources().getStringArray(R.array.rating_explanations)[rate - 1]);
        } else {
            mRatingExplanation.setVisibility(View.GONE);
            mButtonContainer.setVisibility(View.GONE);
        }

        // This block decides the final visibility for both cases: explanation and buttons are
        // shown for rate > 0 and hidden for 0.
        int visibility = View.GONE;
        if (rate > 0) {
            visibility = View.VISIBLE;
        }
        mRatingExplanation.setVisibility(visibility);
        mButtonContainer.setVisibility(visibility);
    }

    public void clearAnimation() {
        if (null != mCardViewContainer) {
            mCardViewContainer.clearAnimation();
        }
    }

    /**
     * Parses the HTML (legacy mode on N and later, the one-argument overload before that). It then
     * swaps every URLSpan for a WebViewURLSpan over the same range so link taps reach its onClick.
     * A null input clears the text. LinkMovementMethod is what lets spans inside the TextView
     * receive taps.
     */
    public void makeViewHTMLSupported(String strHtml) {
        Spannable s = null;
        if (strHtml != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                s = (Spannable) Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY);
            else
                s = (Spannable) Html.fromHtml(strHtml);
            // The cast relies on fromHtml returning a Spannable object, because spans are removed
            // and added in place.
            URLSpan[] currentSpans = s.getSpans(0, s.length(), URLSpan.class);
            for (URLSpan span : currentSpans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                // The replacement keeps the original URL, and the start and end come from the
                // removed span, so the linked text stays the same.
                span = new WebViewURLSpan(span.getURL());
                s.setSpan(span, start, end, 0);
            }
        }
        mChatTextView.setText(s);
        mChatTextView.setClickable(true);
        mChatTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both constructors run the SDK injector so mAnalytics is set before any click. onClick
     * records the link click, posts SpanClickEvent and then an OpenUrlEvent carrying the URL. It
     * does not call super, so URLSpan's default view-intent handling does not run.
     */
    @SuppressLint("ParcelCreator")
    public static class WebViewURLSpan extends URLSpan {

        /**
         * Set by TCViewHolder_WebViewURLSpan_MembersInjector during construction.
         */
        Analytics mAnalytics;

        public WebViewURLSpan(final String url) {
            super(url);
            ChatBotSDK.getInjector().inject(this);
        }

        public WebViewURLSpan(Parcel parcel) {
            super(parcel);
            ChatBotSDK.getInjector().inject(this);
        }

        @Override
        public void onClick(View widget) {
            mAnalytics.trackLinkClick(mAnalytics.getScreenName(),getURL());
            EventBus.getDefault().post(new SpanClickEvent());
            OpenUrlEvent uRLEvent = new OpenUrlEvent();
            uRLEvent.url = getURL();
            EventBus.getDefault().post(uRLEvent);
        }
    }

    /**
     * Read-only display of a saved rating. numStars is set to the rate itself, so rate 4 shows
     * exactly four full stars. The text comes from rating_explanations_short at index rate - 1. A
     * rate of 0 hides both the bar and the text.
     */
    public void onDisplayRatingLayout(final TextchatMessage chatMessage) {
        if (null != mRatingBar) {
            int rate = chatMessage.mRate;
            mRatingBar.setNumStars(rate);
            mRatingBar.setRating(rate);
            mRatingBar.setVisibility(rate > 0 ? View.VISIBLE : View.GONE);
            if (null != mRatingExplanation) {
                if (rate > 0) {
                    mRatingExplanation.setText(mContext.getResources().getStringArray(R.array.rating_explanations_short)[rate - 1]);
                    mRatingExplanation.setVisibility(View.VISIBLE);
                } else {
                    mRatingExplanation.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Interactive rating row. The bar is reset to 0 on every bind, so the rate read just after is
     * 0 and the explanation and buttons stay hidden until the user picks stars.
     */
    public void onRatingLayout(final TextchatMessage chatMessage) {
        mRatingBar.setRating(0);
        if (chatMessage.mHideFeedback) {
            mRatingBar.setVisibility(View.GONE);
        } else {
            mRatingBar.setVisibility(View.VISIBLE);
            int rate = Math.round(mRatingBar.getRating());
            updateRatingUI(rate);
            // Only user changes are handled, so the programmatic setRating(0) in cancel does not
            // come back here; cancel therefore calls updateRatingUI itself.
            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(final RatingBar ratingBar, final float rating, boolean fromUser) {
                    if (fromUser) {
                        int rate = Math.round(rating);
                        updateRatingUI(rate);
                    }
                }
            });

            mBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Feedback is hidden first, using the current adapter position, and then the
                    // rating is reported.
                    mAdapterObserver.hideFeedback(getAdapterPosition());
                    int rating = Math.round(mRatingBar.getRating());

                    if (null != mUserActionListener) {
                        // The postback comes from the option at index rating - 1, so 5 stars sends
                        // the fifth option's postback; mOptions needs one entry per star. Submit
                        // is only visible when the rating is above 0.
                        mUserActionListener.onRating(rating, chatMessage.mOptions.get(rating - 1).postback);
                    }
                }
            });

            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    mRatingBar.setRating(0);
                    updateRatingUI(0);
                }
            });
        }
    }

    /**
     * Descriptions under 225 characters are shown whole and the toggle is hidden. Longer ones show
     * either TCUtils.getTrimmedText or the full text, depending on mReadMore, with the toggle
     * labelled read_more or see_less to match.
     */
    public void onShowLessLayout(final TextchatMessage message) {
        if (message.msgDescription.length() < 225) {
            makeViewHTMLSupported(message.msgDescription);
            mTxtStepText.setVisibility(View.GONE);
            // This call clears the message's event flag, so the call at the end posts nothing more
            // for short messages; long messages post only from that final call.
            sendBusEventForNextItem(message, true);
        } else {
            mTxtStepText.setVisibility(View.VISIBLE);
            if (message.mReadMore) {
                mTxtStepText.setText(mContext.getString(R.string.read_more));
                makeViewHTMLSupported(TCUtils.getTrimmedText(message.msgDescription).toString());
            } else {
                mTxtStepText.setText(mContext.getString(R.string.see_less));
                makeViewHTMLSupported(message.msgDescription);
            }

            mTxtStepText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The flag is flipped on the message itself, so the expanded or collapsed
                    // state survives when the row is rebound.
                    if (message.mReadMore) {
                        message.mReadMore = false;
                        mTxtStepText.setText(mContext.getString(R.string.see_less));
                        makeViewHTMLSupported(message.msgDescription);
                    } else {
                        message.mReadMore = true;
                        mTxtStepText.setText(mContext.getString(R.string.read_more));
                        makeViewHTMLSupported(TCUtils.getTrimmedText(message.msgDescription).toString());
                    }
                }
            });
        }
        sendBusEventForNextItem(message, true);
    }

    /**
     * Only copies msgDescription into the text view; no date formatting is done here.
     */
    public void setDate(final TextchatMessage chatMessage) {
        if (null != mChatTextView) {
            mChatTextView.setText(chatMessage.msgDescription);
        }
    }

    public void setTextData(final TextchatMessage message) {
        OriginatorInfo agentInfo = message.mAgentInfo;

        if (mAvatar != null && mChatTextView != null) {
            boolean sameTypeAsPrevious = false;
            // Compares this item with the one before it. sameTypeAsPrevious is true when both
            // have the same message type.
            if (getAdapterPosition() < mTextChatMessageDB.getSize()) {
                // getItem can return null, and that case leaves sameTypeAsPrevious false.
                TextchatMessage textchatMessage = mTextChatMessageDB.getItem(getAdapterPosition() - 1);
                if (null != textchatMessage) {
                    if (textchatMessage.getMessageType() == message.getMessageType()) {
                        sameTypeAsPrevious = true;
                    } else
                        sameTypeAsPrevious = false;
                }
            }

            mAvatar.setVisibility(View.VISIBLE);

            /**
             * When chat downloaded from server dont change the previous
             * item's icon or don't change current icon if showing first chat.
             */
            if (sameTypeAsPrevious && !message.mIsOldItem) {
                mAdapterObserver.hideSambotIcon(getAdapterPosition() - 1);
            }

            // A new message is marked to show and animate its icon. mIsOldItem is set true at the
            // end of this method, so this step and the hiding of the previous icon happen only on
            // the first bind.
            if (!message.mIsOldItem) {
                message.mShowIcon = true;
                message.mAnimateBotIcon = true;
            }

            // The originator, compared ignoring case, selects the avatar and bubble.
            // "expert_agent" shows the profile photo when one is present, and only then sets the
            // agent bubble, the nickname and the event. "samsung_agent" uses a fixed drawable, the
            // agent bubble and the nickname, and needs mAgentInfo to be non-null. "supportbot",
            // any other value and null get a drawable and the left bubble, with no event posted
            // here.
            if (message.mOriginator != null) {
                if (message.mOriginator.equalsIgnoreCase("expert_agent")) {
                    mAvatar.setDefaultImageResId(TCConstants.AVATAR_RES_ID);
                    mAvatar.setImageUrl(null);
                    if (message.mAgentInfo != null && message.mAgentInfo.metaData != null) {
                        if (StringUtils.isNotEmpty(message.mAgentInfo.metaData.profilePhotoUrl)) {
                            mAvatar.setImageUrl(message.mAgentInfo.metaData.profilePhotoUrl);
                            mChatTextView.setBackgroundResource(R.drawable.agent_chat_rounded_box);
                            mAgentInfo.setText(message.mAgentInfo.userNickName);
                            sendBusEventForNextItem(message, false);
                        }
                    }
                } else if (message.mOriginator.equalsIgnoreCase("samsung_agent")) {
                    mAvatar.setDefaultImageResId(R.drawable.samsung);
                    mAvatar.setErrorImageResId(R.drawable.samsung);
                    mAvatar.setImageUrl(null);
                    mChatTextView.setBackgroundResource(R.drawable.agent_chat_rounded_box);
                    mAgentInfo.setText(message.mAgentInfo.userNickName);
                    sendBusEventForNextItem(message, false);
                } else if (message.mOriginator.equalsIgnoreCase("supportbot")) {
                    mAvatar.setDefaultImageResId(R.drawable.sambot);
                    mAvatar.setErrorImageResId(R.drawable.sambot);
                    mAvatar.setDefaultImageResId(R.drawable.sambot);
                    mAvatar.setImageUrl(null);
                    mChatTextView.setBackgroundResource(R.drawable.chat_left_box);
                } else {
                    mAvatar.setDefaultImageResId(TCConstants.AVATAR_RES_ID);
                    mAvatar.setErrorImageResId(TCConstants.AVATAR_RES_ID);
                    mAvatar.setImageUrl(null);
                    mAvatar.setDefaultImageResId(TCConstants.AVATAR_RES_ID);
                    mChatTextView.setBackgroundResource(R.drawable.chat_left_box);
                }
            } else {
                mAvatar.setDefaultImageResId(TCConstants.AVATAR_RES_ID);
                mAvatar.setErrorImageResId(TCConstants.AVATAR_RES_ID);
                mAvatar.setImageUrl(null);
                mChatTextView.setBackgroundResource(R.drawable.chat_left_box);
            }
        }

        // The second call replaces the plain text set by the first with the parsed HTML and its
        // link spans.
        if (mChatTextView != null) {
            mChatTextView.setText(getTextForAMessage(message), TextView.BufferType.SPANNABLE);
            makeViewHTMLSupported(getTextForAMessage(message));
        }
        // The step image is shown only when the message has a non-empty imageUrl.
        if (null != mStepImage) {
            if (StringUtils.isEmpty(message.imageUrl)) {
                mStepImage.setVisibility(View.GONE);
            } else {
                mStepImage.setVisibility(View.VISIBLE);
                mStepImage.setImageUrl(message.imageUrl, true);
            }
        }

        if (mTimeView != null) {
            // A createdAt of 0 or less counts as unset and hides the timestamp.
            if (message.createdAt > 0) {
                mTimeView.setText(DateUtil.format4TextChat(message.createdAt));
                mTimeView.setVisibility(View.VISIBLE);
            } else
                mTimeView.setVisibility(View.GONE);
        }
        message.mIsOldItem = true;
    }

    public void showCards(final TextchatMessage chatMessage) {
        mShowMoreCardsView.setData(chatMessage);
        sendBusEventForNextItem(chatMessage, false);
    }

    /**
     * Hides the root layout and uses the avatar view to display the image whose URL is held in
     * msgDescription.
     */
    public void showImageOnly(final TextchatMessage chatMessage) {
        mRootView.setVisibility(View.GONE);
        mAvatar.setVisibility(View.VISIBLE);
        mAvatar.setImageUrl(chatMessage.msgDescription);
        sendBusEventForNextItem(chatMessage, true);
    }


    /**
     * mHideOptions hides the options. Otherwise the options are handed to OptionsView together
     * with the row position. The event is posted even when this layout has no options view.
     */
    public void showOrHideOptions(int position, final TextchatMessage chatMessage) {
        if (null != mOptionsView) {
            if (chatMessage.mHideOptions) {
                mOptionsView.setVisibility(View.GONE);
            } else {
                mOptionsView.setVisibility(View.VISIBLE);
                mOptionsView.setOptions(position, chatMessage.mOptions);
            }
        }
        sendBusEventForNextItem(chatMessage, false);
    }

    /**
     * Shows a final status line: progress hidden, grey bell, opaque text color.
     */
    public void showStatusMessage(TextchatMessage chatMessage) {
        mConnecting.setVisibility(View.GONE);
        mConnectWithAgentText.setText(chatMessage.msgDescription);
        mConnectWithAgentIcon.setBackgroundResource(R.drawable.ic_bell_grey);
        mConnectWithAgentText.setTextColor(ContextCompat.getColor(mContext, R.color.opaque_background));
        sendBusEventForNextItem(chatMessage, false);
    }

    /**
     * The step number is formatted through step_fmt, and the image is shown only when the step has
     * an imageUrl.
     */
    public void showStep(final TextchatMessage chatMessage) {
        StepDetail item = chatMessage.mStepDetail;
        if (StringUtils.isEmpty(item.imageUrl)) {
            mStepImage.setVisibility(View.GONE);
        } else {
            mStepImage.setVisibility(View.VISIBLE);
            mStepImage.setImageUrl(item.imageUrl);
        }
        mTxtStepNo.setText(mContext.getString(R.string.step_fmt, item.no));
        // An empty step text clears the text view.
        if (StringUtils.isNotEmpty(item.text)) {
            mTxtStepText.setText(item.text.trim());
        } else {
            mTxtStepText.setText("");
        }
        sendBusEventForNextItem(chatMessage, true);
    }

    /**
     * Submit answers the steps prompt for pos with true and cancel with false. The adapter
     * position is fixed at bind time, captured as pos.
     */
    public void showSteps(final int pos, final TextchatMessage chatMessage) {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mAdapterObserver) {
                    mAdapterObserver.onShowSteps(pos, true);
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mAdapterObserver) {
                    mAdapterObserver.onShowSteps(pos, false);
                }
            }
        });
    }

    /**
     * Implemented by the adapter so rows can change other rows or the list state by position.
     */
    public interface ViewHolderObserver {
        void hideFeedback(int position);

        void hideSambotIcon(int position);

        void onShowSteps(int position, boolean show);
    }

    /**
     * Any other type means the chat is still connecting: the progress view is shown with a grey
     * bell and opaque text. Type 3 switches to a green bell and green text and hides the progress.
     */
    public void updateAgentInfo(final TextchatMessage chatMessage) {
        int resId = R.drawable.ic_bell_grey;
        int color = R.color.opaque_background;
        // 3: an agent has joined the chat
        if (chatMessage.getMessageType() == 3) {
            resId = R.drawable.ic_bell_green;
            color = R.color.rgb_53cf7a;
            mConnecting.setVisibility(View.GONE);
        } else {
            mConnecting.setVisibility(View.VISIBLE);
        }
        mConnectWithAgentText.setText(chatMessage.msgDescription);
        mConnectWithAgentIcon.setBackgroundResource(resId);
        mConnectWithAgentText.setTextColor(ContextCompat.getColor(mContext, color));

        sendBusEventForNextItem(chatMessage, false);
    }
}
