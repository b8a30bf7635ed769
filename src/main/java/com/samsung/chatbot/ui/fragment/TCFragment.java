/*
 * Runs a text chat screen backed by TCService, which it binds while resumed. On connection it
 * hands the service's message store to a TCAdapter shown in a RecyclerView. User actions (send,
 * end chat, start over, accept, escalate, rate, pull to refresh) go to the service only when
 * mIsServiceBound is set, because mChatService arrives asynchronously in onServiceConnected. The
 * service answers through local broadcasts handled by mTCReceiver, which toggle the input box,
 * progress dialog, end-chat button and error or rating dialogs, and through EventBus dialog
 * events. onResume registers the receiver, binds and subscribes, and onPause undoes all three;
 * views are found in onCreateView, wired in onViewCreated and nulled in onDestroyView.
 */
package com.samsung.chatbot.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.chatbot.ChatBotDisplayDialogEvent;
import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.widget.InfiniteProgress;
import com.samsung.chatbot.ui.widget.LinearLayoutManagerWithSmoothScroller;
import com.samsung.oep.services.TCService;
import com.samsung.oep.textchat.inrefaces.IUserAction;
import com.samsung.oep.util.GeneralUtil;
import com.samsung.oep.util.PackageUtil;
import com.samsung.oep.util.StringUtils;

import util.KeyboardUtil;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.SpanClickEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Text chat fragment.
 */
public class TCFragment extends Fragment
        implements View.OnClickListener, IUserAction, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Log tag passed to Logger2 in the service connection callbacks.
     */
    public static final String TAG = TCFragment.class.getSimpleName();

    public static final int CHAT_SCREEN_HEIGHT_PERCENTAGE = 70;

    /**
     * Inner container whose height is compared with its root view's height in onGlobalLayout to
     * detect an open keyboard.
     */
    protected View mRoot;
    private View mContentView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mChatView;
    protected View mSendMessageContainer;
    protected EditText mSendMessageBox;
    protected ImageButton mSendBtn;
    protected ImageButton mEndConversationBtn;
    protected ImageButton mStartOverBtn;
    protected InfiniteProgress mInfiniteProgress;

    /**
     * Rebuilt on every bind from the service's message store and dropped to null when the service
     * disconnects.
     */
    private TCAdapter mTCAdapter;
    /**
     * True from onBindService until unbind or disconnect; every user action checks it before
     * touching mChatService.
     */
    private boolean mIsServiceBound = false;
    /**
     * Set as soon as bindService is called, so unbindTCService still unbinds when the connection
     * callback never arrived.
     */
    private boolean mIsBindRequested = false;
    /**
     * Last status from onNetworkConnectionChange; the send button is enabled only while this is
     * true and the box has text.
     */
    private boolean mIsNWConnected = true;
    /**
     * Mirrors which of the end or start-over buttons is showing, so showEndConversationButton only
     * touches views when the state flips.
     */
    private boolean mEndConversationButtonEnabled = false;
    /**
     * Blocks a second service-requested dialog while one is open; the dismiss listener clears it.
     */
    private boolean mContextChangeDialogVisible = false;
    /**
     * Set on the first websocket error and never reset here, so each fragment instance shows that
     * error dialog at most once.
     */
    private boolean mDisplayedErrorDialog = false;
    private TCService mChatService;
    private Menu mOptionsMenu;
    private int mMaxChatHeight;

    /**
     * Handles at most one UI instruction per broadcast in the first if/else chain, then checks the
     * end-chat extras separately, so one intent can carry both kinds.
     */
    private BroadcastReceiver mTCReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the text-chat action is handled; registerTCReceiver filters on the same string.
            if (intent != null && intent.getAction().equalsIgnoreCase("com.samsung.oep.textchat.TC_ACTIONS.action")) {
                if (intent.hasExtra("tc_show_edit_box")) {
                    // A missing or empty hint falls back to the default question hint.
                    String hint = intent.getStringExtra("tc_edit_box_hint");
                    if (StringUtils.isNotEmpty(hint)) {
                        mSendMessageBox.setHint(hint);
                    } else {
                        mSendMessageBox.setHint(R.string.text_chat_question_hint);
                    }
                    mSendMessageContainer.setVisibility(View.VISIBLE);
                } else if (intent.hasExtra("tc_hide_edit_box")) {
                    // The keyboard is dismissed first since the field it types into is about to be
                    // removed from layout.
                    KeyboardUtil.hideKeyboard(getActivity());
                    mSendMessageContainer.setVisibility(View.GONE);
                } else if (intent.hasExtra("tc_refresh_complete")) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else if (intent.hasExtra("tc_hide_keyboard")) {
                    KeyboardUtil.hideKeyboard(getActivity());
                } else if (intent.hasExtra("tc_show_history_progress")) {
                    // The key's presence picks this branch; its boolean value decides between show
                    // and dismiss.
                    if (intent.getBooleanExtra("tc_show_history_progress", false)) {
                        mInfiniteProgress.show();
                    } else {
                        mInfiniteProgress.dismiss();
                    }
                } else if (intent.hasExtra("tc_rate_the_app")) {
                    // The rating dialog appears only when the flag is true and a non-empty
                    // description came with it.
                    if (intent.getBooleanExtra("tc_rate_the_app", false)) {
                        String desc = intent.getStringExtra("tc_rate_app_desc");
                        if (StringUtils.isNotEmpty(desc)) {
                            displayRateAppDialog(desc);
                        }
                    }
                } else if (intent.hasExtra("tc_websocket_error")) {
                    Logger2.error("TCService.Fragment", "Show Error Dialog");
                    // Skipped while the activity is finishing, and after the first error via
                    // mDisplayedErrorDialog.
                    if (GeneralUtil.isNotFinished(getActivity())) {
                        if (!mDisplayedErrorDialog) {
                            mDisplayedErrorDialog = true;
                            SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(context);
                            builder.setMessage(R.string.chat_bot_error_generic);
                            builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //Don't remove the Fragment if it is not shown
                                    if (isResumed())
                                        getFragmentManager().popBackStack();
                                }
                            });
                            builder.show(getFragmentManager());
                        }
                    }
                }
                // Checked independently of the chain above.
                if (intent.hasExtra("tc_show_end_chat_menu")) {
                    boolean enable = intent.getBooleanExtra("tc_show_end_chat_menu", false);
                    showEndConversationButton(enable);
                } else if (intent.hasExtra("tc_hide_end_chat_menu")) {
                    boolean enable = intent.getBooleanExtra("tc_show_end_chat_menu", true);
                    showEndConversationButton(!enable);
                }
            }
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger2.info(TAG, "TCService onServiceConnected");
            // The cast assumes the service returns its TextChatBinder.
            TCService.TextChatBinder serviceBinder = (TCService.TextChatBinder) service;
            mChatService = serviceBinder.getService();
            onBindService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger2.info(TAG, "TCService onServiceDisconnected");
            onUnBindService();
        }
    };

    /**
     * Callers may add arguments afterwards; onBindService reads the "generic_origin" key from
     * them.
     */
    public static TCFragment getInstance() {
        return new TCFragment();
    }

    /**
     * When already bound, bindService is skipped and onBindService runs again, which rebuilds the
     * adapter and reinitialises the service. BIND_AUTO_CREATE starts the service if it is not yet
     * running.
     */
    private void bindTCService() {
        if (!mIsServiceBound) {
            Intent chatServiceIntent = new Intent(getActivity(), TCService.class);
            getActivity().bindService(chatServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            mIsBindRequested = true;
        } else {
            onBindService();
        }
    }

    /**
     * Applies the given enabled state to the refresh layout, input box, its container and both
     * action buttons; the send button is handled by setColorFilterForSendBtn.
     */
    private void disableAllLayout(boolean enabled) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enabled);
        }
        mSendMessageBox.setEnabled(enabled);
        mSendMessageContainer.setEnabled(enabled);
        mEndConversationBtn.setEnabled(enabled);
        mStartOverBtn.setEnabled(enabled);
    }

    /**
     * Display rate the app dialog
     */
    private void displayRateAppDialog(String rateAppDesc) {
        // Built on the application context; the positive button opens this app's store page
        // through PackageUtil using the activity's package name, and skip has no listener.
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(getActivity()
                .getApplicationContext());
        builder.setTitle(R.string.rate_us_title);
        builder.setMessage(rateAppDesc);
        builder.setNegativeButton(R.string.skip_button);
        builder.setPositiveButton(R.string.rate_us_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GeneralUtil.isNotFinished(getActivity())) {
                    PackageUtil.openInPlayStore(getActivity(),
                            getActivity().getPackageName());
                }
            }
        });
        builder.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Order matters: the service gets the activity context and subscribes to EventBus before the
     * adapter is built from its message store. This fragment is passed to the adapter as the
     * IUserAction handler. Initialisation comes last, with the progress dialog shown first if the
     * service reports a refresh in progress.
     */
    private void onBindService() {
        mIsServiceBound = true;
        mChatService.setContext(getActivity());
        mChatService.registerEventBus();
        mTCAdapter = new TCAdapter(getActivity(), mChatService.getMessageDBInstance(), this);
        // After onDestroyView mChatView is null, so the new adapter stays unattached.
        if (mChatView != null) {
            mChatView.setAdapter(mTCAdapter);
        }
        if (mIsServiceBound) {
            String origin = null;
            // The origin stays null when no argument was supplied.
            if (getArguments() != null && getArguments().containsKey("generic_origin")) {
                origin = getArguments().getString("generic_origin");
            }
            if (mChatService.isRefreshLayout()) {
                mInfiniteProgress.show();
            }
            mChatService.initialize(origin);
        }
    }

    /**
     * The IME send action also lands here regardless of the send button's state, so the text is
     * checked again. It is sent untrimmed, and the box is cleared even when nothing was sent.
     */
    private void onSendBtn() {
        String message = mSendMessageBox.getText().toString();
        if (StringUtils.isNotEmpty(message) && mIsServiceBound) {
            send(message);
            // Moving focus off the edit box triggers its focus listener, which hides the keyboard.
            mContentView.requestFocus();
        }
        mSendMessageBox.setText("");
    }

    /**
     * Runs only after the user confirms in displayRestartDialog; it rechecks the binding because
     * it may have dropped while the dialog was open.
     */
    private void onStartOver() {
        if (mIsServiceBound) {
            if (mChatView != null) {
                // Discards cached row views so the restarted conversation does not reuse rows from
                // the old one.
                mChatView.getRecycledViewPool().clear();
            }
            mChatService.onStartOver();
        }
    }

    private void onUnBindService() {
        mTCAdapter = null;
        mChatService = null;
        mIsServiceBound = false;
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts from inside this process arrive;
     * paired with unregisterTCReceiver in onPause.
     */
    private void registerTCReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.oep.textchat.TC_ACTIONS.action");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mTCReceiver, filter);
    }

    private void send(String message) {
        if (mIsServiceBound) {
            mChatService.send(message);
        }
    }

    /**
     * This sets the color filter of the send button.
     *
     * @param value if true the colour will be set if not cleared.
     */
    private void setColorFilterForSendBtn(boolean value) {
        if (GeneralUtil.isNotFinished(getActivity())) {
            if (value && mIsNWConnected) {
                mSendBtn.setColorFilter(ContextCompat.getColor(getContext(),
                        R.color.rgb_40A2FF));
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.clearColorFilter();
                mSendBtn.setEnabled(false);
            }
        }
    }

    private void setEditBoxVisibility(boolean value) {
        mSendMessageContainer.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * The two buttons are exclusive: true shows end conversation and hides start over. Since the
     * flag starts false, an initial false call changes nothing.
     */
    private void showEndConversationButton(boolean enable) {
        if (mEndConversationButtonEnabled != enable) {
            mEndConversationButtonEnabled = enable;
            mEndConversationBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
            mStartOverBtn.setVisibility(enable ? View.GONE : View.VISIBLE);
        }
    }

    private void showOverFlowMenu(boolean enable) {
        if (mOptionsMenu != null) {
            MenuItem item = mOptionsMenu.findItem(R.id.escalate);
            if (item != null) {
                item.setVisible(enable);
            }
        }
    }

    private void unbindTCService() {
        // Guarded by the flags, so the repeated calls from onPause, onDestroyView and onDestroy
        // unbind at most once. An explicit unbindService does not trigger onServiceDisconnected,
        // so mChatService keeps its reference until the next connection replaces it.
        if (mIsServiceBound || mIsBindRequested) {
            if (mChatView != null) {
                mChatView.setAdapter(null);
            }
            if (mIsServiceBound && mChatService != null) {
                mChatService.unregisterEventBus();
                mChatService.cleanUp();
            }
            getActivity().unbindService(mServiceConnection);
            mIsServiceBound = false;
            mIsBindRequested = false;
        }
    }

    /**
     * Called from onPause to match the registration in onResume.
     */
    private void unregisterTCReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mTCReceiver);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void OnHideChatEvent(SpanClickEvent spanClickEvent) {
        Logger2.error("TCService", "Hide chat Event!");
    }

    /**
     * Displays a warning message if the user tries to 'start over'
     */
    public void displayRestartDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(getContext());
        builder.setTitle(R.string.start_over_title);
        builder.setMessage(R.string.start_over_message);
        builder.setPositiveButton(R.string.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartOver();
            }
        });
        builder.setNegativeButton(R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show(getFragmentManager());
    }

    /**
     * Forwarded to the service only while bound.
     */
    @Override
    public void onAccepted(boolean accepted) {
        if (mIsServiceBound) {
            mChatService.accept(accepted);
        }
    }

    /**
     * Runs on the main thread because it shows a fragment dialog. The flag is set before show and
     * cleared by the dismiss listener, so events arriving in between are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatShowDialog(ChatBotDisplayDialogEvent chatBotDisplayDialogEvent) {
        if (chatBotDisplayDialogEvent != null && chatBotDisplayDialogEvent.builder != null) {
            if (mContextChangeDialogVisible) {
                return;
            }
            chatBotDisplayDialogEvent.builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mContextChangeDialogVisible = false;
                }
            });
            mContextChangeDialogVisible = true;
            chatBotDisplayDialogEvent.builder.show(getFragmentManager());
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send) {
            onSendBtn();
        } else if (view.getId() == R.id.close_conversation) {
            if (mIsServiceBound) {
                mChatService.endChat();
            }
        } else if (view.getId() == R.id.start_over) {
            if (mIsServiceBound) {
                displayRestartDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without the container as parent, and the view references found
        // here are reused until onDestroyView nulls them.
        mContentView = View.inflate(getContext(), R.layout.fragment_chat, null);
        mRoot = mContentView.findViewById(R.id.text_chat_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mChatView = mContentView.findViewById(R.id.chat_view);
        mSendMessageContainer = mContentView.findViewById(R.id.send_message_container);
        mSendMessageBox = (EditText) mContentView.findViewById(R.id.message);
        mSendBtn = mContentView.findViewById(R.id.send);
        mEndConversationBtn = mContentView.findViewById(R.id.close_conversation);
        mStartOverBtn = mContentView.findViewById(R.id.start_over);
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the unbind from onPause and onDestroyView; the flags in unbindTCService make the
        // repeat harmless.
        unbindTCService();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout listener is removed while mRoot still points at the view.
        if (mRoot != null) {
            mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mRoot = null;
        mSwipeRefreshLayout = null;
        mChatView = null;
        mSendMessageContainer = null;
        mSendMessageBox = null;
        mSendBtn = null;
        mEndConversationBtn = null;
        mStartOverBtn = null;
        unbindTCService();
    }

    @Override
    public void onEscalate(boolean escalate) {
        if (mIsServiceBound) {
            mChatService.escalate(escalate);
        }
    }

    @Override
    public Void onClose() {
        return null;
    }

    /**
     * Disables every input, including the send button, whatever text is in the box.
     */
    public void onGenericError() {
        disableAllLayout(false);
        setColorFilterForSendBtn(false);
    }

    /**
     * This is for keyboard resizing when keyboard is shown
     */
    @Override
    public void onGlobalLayout() {
        if (mChatView != null && mRoot != null) {
            int heightDiff = mRoot.getRootView().getHeight() - mRoot.getHeight();
            if (heightDiff > GeneralUtil.getDimensionPixelSize(getContext(), 200.0F) && mTCAdapter != null) { // if more than 200 dp, it's probably a keyboard...
                mChatView.smoothScrollToPosition(mTCAdapter.getItemCount());
            }
        }
    }

    /**
     * Func called when NW conn changes
     *
     * @param connectionStatus if true nw is available otherwise not available.
     */
    public void onNetworkConnectionChange(boolean connectionStatus) {
        mIsNWConnected = connectionStatus;
        disableAllLayout(connectionStatus);
        setColorFilterForSendBtn(StringUtils.isNotEmpty(mSendMessageBox.getText().toString().trim()));

        //Rebind the service if it is already bound
        if (connectionStatus && mIsServiceBound) {
            unbindTCService();
            bindTCService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the progress dialog so it does not outlive the paused screen, then undoes each
        // registration made in onResume.
        mInfiniteProgress.dismiss();
        unregisterTCReceiver();
        unbindTCService();
        unregisterEventBus();
    }

    @Override
    public void onRating(int rating, String comment) {
        if (mIsServiceBound) {
            mChatService.rate(rating, comment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTCReceiver();
        bindTCService();
        registerEventBus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mSendMessageBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setColorFilterForSendBtn(StringUtils.isNotEmpty(editable.toString().trim()));
            }
        });
        mSendMessageBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendBtn();
                    return true;
                }
                return false;
            }
        });
        // The send button starts disabled until the text watcher sees non-blank text; start over
        // is shown and end conversation hidden, with the flag reset to match.
        mSendBtn.setEnabled(false);
        mSendBtn.setOnClickListener(this);
        mEndConversationBtn.setEnabled(true);
        mEndConversationBtn.setOnClickListener(this);
        mEndConversationBtn.setVisibility(View.GONE);
        mStartOverBtn.setEnabled(true);
        mStartOverBtn.setOnClickListener(this);
        mStartOverBtn.setVisibility(View.VISIBLE);
        mEndConversationButtonEnabled = false;

        mChatView.setHasFixedSize(false);
        // A zero change duration makes updated messages redraw in place without the default
        // crossfade.
        mChatView.getItemAnimator().setChangeDuration(0);

        View header = View.inflate(getContext(), R.layout.chat_recycler_header, null);
        HeaderDecoration headerDecoration = new HeaderDecoration(header, false, 0, 0, 1);
        mChatView.addItemDecoration(headerDecoration);
        LinearLayoutManager llm = new LinearLayoutManagerWithSmoothScroller(getActivity());
        llm.setSmoothScrollbarEnabled(true);
        // Stacking from the end keeps the newest messages anchored at the bottom of the list.
        llm.setStackFromEnd(true);
        mChatView.setLayoutManager(llm);


        if (mSwipeRefreshLayout != null) {
            // A pull to refresh is passed to the service only while bound; the service ends the
            // spinner through the refresh-complete broadcast.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mIsServiceBound) {
                        mChatService.onRefreshLayout();
                    }
                }
            });
        }

        // Created per view and not cancellable, so only show and dismiss calls from this fragment
        // control it.
        mInfiniteProgress = new InfiniteProgress(getActivity());
        mInfiniteProgress.setMessage(getString(R.string.text_chat_splash_please_wait));
        mInfiniteProgress.setCancelable(false);
        mInfiniteProgress.setIndeterminate(true);

        //Hide the Soft Input when edit text loses focus
        mSendMessageBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        //Focus is given to the main view
        mContentView.requestFocus();
    }

    public void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, hence the check, since onResume
        // runs repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called from onPause; the service unsubscribes separately in unbindTCService.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
