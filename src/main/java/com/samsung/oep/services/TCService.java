/*
 * Runs a bound Android service that keeps a WebSocket conversation with a chatbot server and turns
 * its JSON replies into chat items held in a TCMessageDB that the UI reads. initialize either
 * connects or, when offline, restores the transcript cached by cleanUp. On connect, history is
 * requested, and each incoming text frame is posted to the service's Handler, where
 * UpdateUIRunnable sends it to processHistory (prepend a page of past items) or to processParams
 * and processData (queue live items). Live items are released one at a time, each waiting for an
 * animation-completed event. User actions from the ITextChat methods and EventBus events are
 * echoed into the store and sent as requests, while UI state is driven through local broadcasts on
 * one action string.
 */
package com.samsung.oep.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.samsung.chatbot.ChatBotCategoryChangeEvent;
import com.samsung.chatbot.ChatBotDisplayDialogEvent;
import com.samsung.chatbot.ChatBotLoginFailureEvent;
import com.samsung.chatbot.ChatBotLoginRequestEvent;
import com.samsung.chatbot.ChatBotLoginSuccessEvent;
import com.samsung.chatbot.ChatBotSDK;
import com.samsung.chatbot.ChatBotSkuChangeEvent;
import com.samsung.chatbot.IAccountManager;
import com.samsung.chatbot.NetworkUtil;
import com.samsung.chatbot.OHAccountManager;
import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.fragment.SimpleDialogFragment;
import com.samsung.oep.busEvents.textchat.OnClickCardEvent;
import com.samsung.oep.busEvents.textchat.OnClickOptionEvent;
import com.samsung.oep.busEvents.textchat.OnTCItemAnimationCompleted;
import com.samsung.oep.managers.OHSessionManager;
import com.samsung.oep.rest.textchat.models.ChatbotResponse;
import com.samsung.oep.rest.textchat.models.Data;
import com.samsung.oep.rest.textchat.models.Data.Action;
import com.samsung.oep.rest.textchat.models.Data.Card;
import com.samsung.oep.rest.textchat.models.Data.Menu;
import com.samsung.oep.rest.textchat.models.Data.Option;
import com.samsung.oep.rest.textchat.models.Params;
import com.samsung.oep.rest.textchat.models.StepDetail;
import com.samsung.oep.rest.textchat.models.TCResponseItem;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.ResponseParser;
import com.samsung.oep.textchat.TCMessageDB;
import com.samsung.oep.textchat.TCRequestBuilder;
import com.samsung.oep.textchat.inrefaces.ITextChat;
import com.samsung.oep.textchat.utils.TCMessageUtils;
import com.samsung.oep.textchat.utils.TCUtils;
import com.samsung.oep.util.DateUtil;
import com.samsung.oep.util.EncodingUtil;
import com.samsung.oep.util.StringUtils;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;

import json.JsonBuilder;
import json.JsonException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Beacons;
import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tracking.TrackingEvent;
import tracking.TrackingEventMessage;

import analytics.Analytics;

import idmapper.IdMapper;

import config.ConfigStore;

import navigation.OpenOrdersEvent;
import navigation.OpenSupportEvent;
import navigation.OrderStatusEvent;
import navigation.SpanClickEvent;

public class TCService extends Service implements ITextChat {
    public final static String TAG = "TCService";
    /**
     * Copied into mAnimDuration of every item queued by processData; only the live path sets it,
     * so history items keep whatever TCMessageUtils gave them.
     */
    public static final int DURATION = 350;
    public static String LOG_TAG = "TCService";
    /**
     * Returned from every onBind so a bound client can reach this instance through
     * TextChatBinder.getService.
     */
    private final IBinder mBinder = new TextChatBinder();
    /**
     * Set by send and cleared at the end of processData; while true, an "ack" reply scrolls the
     * store to the top, so the user's own echo stays visible until the bot answers.
     */
    private boolean mShouldScrollTop;
    private Context mContext;
    private String mSource;
    /**
     * Live socket, or null after disconnect; sendText reads it once and drops the request when it
     * is null or not open.
     */
    private WebSocket ws;
    private String mSession;
    /**
     * Bot descriptor echoed in every live request; reset to null by initChatBot and refilled from
     * the newest history entry or from each live reply.
     */
    private JsonBuilder mBot;
    /**
     * Bot descriptor used only for history paging; postProcessHistory moves it to the oldest entry
     * of each page, so the next getChatHistory continues further back.
     */
    private JsonBuilder mHistoryBot;
    private String mLastMsgId;
    /**
     * Paging cursor paired with mHistoryBot; processParams seeds it only while empty, so live
     * replies do not move the history position.
     */
    private String mHistoryMsgId;
    private String mProductCategory;
    private String mProductCategoryId;
    private String mProductDisplayName;
    private String mProductDimension;
    private String mProductSku;
    /**
     * Request id sent with each request; initChatBot resets it to 1 and sendText increments it
     * after every call, even when the frame was not sent.
     */
    private int mId;
    /**
     * Created with the service, so it runs on the thread that built it; socket frames, delayed
     * actions, queue advances and the history date fix-up are all funneled through it.
     */
    private final Handler mHandler = new Handler();
    private String mHistorySession;
    private IAccountManager mAccountManager;
    /**
     * Position of the history entry processHistory is handling; it is a field so
     * scanHistoryForInit and logging see the same value, and it is left at 0 after a full pass.
     */
    int index=0;
    /**
     * History index whose options were shown, or -1; when not -1 the next addMessage hides all
     * options first, so that old options do not stay active once live items arrive.
     */
    private int mIndexOfLastVisibleOption=-1;

    protected IdMapper mIdMapper;
    /**
     * Trace keys for mBeacons: socket round trip plus JSON parsing, JSON parsing alone, and
     * building the UI list from history.
     */
    public static final String CHATHISTORY_UI = "CHATHISTORY_UI";
    public static final String CHATHISTORY_JSON = "CHATHISTORY_JSON";
    public static final String CHATHISTORY_HTTP_PLUS_JSON = "CHATHISTORY_HTTP_PLUS_JSON";

    protected OHSessionManager mSessionManager;
    Analytics mAnalytics;
    Beacons mBeacons;


    /**
     * Page size for history requests; 50 for the first request, then 20 once postProcessHistory
     * has run with mIsFirstRequest set.
     */
    private int mMessageCount = 50;

    /**
     * createdAt of the top item after the last history page, used to find a duplicate day header
     * when the next older page is prepended.
     */
    private long mLastHistoryDate = 0;
    /**
     * True until the first history reply is processed; it gates the start-over button check and
     * the one startNewConversation call after history.
     */
    private boolean mCallInitChat = true;
    /**
     * Stays true until a history page yields at least one item; options, delay actions and rating
     * choices from history are restored only while it is true.
     */
    private boolean mIsFirstRequest = true;
    private boolean mIsMessageProcessed = false;

    /**
     * Guards onRefreshLayout against a second history request while one is pending;
     * onHistoryComplete clears it.
     */
    private boolean mRefreshLayout = false;

    public static final String CHAT_BOT_CONNECT="ChatBot.Connect";

    /**
     * Pending live items; the head is the item currently shown or animating, and it is removed
     * only by processNextMessage.
     */
    private ConcurrentLinkedQueue<TextchatMessage> mMessages;

    /**
     * Recomputed for every escalation_status action: false unless the status is "connected", and
     * it decides whether the end-chat menu is shown.
     */
    private boolean mExpertAgentConnected=false;

    /**
     * Created in onBind, so every method that touches the store requires the service to be bound
     * first.
     */
    private TCMessageDB mMessageDB;

    public TCService() {
        super();

        // Injection fills dependencies such as mAnalytics, mBeacons and mSessionManager, which
        // this class reads but never assigns.
        ChatBotSDK.getInjector().inject(this);
    }

    /**
     * Stops pinging before closing so no ping is attempted on a closing socket; clearing ws makes
     * later sendText calls drop their requests.
     */
    private void disconnect() {
        Logger2.d(LOG_TAG + ".Request", "Disconnecting Chat Bot");
        if ( ws != null ) {
            ws.setPingInterval(0);
            ws.disconnect();
            ws = null;
        }
    }

    /**
     * Shows the head of mMessages without removing it, so the queue stays non-empty while it
     * animates; processData only starts dispatching when the queue was empty, which keeps one item
     * on screen at a time.
     */
    private void dispatchNextMessage() {
        TextchatMessage message;
        if ( mMessages.size() > 0 ) {
            message = mMessages.peek();
            int messageType = message.getMessageType();
            // 19: rate-the-app prompt, shown as a dialog instead of a chat item
            if ( messageType == 19 ) {
                showRateAppDialog(message.msgDescription);
                // A dialog produces no animation-completed event, so the queue is advanced here or
                // it would stall at this item.
                processNextMessage();
            } else {
                addMessage(message, messageType);
                // Scrolling after each dispatched item keeps the newest bot item in view.
                mMessageDB.scrollToTop();
            }
        }
    }

    /**
     * Asks for mMessageCount items older than the cursor mHistoryBot and mHistoryMsgId, together
     * with the current user and product fields; the reply comes back as a text frame handled by
     * UpdateUIRunnable, where the HTTP-plus-JSON trace started here is stopped.
     */
    private void getChatHistory() {
        Logger2.d(LOG_TAG, "GetChat History!" + hashCode());
        mBeacons.startTrace(CHATHISTORY_HTTP_PLUS_JSON);
        sendText(TCRequestBuilder.getHistory(mId, TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(), mAccountManager.getOspUserId(), mAccountManager.getAppToken(), mHistoryBot, mHistoryMsgId, mMessageCount, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));
    }

    /**
     * Scans from index 0, which processHistory treats as the newest entry, and returns the params
     * of the first entry that is not an "event" and has an originator; null when none qualifies.
     */
    private Params getLastValidOriginator ( List<ChatbotResponse> history ) {
        for ( int ii = 0; ii < history.size(); ii++ ) {
            Params params = history.get(ii).params;
            if ( !history.get(ii).method.equalsIgnoreCase("event") && StringUtils.isNotEmpty(params.getOriginator())) {
                return params;
            }
        }
        return null;
    }

    /**
     * Restores a rating the user gave earlier from the client metadata of a history event; the
     * metadata is a JSON object with "key" and "value", and only the "rate" key adds an item, a
     * rating message with the parsed integer and the entry's time.
     */
    private void handleClientMetaData(String data, long time, List<TextchatMessage> messages ) {
        if ( StringUtils.isNotEmpty(data)) {
            String key=null;
            String value=null;
            try {
                JsonBuilder metaData = new JsonBuilder(data);
                key = metaData.getString("key");
                value = metaData.getString("value");
            } catch (JsonException je) {
                // malformed metadata is ignored
            }
            if ( StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
                // Any other key, or a missing key or value, adds nothing.
                switch (key) {
                    case "rate":
                        messages.add(TCMessageUtils.addRatingMessage(Integer.parseInt(value), time));
                        break;
                }
            }
        }
    }

    /**
     * Sends the action's postback after action.ms milliseconds on mHandler; cleanUp removes
     * pending callbacks, so a delay still waiting at that point is never sent.
     */
    private void handleDelay(final Action action) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendChatbotEvent(action.postback, action.text, false);
            }
        }, action.ms);
    }

    /**
     * Compares one string property of the last sent user object with the one built now. A read
     * failure counts as null on either side. A property that is absent before and present now
     * counts as changed only for player properties. Example: product_sku absent in the last
     * request and "X" now returns false, while email absent before and "a@b" now returns true.
     */
    public boolean hasUserPropertyChanged ( JsonBuilder lastUser, JsonBuilder currentUser, String propName, boolean isPlayerProperty) throws JsonException {
        String lastPropertyValue = null;
        String newPropertyValue = null;
        try {
            lastPropertyValue = lastUser.getString(propName);
        } catch ( JsonException e ) {
            Logger2.d(LOG_TAG, "empty value for tag" + propName );
        }
        try {
            newPropertyValue = currentUser.getString(propName);
        } catch ( JsonException e ) {
            Logger2.d(LOG_TAG, "empty valu for tag" + propName );
        }

        // This case lets a product property become set for the first time without triggering the
        // context-change dialog.
        if ( lastPropertyValue == null && newPropertyValue != null && !isPlayerProperty) {
            return false;
        }

        // Covers both directions, including a value removed since the last request (old "X", new
        // null).
        if ( !StringUtils.isEqual(lastPropertyValue, newPropertyValue)) {
            Logger2.d(TAG, "User Prop "+propName+" changed Old:"+lastPropertyValue+" new:"+newPropertyValue);
            return true;
        }


        return false;
    }

    /**
     * Hides the start-over button while an agent originator is talking or the first action is an
     * escalation_status, and shows it otherwise; showing it also hides the end-chat menu.
     */
    private void handleStartOverBtn(final Params params) {
        // Only the first action is checked; a reply whose escalation_status is not first does not
        // count here.
        boolean isExpertAgntConnected = params.getData() != null && params.getData().action != null && params.getData().action.size() > 0 ? params.getData().action.get(0).command.equalsIgnoreCase("escalation_status") : false;
        String originator = params.getOriginator();

        // The originator test is grouped so the escalation check alone is enough to hide the
        // button, even with an empty originator.
        if (StringUtils.isNotEmpty(originator) && (originator.equalsIgnoreCase("samsung_agent") || originator.equalsIgnoreCase("expert_agent"))|| isExpertAgntConnected){
            showHideStartOverBtn(false);
        } else {
            showHideStartOverBtn(true);
        }
    }

    /**
     * Declare that we are gona see if the chat has changed from what we had before. Mostly this is to determine if we wanna
     * prompt the user that they are in a fresh session, and invite them to start a new one.
     * @return true if any player properties are changed from what we last sent, false otherwise.
     */
    private boolean hasUserContextChanged() {

        // Called from onConnected; returning true makes the caller show the new-session dialog
        // instead of loading history directly.
        Logger2.d(LOG_TAG, "Has User Context Changed?");
        try {
            // Built with the same user fields the request builders use, so the key names match
            // those in the last request's params.user.
            JsonBuilder currentUserProperties = TCRequestBuilder.prepareUser(TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(),
                    mAccountManager.getOspUserId(), mAccountManager.getAppToken(), null, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension);

            // With no earlier request there is nothing to compare and the method falls through to
            // false.
            JsonBuilder lastRequest = TCRequestBuilder.getLastRequest();

            if (lastRequest != null ) {
                JsonBuilder lastParams = lastRequest.getJsonObject("params");
                if ( lastParams != null ) {
                    JsonBuilder lastUser = lastParams.getJsonObject("user");
                    if (lastUser != null) {

                        // Checks run in a fixed order and the first change wins; the four identity
                        // fields are player properties and the four product fields are not, which
                        // changes how a newly set value is treated.
                        if ( hasUserPropertyChanged(lastUser, currentUserProperties, "given-name", true)) {
                            Logger2.d(LOG_TAG, "Name has changed");
                            return true;
                        }
                        if (hasUserPropertyChanged(lastUser, currentUserProperties, "email", true)) {
                            Logger2.d(LOG_TAG, "Email has changed");
                            return true;
                        }
                        if (hasUserPropertyChanged(lastUser, currentUserProperties, "uuid", true)) {
                            Logger2.d(LOG_TAG, "UUID has changed");
                            return true;
                        }
                        if (hasUserPropertyChanged(lastUser, currentUserProperties, "guid", true)) {
                            Logger2.d(LOG_TAG, "GUID has changed");
                            return true;
                        }
                        if ( hasUserPropertyChanged(lastUser, currentUserProperties, "product_category", false) ) {
                            Logger2.d(LOG_TAG, "Product Category has changed");
                            return true;
                        }
                        if ( hasUserPropertyChanged(lastUser, currentUserProperties, "product_display_name", false)) {
                            Logger2.d(LOG_TAG, "Product Display Name has changed");
                            return true;
                        }
                        if (hasUserPropertyChanged(lastUser, currentUserProperties, "product_sku", false)) {
                            Logger2.d(LOG_TAG, "Product SKU has changed");
                            return true;
                        }
                        if (hasUserPropertyChanged(lastUser, currentUserProperties, "product_dimension", false)) {
                            Logger2.d(LOG_TAG, "Product Dimension has changed");
                            return true;
                        }
                    }
                    else {
                        Logger2.d(LOG_TAG, "User is null");
                    }
                }
                else {
                    Logger2.d(LOG_TAG, "Param is null");
                }
            }

            Logger2.d(LOG_TAG, "No User Properties have changed.1");

        } catch ( Exception e ) {
            Logger2.e(LOG_TAG, "Error parsing json object", e);
        } finally {
            // Runs on every path, including after a true return, so this log line does not mean
            // nothing changed.
            Logger2.d(LOG_TAG, "No User Properties have changed.2");
        }

        return false;

    }

    /**
     * Tells the UI that the pull-to-refresh is complete through the shared action broadcast.
     */
    private void hideRefreshButton() {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");

        intent.putExtra("tc_refresh_complete", true);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Starts a new socket session: the request id, session and bot are reset so the next requests
     * start fresh, then the connection is opened on a background thread.
     */
    private void initChatBot() {
        mId=1;
        mSession = null;
        mBot = null;

        // Server host and port come from ConfigStore, with port 443 when none is set; the path is
        // fixed.
        final String port = ConfigStore.getInstance().getString("chatbot_api_port", "443");
        final String socketUrl = "wss://" + ConfigStore.getInstance().getString("chatbot_api_server", "bot-service.example")+ ":" + port + "/bot/1";

        // The blocking connect runs in doInBackground so it stays off the caller's thread; the
        // socket callbacks then run on the library's own threads.
        new AsyncTask<Void, Void, String>() {
            String key;

            @Override
            protected String doInBackground(Void... params) {

                try {
                    // A per-attempt key so overlapping connection traces do not share one beacon
                    // entry.
                    key = hashCode()+":" + System.nanoTime();
                    mBeacons.startTrace(key);
                    Logger2.d(LOG_TAG, "connecting to chat at:" + socketUrl );
                    // Connects with a 5000 ms timeout and per-message deflate, and pings every
                    // 55000 ms to keep the connection alive; connect throws on failure, which the
                    // catch below turns into onSocketError.
                    ws = new WebSocketFactory().createSocket(socketUrl, 5000).addListener(new WebSocketAdapter() {
                        @Override
                        public void onConnected(WebSocket websocketClient, Map<String, List<String>> headers) throws Exception {
                            TrackingEvent event = TrackingEvent.create("ChatBot", "Connect", true, 200, null);
                            EventBus.getDefault().post(new TrackingEventMessage(event));
                            mBeacons.stopTrace(key,true,"external","ChatBot","Connect",null,null);

                            Logger2.d(LOG_TAG, "Chat bot connection is opened.");

                            // If the user context changed, let the user choose between a new session and the old chat.
                            if ( hasUserContextChanged() ) {
                                Logger2.d(LOG_TAG, "User Context Changed, show dialog");
                                // The dialog is not shown here; it is posted as an event carrying
                                // the builder, so the UI layer that receives it displays it.
                                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(mContext);
                                builder.setTitle(R.string.chat_bot_context_change_title);
                                builder.setMessage(R.string.chat_bot_context_change_message);
                                builder.setPositiveButton(R.string.chat_bot_context_change_cta_positive, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mAnalytics.sendPageView(mAnalytics.getCurrentPage());
                                        // Choosing a new session sends newConversation without
                                        // loading history first.
                                        startNewConversation();
                                        showHideInfiniteProgress(false);
                                    }
                                });
                                builder.setNegativeButton(R.string.chat_bot_context_change_cta_negative, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Keeping the old chat loads history, and processHistory
                                        // then calls startNewConversation once because
                                        // mCallInitChat is still true.
                                        getChatHistory();
                                    }
                                });
                                ChatBotDisplayDialogEvent showDialogEvent = new ChatBotDisplayDialogEvent();
                                showDialogEvent.builder = builder;
                                EventBus.getDefault().post(showDialogEvent);
                            }
                            else {
                                Logger2.d(LOG_TAG, "No user changes, getting chat");
                                getChatHistory();
                            }
                        }

                        @Override
                        public void onConnectError(WebSocket websocketClient, WebSocketException exception) throws Exception {

                            // The error enum's name and ordinal are reported as the tracking code;
                            // both stay null when the exception has no error.
                            String cachedResponseCode = null;
                            if ( exception.getError() != null ) {
                                cachedResponseCode = exception.getError().name();
                            }

                            TrackingEvent event = TrackingEvent.create("ChatBot", "Connect", false, exception.getError()!=null?Integer.valueOf(exception.getError().ordinal()):null, cachedResponseCode);
                            EventBus.getDefault().post(new TrackingEventMessage(event));
                            mBeacons.stopTrace(key,false,"external","ChatBot","Connect",null,null);

                            Logger2.warn(LOG_TAG, "TCServiceChat bot onConnectError ->" + exception.getMessage());
                            onSocketError();
                            Logger2.warn(LOG_TAG, "Chat bot onConnectError");
                        }

                        @Override
                        public void onSendError(WebSocket websocketClient, WebSocketException exception, WebSocketFrame frame) throws Exception {
                            Logger2.warn(LOG_TAG, "TCServiceChat bot onSendError ->" + exception.getMessage());
                            onSocketError();
                        }

                        @Override
                        public void onTextMessage(WebSocket websocketClient, String text) throws Exception {
                            // Frames arrive on the socket's reading thread; posting to mHandler
                            // runs all parsing and store updates on the handler's thread, in
                            // arrival order.
                            mHandler.post(new UpdateUIRunnable("CHAT_BOT", text));
                        }

                        @Override
                        public void onDisconnected(WebSocket websocotketClient, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                            Logger2.d(LOG_TAG + ".Request", "Chat bot connection was closed.");
                            // Any disconnect, including one started by disconnect or by the
                            // server, is reported to the UI as a socket error.
                            onSocketError();
                        }

                        @Override
                        public void onError(WebSocket websocketClientt, WebSocketException exception) throws Exception {
                            Logger2.warn(LOG_TAG, "TCServiceChat bot onError ->" + exception.getMessage());
                            onSocketError();
                        }

                    }).addExtension("permessage-deflate").setPingInterval(55000).connect();

                } catch (WebSocketException | IOException e) {
                    // A connection failure is reported through the same error broadcast as the
                    // socket callbacks.
                    onSocketError();
                    Logger2.e(LOG_TAG, e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Runs after the connect call returns, whether it succeeded or failed, so the
                // progress indicator never stays on after an attempt.
                showHideInfiniteProgress(false);
            }
        }.execute();

        // Runs right after the task is started, before the connection is known, so the edit box
        // appears even if the connection later fails.
        showHideEditBox(true, getString(R.string.editbox_hint));
    }

    /**
     * Called both before and after processHistory runs, so the refresh spinner and guard are
     * cleared even if processing throws.
     */
    private void onHistoryComplete() {
        hideRefreshButton();
        mRefreshLayout = false;
        showHideInfiniteProgress(false);
    }

    /**
     * Tells the UI the socket failed; sendBroadcastSync delivers to receivers before returning,
     * unlike the other broadcasts here.
     */
    private void onSocketError() {
        Logger2.d(LOG_TAG, "OnSocketError - sending TC_RECEIVER_ACTION");
        Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        intent.putExtra("tc_websocket_error", true);
        LocalBroadcastManager.getInstance(mContext).sendBroadcastSync(intent);
        showHideInfiniteProgress(false);
    }

    /**
     * Runs after a page of history has been turned into items: it seeds the live bot state,
     * records the paging cursor, shrinks the page size, and prepends the items to the store.
     */
    private void postProcessHistory(List<ChatbotResponse> history, List<TextchatMessage> messages ) {
        Params params = history.get(0).params;
        // Live state is taken from the newest entry only when no live reply has set mBot yet, so
        // paging back never overwrites a current session.
        if (mBot == null) {
            mBot = params.getBot();
            mLastMsgId = params.getMsgId();
            mSession = history.get(0).session;
        }
        // The start-over button is set from history only during the first load; later pages are
        // older and do not reflect the current speaker.
        if (mCallInitChat) {
            Params lastValidParams = getLastValidOriginator(history);
            if (lastValidParams != null) {
                handleStartOverBtn(lastValidParams);
            }
        }

        // The oldest entry of this page becomes the cursor for the next getChatHistory.
        ChatbotResponse lastResponse = history.get(history.size()-1);
        mHistorySession = lastResponse.session;
        mHistoryBot = lastResponse.params.getBot();
        mHistoryMsgId = lastResponse.params.getMsgId();

        // After the first page every request asks for 20 items; example: first call 50, each
        // pull-to-refresh after that 20.
        if (mIsFirstRequest) {
            mMessageCount = 20;
        }

        // An empty page leaves mIsFirstRequest set, so the options of a later first page are still
        // restored.
        if (messages.size() > 0) {
            mIsFirstRequest = false;
            TCMessageUtils.groupBotIconVisibility(messages);
            // Prepended at position 0 because the page is older than everything already in the
            // store.
            mMessageDB.addListAt(0, TCUtils.addDateInfo(messages));

            // Runs 750 ms later on mHandler, which gives the store time to take in the prepended
            // list before positions are read.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(messages.size()>0) {
                        // When the newest item of this page falls on the same day as the top item
                        // of the previous load, the item at position size+1 is removed, which is
                        // the second day header of that date.
                        if (DateUtil.isDaySame(mLastHistoryDate, messages.get(messages.size() - 1).createdAt)) {
                            mMessageDB.removeMessageAt(messages.size() + 1);
                        }
                    }

                    // Records the top item's date only when its type is 0, the type addMessage
                    // gives createdAt from mSentAt, for the same-day check on the next page.
                    if (mMessageDB != null && mMessageDB.getSize() > 0 && mMessageDB.getItem(0).getMessageType() == 0) {
                            mLastHistoryDate = mMessageDB.getItem(0).createdAt;
                    }


                }
            }, 750);
        }

    }

    /**
     * Turns a command's text into one item: only the first parsed item is used, with its text and
     * image. The bot icon is requested only when isBot is false; nothing is added when parsing
     * yields no items.
     */
    private void processCommandMessage(boolean isBot, int messageType, String msg, List<TextchatMessage> messages, String originator, long timestamp) {
        List<TCResponseItem> responseItems = ResponseParser.parse(msg);
        boolean addBotIcons = !isBot;
        if ( responseItems != null && responseItems.size() > 0 ) {
            messages.add(TCMessageUtils.addMessage(isBot, messageType, responseItems.get(0).mText, responseItems.get(0).imageUrl, originator, addBotIcons, 0, timestamp));
        }
    }

    /**
     * Builds items from a live reply and appends them to mMessages. Menus take priority: when any
     * menu is present, the top-level text, options, cards and actions are ignored.
     */
    private void processData(String method, Params params ) {
        List<TextchatMessage> messages = new ArrayList<>();
        Data data = params.getData();
        List<Menu> menus = data.menu;
        // The timestamp must be a decimal number; every item from this reply shares it.
        long messageTime = Long.parseLong(params.getTimestamp());
        if ( menus != null && !menus.isEmpty()) {
            boolean addBotIcon = true;
            for ( Menu menu : menus) {
                Logger2.d(LOG_TAG, "CHAT_BOT menu text: "+data.text );
                String txt = menu.text;
                if ( StringUtils.isNotEmpty(txt) ) {
                    // Card tags are stripped only when both tags are present, so the text is shown
                    // as plain text or as a paragraph.
                    if ( txt.contains("<card>") && txt.contains("</card>")) {
                        txt = txt.replaceAll("<card>", "").replaceAll("</card>","");
                    }
                }
                if (StringUtils.isNotEmpty(txt)) {
                    if ( txt.contains("<p") ) {
                        processPTag(false, txt, messages, params.getOriginator(), messageTime);
                    }
                    else {
                        messages.add(TCMessageUtils.addMessage(false, 1, txt, null,  params.getOriginator(), addBotIcon, 0, messageTime));
                    }
                    // Only the first menu that has text gets the bot icon, so a run of menu
                    // bubbles shows the icon once.
                    addBotIcon = false;
                }

                List<Option> options = menu.option;
                if ( options != null && !options.isEmpty()) {
                    // Menu options use type 10; the continue skips this menu's cards, so a menu
                    // shows options or cards but never both.
                    messages.add(TCMessageUtils.addOptionsMessage(false, 10, menu.option, messageTime, true, 0));
                    continue;
                }

                List<Card> cards = menu.card;
                if ( cards != null && !cards.isEmpty()) {
                    // The first card decides the type for the whole list: type 11 when it has a
                    // reference, type 9 otherwise; card clicks use the type 11 case to echo the
                    // label.
                    if (menu.card.get(0).reference != null) {
                        messages.add(TCMessageUtils.addCardsMessage(false, 11, menu.card, messageTime, true, 0));
                    } else {
                        messages.add(TCMessageUtils.addCardsMessage(false, 9, menu.card, messageTime, true, 0));
                    }
                }
            }
        }
        else {

            if ( StringUtils.isNotEmpty(data.text)) {
                Logger2.d(LOG_TAG, "CHAT_BOT text: "+data.text );
                if ( data.text.contains("<p") ) {
                    processPTag(false, data.text, messages, params.getOriginator(), messageTime);
                }
                else {
                    // An agent bubble with originator details is used only for "message" replies;
                    // other methods fall back to a plain bubble.
                    if (method.equalsIgnoreCase("message") && null != params.originator_info) {
                        messages.add(TCMessageUtils.addAgentMessage(false, 1, data.text, params.getOriginator(), params.originator_info, messageTime, true, 0));
                    } else {
                        // The bot icon is shown only when nothing is waiting in the queue, so
                        // consecutive replies are grouped under one icon.
                        boolean addBotIcon = mMessages.size() == 0;
                        if (data.text.contains("<p")) {
                            processPTag(false, data.text, messages, params.getOriginator(), messageTime);
                        } else {
                            messages.add(TCMessageUtils.addMessage(false, 1, data.text, null, params.getOriginator(), addBotIcon, 0, messageTime));
                        }
                    }
                }
            }

            List<Option> options = data.option;
            if ( options != null && !options.isEmpty()) {
                messages.add(TCMessageUtils.addOptionsMessage(false, 8, data.option, messageTime, true, 0));
            }

            List<Card> cards = data.card;
            if (cards != null && !cards.isEmpty()) {
                messages.add(TCMessageUtils.addCardsMessage(false, 9, data.card, messageTime, true, 0));
            }

            // Actions run in order and each matches at most one command; commands that match
            // nothing are skipped.
            List<Action> actions = data.action;
            if ( actions != null && !actions.isEmpty()) {
                for (Action action : data.action) {
                    if ("show_keyboard".equals(action.command)) {
                        showHideKeyboard(true);
                        continue;
                    }
                    if ("delay".equals(action.command)) {
                        handleDelay(action);
                        continue;
                    }
                    if ("rating".equals(action.command)) {
                        processCommandMessage(false, 1, action.text, messages, params.getOriginator(), messageTime);
                        messages.add(TCMessageUtils.addOptionsMessage(false, 5, action.option, messageTime, true, 0));
                        continue;
                    }

                    // A type 15 item is replaced by each status update: it is removed from both
                    // the store and this reply's pending items before the new status item is
                    // added.
                    if ("escalation_status".equals(action.command)) {
                        mExpertAgentConnected = false;
                        switch (action.status) {
                            case "connected":
                                mExpertAgentConnected = true;
                                mMessageDB.removeMessage(15);
                                removeMessageFromTheList(15, messages);
                                processCommandMessage(false, 3, action.message, messages, params.getOriginator(), messageTime);
                                break;
                            case "user_keep_chatting":
                            case "closed":
                            case "expert_markasresolved":
                            case "rerouted":
                            case "conversation_resumed":
                            case "resumed":
                            case "agent_closed_conversation":
                                mMessageDB.removeMessage(15);
                                removeMessageFromTheList(15, messages);
                                processCommandMessage(false, 18, action.message, messages, params.getOriginator(), messageTime);
                                break;
                            case "initiated":
                                processCommandMessage(false, 15, action.message, messages, params.getOriginator(), messageTime);
                                break;
                            default:
                                break;
                        }
                        // The end-chat menu follows every escalation status: shown only for
                        // "connected", hidden for all other statuses including unknown ones.
                        showHideEndChatMenu(mExpertAgentConnected);
                        continue;
                    }
                    if (action.command.equalsIgnoreCase("rate_our_app")) {
                        processCommandMessage(false, 19, action.message, messages, params.getOriginator(), messageTime);
                        continue;
                    }
                    if (action.command.equalsIgnoreCase("end_session") || action.command.equalsIgnoreCase("status_text")) {
                        processCommandMessage(false, 18, action.message, messages, params.getOriginator(), messageTime);
                        continue;
                    }

                    // Every redirect posts SpanClickEvent first, even for a page value that is not
                    // recognised.
                    if ("external_redirect".equalsIgnoreCase(action.command)) {
                        EventBus.getDefault().post(new SpanClickEvent());
                        switch (action.page) {
                        case "cancel_order":
                        case "refund_order":
                        case "reschedule_order":
                        case "my_orders":
                            mAnalytics.sendEvent(mAnalytics.getCurrentPage(), action.page);
                            EventBus.getDefault().post(new OpenOrdersEvent());
                            break;
                        case "support":
                            mAnalytics.sendEvent(mAnalytics.getCurrentPage(), action.page);
                            EventBus.getDefault().post(new OpenSupportEvent());
                            break;
                        default:
                            Logger2.warn(LOG_TAG, "Unsupported Page Constant in Chatbot Redirect Command:" + action.page, new IllegalArgumentException("Unsupported Page"));
                        }
                        continue;
                    }

                    // The login request carries both postbacks; the login event handlers below
                    // later send the matching one back to the bot.
                    if ("require_login".equalsIgnoreCase(action.command)) {
                        Logger2.d(LOG_TAG, "Got Require Login Command");
                        ChatBotLoginRequestEvent loginRequestEvent = new ChatBotLoginRequestEvent();
                        loginRequestEvent.postbackFailure = action.login_failure_postback;
                        loginRequestEvent.postbackSuccess = action.login_success_postback;
                        loginRequestEvent.text = action.text;
                        EventBus.getDefault().post(loginRequestEvent);

                        continue;
                    }
                }
            }
        }

        // Read before appending; when the queue was empty, nothing is animating, so dispatching
        // must be started here, otherwise the animation-completed chain will pick up the new
        // items.
        boolean animate = mMessages.size() == 0;

        for ( TextchatMessage msg : messages) {
            msg.mAnimDuration = TCService.DURATION;
            mMessages.add(msg);
        }

        // Example: queue empty and 3 new items gives dispatch of the first now; the second and
        // third follow as each animation completes.
        if ( animate ) {
            dispatchNextMessage();
        }

        // The reply has been handled, so a later "ack" no longer needs to scroll.
        mShouldScrollTop = false;
    }

    /**
     * Turns a page of history into items, oldest first, then hands them to postProcessHistory; on
     * the first load it also starts a new conversation. Options, delay actions and rating choices
     * are restored only from the newest entries of the first page.
     */
    private void processHistory(List<ChatbotResponse> history) {
        List<TextchatMessage> messages = new ArrayList<>();
        if ( history.size() > 0 ) {

            int size = history.size();
            // last parsed timestamp, also used for entries that carry none
            long time = 0;
            // The loop walks from the last entry, the oldest, down to index 0, the newest, so
            // items are built in chronological order; example: size 3 visits indexes 2, 1, 0.
            do {
                index = size - 1;
                if ( index< 0 ) {
                    break;
                }

                Params params = history.get(index).params;
                Logger2.d(LOG_TAG, "Processing History Message with method of type:" + history.get(index).method);
                // Entries without a method produce no item but still take part in the walk.
                if (history.get(index).method != null) {

                        switch ( history.get(index).method) {
                            case "chat":
                                try {
                                    // A missing or unparsable timestamp keeps the previous entry's
                                    // time, so such items sort with their older neighbour.
                                    if (StringUtils.isNotEmpty(history.get(index).timestamp)) {
                                        time = Long.parseLong(history.get(index).timestamp);
                                    }
                                } catch (Exception e) {
                                    Logger2.e(LOG_TAG, "Exception parsing time stamp", e);
                                }
                                messages.add(TCMessageUtils.addMessage(true, 2, params.getMsg(), null, time));
                            break;
                        case "event":
                            // The chat-initiation event is never shown; other events show their
                            // text as a user item, or fall back to client metadata when there is
                            // no text.
                            if (!params.getMsg().equalsIgnoreCase("bot://store.example/custom/initiate_chat")) {
                                String txt = params.getText();
                                if (StringUtils.isNotEmpty(txt)) {
                                    messages.add(TCMessageUtils.addMessage(true, 2, txt, null, time));
                                } else {
                                    handleClientMetaData(params.getClient_metadata(), time, messages);
                                }
                            }
                            break;
                        case "message":
                            try {
                                if (StringUtils.isNotEmpty(history.get(index).timestamp)) {
                                    time = Long.parseLong(history.get(index).timestamp);
                                }
                            } catch (Exception e) {
                                Logger2.e(LOG_TAG, "Exception parsing time stamp", e);
                            }
                            // getData must be non-null for "message" entries; the menu branch
                            // mirrors processData but uses the plain addMessage form without
                            // originator.
                            List<Menu> menus = params.getData().menu;
                            if (menus != null && !menus.isEmpty()) {
                                for (Menu menu : menus) {
                                    String txt = menu.text;
                                    if (StringUtils.isNotEmpty(txt)) {
                                        if (txt.contains("<card>") && txt.contains("</card>")) {
                                            txt = txt.replaceAll("<card>", "").replaceAll("</card>", "");
                                        }
                                    }
                                    if (StringUtils.isNotEmpty(txt)) {
                                        if (txt.contains("<p")) {
                                            processPTag(true, txt, messages, params.getOriginator(), time);
                                        } else {
                                            messages.add(TCMessageUtils.addMessage(true, 1, txt, null, time));
                                        }
                                    }

                                    List<Option> options = menu.option;
                                    if (options != null && !options.isEmpty()) {
                                        // Options are restored only for the newest entry or one
                                        // followed only by bare events, and only on the first
                                        // page, so stale choices from older turns are not offered
                                        // again.
                                        if ((index <= 0 || scanHistoryForInit(history, index)) && mIsFirstRequest) {
                                            messages.add(TCMessageUtils.addOptionsMessage(true, 10, menu.option, time, false, 0));
                                        }
                                        continue;
                                    }

                                    List<Card> cards = menu.card;
                                    if (cards != null && !cards.isEmpty()) {
                                        if (menu.card.get(0).reference != null) {
                                            messages.add(TCMessageUtils.addCardsMessage(true, 11, menu.card, time, false, 0));
                                        } else {
                                            messages.add(TCMessageUtils.addCardsMessage(true, 9, menu.card, time, false, 0));
                                        }
                                    }
                                }
                            } else {
                                Data data = params.getData();
                                if (StringUtils.isNotEmpty(params.getData().text)) {
                                    if (data.text.contains("<p")) {
                                        // Wraps the text in a paragraph when it contains a
                                        // paragraph tag but does not end with one, so the parser
                                        // sees a closed paragraph.
                                        if ( !data.text.endsWith("</p>")) {
                                            data.text = "<p>" + data.text + "</p>";
                                        }
                                        processPTag(true, data.text, messages, params.getOriginator(), time);
                                    }
                                    else if (params.originator_info != null) {

                                        messages.add(TCMessageUtils.addAgentMessage(true, 1, data.text, params.getOriginator(), params.originator_info, time, false, 0));
                                    } else {
                                        if (data.text.contains("<p")) {
                                            processPTag(true, data.text, messages, params.getOriginator(), time);
                                        }
                                        else {
                                            messages.add(TCMessageUtils.addMessage(true, 1, data.text, null, params.getOriginator(), time));
                                        }
                                    }
                                }

                                List<Option> options = data.option;
                                if ( options != null && !options.isEmpty()) {
                                    // The same test as the menu branch; on success
                                    // scanHistoryForInit has also set mIndexOfLastVisibleOption to
                                    // this index.
                                    if ((index <= 0 || scanHistoryForInit(history, index)) && mIsFirstRequest) {
                                        Logger2.d(LOG_TAG, "Index:" + index + " Added option to message list");
                                        // Set explicitly because the index <= 0 case skips
                                        // scanHistoryForInit; the next live addMessage then hides
                                        // these options.
                                        mIndexOfLastVisibleOption = index;
                                        messages.add(TCMessageUtils.addOptionsMessage(true, 8, data.option, time, false, 0));
                                    }
                                    else {
                                        Logger2.d(LOG_TAG, "Index:"+index+" mIsFirstRequest:"+mIsFirstRequest+" didnt add option to message list ");
                                        for ( Option option : data.option ) {
                                            Logger2.d(LOG_TAG, "Didnt add option:"+option.text);
                                        }
                                    }
                                }
                                else {

                                    // Cards and actions are read only when the entry has no
                                    // options; an entry with both options and actions runs no
                                    // actions from history.
                                    List<Card> cards = data.card;
                                    if (cards != null && !cards.isEmpty()) {
                                        messages.add(TCMessageUtils.addCardsMessage(true, 9, data.card, time, false, 0));
                                    }
                                    else {

                                    List<Action> actions = data.action;
                                    if ( actions != null && actions.size() > 0 ) {
                                        for (Action action : data.action) {
                                            Logger2.d("TCService.ProcessHistory", "Processing Action:" + action.command +" at index:"+index);
                                            if (action.command.equalsIgnoreCase("delay")) {
                                                // A delay is replayed only when it belongs to the
                                                // newest visible turn of the first page, so old
                                                // delays do not send postbacks again.
                                                if ( (index <= 0 || scanHistoryForInit(history, index)) && mIsFirstRequest) {
                                                    Logger2.d(LOG_TAG+".ProcessHistory", "Execute Delay Command");
                                                    handleDelay(action);
                                                }
                                                else {
                                                    Logger2.d(LOG_TAG+".ProcessHistory", "Not executing delay command");
                                                }
                                            }
                                            else  if (action.command.equalsIgnoreCase("escalation_status")) {
                                                switch (action.status) {
                                                    case "connected":
                                                        processCommandMessage(true, 3, action.message, messages, params.getOriginator(), time);
                                                        break;
                                                    case "user_keep_chatting":
                                                    case "closed":
                                                    case "expert_markasresolved":
                                                    case "rerouted":
                                                    case "resumed":
                                                    case "agent_closed_conversation":
                                                        processCommandMessage(true, 18, action.message, messages, params.getOriginator(), time);
                                                        break;

                                                    case "initiated":
                                                        // The "initiated" item is added only on the first
                                                        // page and only when
                                                        // TCMessageUtils.shallIIgnoreAgentConnectingMessage
                                                        // returns true for this index.
                                                        if (mIsFirstRequest && TCMessageUtils.shallIIgnoreAgentConnectingMessage(index, history)) {
                                                            processCommandMessage(true, 15, action.message, messages, params.getOriginator(), time);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                // This break leaves the action loop, so actions
                                                // after an escalation_status in the same entry are
                                                // not processed.
                                                break;

                                            }
                                            else if (action.command.equalsIgnoreCase("rating")) {
                                                processCommandMessage(true, 1, action.text,  messages, params.getOriginator(), time);
                                                // Rating choices are restored only for the newest
                                                // entry on the first page; unlike the other history
                                                // items they are created with the flag false.
                                                if (index <= 0 && mIsFirstRequest) {
                                                    messages.add(TCMessageUtils.addOptionsMessage(false, 5, action.option, time, false, 0));
                                                }
                                            }
                                            else if (action.command.equalsIgnoreCase("end_session") || action.command.equalsIgnoreCase("status_text")) {
                                                processCommandMessage(true, 18, action.message, messages, params.getOriginator(), time);
                                            }
                                        }
                                    }
                                        }
                                }
                            }
                            break;
                    }
                }
            }
            while ( --size > 0 );

            // Only reached with a non-empty page; an empty history skips postProcessHistory but
            // still completes below.
            postProcessHistory(history, messages);
        }

        Logger2.d(LOG_TAG, "Calling Start New Conversation after Processing History");
        // The first history reply starts a new conversation exactly once, then scrolls to the top;
        // later pages only prepend items.
        if ( mCallInitChat ) {
            startNewConversation();
            mCallInitChat = false;
            mMessageDB.scrollToTop();
        }
        // Clears the refresh guard so the next pull-to-refresh can request another page.
        onHistoryComplete();
    }

    /**
     * Splits markup into one item per parsed element: steps become type 13 step items, images type
     * 20 with the URL as text, and paragraphs type 17 when collapsible or type 1 otherwise. Only
     * the first element may get the bot icon, and only when isBot is false.
     */
    private void processPTag(boolean isBot, String msg, List<TextchatMessage> messages, String originator, long timestamp) {
        List<TCResponseItem> responseItems = ResponseParser.parse(msg);
        boolean addBotIcons = isBot ? false : true;

        if ( responseItems != null && responseItems.size() > 0 ) {
            for ( TCResponseItem tcResponseItem : responseItems ) {
                // The step number, text and image are copied into a StepDetail, the payload
                // addStepMessage expects.
                if ( tcResponseItem.isStep ) {
                    StepDetail stepDetail = new StepDetail();
                    stepDetail.no = tcResponseItem.stepNo;
                    stepDetail.text = tcResponseItem.mText;
                    stepDetail.imageUrl = tcResponseItem.imageUrl;
                    messages.add(TCMessageUtils.addStepMessage(isBot, 13, stepDetail, 0, true, timestamp ));
                }
                else if ( tcResponseItem.isImage ) {
                    messages.add(TCMessageUtils.addMessage(isBot, 20, tcResponseItem.imageUrl, null, originator, addBotIcons, 0, timestamp));

                }
                else if ( tcResponseItem.isPTag) {
                    if ( tcResponseItem.isCollapsible() ) {
                        messages.add(TCMessageUtils.addMessage(isBot, 17, tcResponseItem.mText, tcResponseItem.imageUrl, originator, addBotIcons, 0, timestamp));
                    }
                    else {
                        messages.add(TCMessageUtils.addMessage(isBot, 1, tcResponseItem.mText, tcResponseItem.imageUrl, originator, addBotIcons, 0, timestamp));
                    }
                }
                // Cleared after every element, including any that matched no branch, so later
                // elements never get the icon.
                addBotIcons = false;
            }
        }
    }

    /**
     * Handles a live reply that carries no history: it records the bot and message id for the next
     * request, updates the start-over button, and builds items when data is present.
     */
    private void processParams(ChatbotResponse reply) {

        Params params = reply.params;
        if ( params != null ) {
            // Overwritten on every reply, so the next request echoes the latest bot state and
            // message id.
            mBot = params.getBot();
            mLastMsgId = reply.params.getMsgId();
            // The history cursor is seeded only once, so a later pull-to-refresh pages back from
            // the first live message seen.
            if(StringUtils.isEmpty(mHistoryMsgId)) {
                mHistoryMsgId = reply.params.getMsgId();
            }

            if ( mHistoryBot == null ) {
                mHistoryBot = reply.params.getBot();
            }

            // Runs even when there is no data, so an agent reply with no content still hides the
            // start-over button.
            handleStartOverBtn(reply.params);
            if (reply.params.getData() != null) {
                processData(reply.method, reply.params);
            }
        }
    }

    /**
     * Removes only the first pending item of the given type; others of the same type stay.
     */
    private void removeMessageFromTheList(int viewType, List<TextchatMessage> messages){
        if(messages.size()>0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMessageType() == viewType) {
                    messages.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns true when every entry newer than startIndex (indexes startIndex-1 down to 0) is a
     * bare event with no data and no text; null entries or entries with null params are skipped.
     * It also records the result in mIndexOfLastVisibleOption.
     */
    private boolean scanHistoryForInit(List<ChatbotResponse> history, int startIndex) {
        if ( history != null && history.size() > startIndex && startIndex >= 1) {
            for (int ii = (startIndex - 1); ii >= 0; ii--) {
                ChatbotResponse testItem = history.get(ii);
                if ( testItem != null ) {
                    Params params = testItem.params;
                    if ( params != null) {
                        Data data = params.getData();
                        // Any data, any text or any method other than "event" means a later turn
                        // exists, so the options at startIndex are not the current ones.
                        if ( data != null || params.getText() != null || !"event".equalsIgnoreCase(testItem.method)) {
                            mIndexOfLastVisibleOption = -1;
                            Logger2.d(LOG_TAG, "Not displaying the item 1");
                            return false;
                        }
                    }
                }
            }
            // Example: startIndex 2 with entries 1 and 0 both bare events returns true and stores
            // 2.
            mIndexOfLastVisibleOption = startIndex;
            Logger2.d(LOG_TAG, "displaying the item ");
            return true;
        }
        // Reached when startIndex is 0 or out of range; callers test index <= 0 themselves before
        // calling.
        mIndexOfLastVisibleOption = -1;
        Logger2.d(LOG_TAG, "Not displaying the item 2");
        return false;
    }

    /**
     * Gives a client in the same process the service instance itself after binding.
     */
    public class TextChatBinder extends Binder {
        public TCService getService() {
            return TCService.this;
        }
    }

    /**
     * Sends the event under the current account's user id; see the four-argument form.
     */
    private void sendChatbotEvent(String value, String description, boolean showDescriptionInChat) {
        sendChatbotEvent(value, description, showDescriptionInChat, null);
    }

    /**
     * Sends one request if the socket is open and otherwise drops it with a debug log; either way
     * the request id advances and the keyboard is hidden.
     */
    private void sendText(String text) {
        // Copied once so a disconnect on another thread cannot null ws between the check and the
        // send.
        WebSocket web = ws;
        if ( web != null && web.isOpen() ) {
            if ( Logger2.DEBUG) {
                Logger2.verbose(LOG_TAG + ".Request", "request: " + text);
            }
            web.sendText(text);
        }
        else{
            if ( Logger2.DEBUG ) {
                Logger2.verbose(LOG_TAG + ".Request", "request was not sent:" + text);
            }
        }
        // Incremented on both paths, so ids skip a number for each dropped request.
        mId++;
        showHideKeyboard(false);
    }

    private void showHideEditBox(boolean show) {
        showHideEditBox(show, null);
    }

    /**
     * Exactly one of the show or hide extras is put on the shared action broadcast.
     */
    private void showHideEndChatMenu(boolean show) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        if (show) {
            intent.putExtra("tc_show_end_chat_menu", true);
        } else {
            intent.putExtra("tc_hide_end_chat_menu", true);
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Unlike the menu and keyboard helpers, one boolean extra carries both states.
     */
    private void showHideInfiniteProgress(boolean show) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        intent.putExtra("tc_show_history_progress", show);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void showHideKeyboard(boolean show) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        if (show) {
            intent.putExtra("tc_show_keyboard", true);
        } else {
            intent.putExtra("tc_hide_keyboard", true);
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Showing start-over also hides the end-chat menu; hiding it leaves the menu as it is.
     */
    private void showHideStartOverBtn(boolean show) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        intent.putExtra("tc_show_start_over", show);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        if ( show ) {
            showHideEndChatMenu(false);
        }
    }

    /**
     * Sends the description and a flag so the UI can show the rate-the-app dialog.
     */
    private void showRateAppDialog(String msg) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        intent.putExtra("tc_rate_app_desc", msg);
        intent.putExtra("tc_rate_the_app", true);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Starts a conversation using the current session, bot and source; called once after the first
     * history load and from the context-change dialog.
     */
    private void startNewConversation() {
        Logger2.d(LOG_TAG, "Start New Conversation!"+hashCode());
        sendText(TCRequestBuilder.newConversation(mSession, mId, TCUtils.getUserName(), TCUtils.getEmailId(),
                MediatorAccess.getInstance().getCountryCode(), mAccountManager.getOspUserId(),
                mAccountManager.getAppToken(), mBot, mSource, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));
        showHideInfiniteProgress(false);
    }

    /**
     * Adds one item to the store according to its type; a null item becomes an empty message and a
     * zero send time becomes now.
     */
    public void addMessage ( TextchatMessage chatMessage, int messageType ) {
        // Any earlier restored options are hidden once, then the marker is reset, so later items
        // do not hide newer options.
        if ( mIndexOfLastVisibleOption != -1) {
            Logger2.d(LOG_TAG, "Hiding options , because we made an option that wasnt last in list viisble");
            mMessageDB.hideOptions();
            mIndexOfLastVisibleOption = -1;
        }
        if ( chatMessage == null ) {
            chatMessage = new TextchatMessage();
        }
        if ( chatMessage.mSentAt == 0 ) {
            chatMessage.mSentAt = System.currentTimeMillis();
        }

        switch ( messageType) {
            // Type 0 also takes its creation time from the send time; postProcessHistory reads
            // that date from the top item.
            case 0:
                chatMessage.createdAt = chatMessage.mSentAt;
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                break;
            case 13:
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                mMessageDB.showStep();
                break;
            case 8:
            case 10:
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                mMessageDB.showOptions();
                break;
            case 9:
            case 11:
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                mMessageDB.showCards();
                break;
            case 6:
                // Adding a type 6 item first removes the type 5 item from the store.
                mMessageDB.removeMessage(5);
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                break;
            default:
                chatMessage.setMessageType(messageType);
                mMessageDB.addMessage(chatMessage);
                break;
        }
    }

    /**
     * Disconnects, caches the transcript, then releases the store and context. Cached items are
     * what initialize restores when it starts offline.
     */
    public void cleanUp() {

        // Disconnecting first stops new frames from adding to the store while it is being copied.
        disconnect();

        List<TextchatMessage> messagesToBeSaved = new ArrayList<>();

        // Copies the items one by one into a list so the store can be serialized after it is
        // cleared.
        for ( int ii = 0; ii < mMessageDB.getSize(); ii++ ) {
            messagesToBeSaved.add(mMessageDB.getItem(ii));
        }

        if ( messagesToBeSaved.size() > 0 ) {
            String json = EncodingUtil.mapToJSONString(messagesToBeSaved);
            // Nothing is written for an empty store, so an earlier cached transcript is kept.
            mAccountManager.putString("IAccountManager.TEXT_CACHCE", json);
        }

        // clean up
        if ( mMessageDB != null ) {
            mMessageDB.cleanUp();
        }
        mContext = null;
        // Drops pending delayed postbacks, queued frames and the history fix-up so none runs after
        // the context is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void endChat() {

        // Hides options, removes the type 15 item and advances the queue before the end request is
        // sent, then hides the end-chat menu.
        mMessageDB.hideOptions();
        mMessageDB.removeMessage(15);
        processNextMessage();
       sendText(TCRequestBuilder.endConversation(mSession, mId, TCUtils.getUserName(), TCUtils.getEmailId(),
                MediatorAccess.getInstance().getCountryCode(), mAccountManager.getOspUserId(), mAccountManager.getAppToken(), mBot, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));
        showHideEndChatMenu(false);
    }

    @Override
    public void escalate(boolean shallEscalate) {

        // With false this does nothing; with true it clears options and the type 15 item like
        // endChat before requesting an agent.
        if (shallEscalate) {

            mMessageDB.hideOptions();
            mMessageDB.removeMessage(15);
            processNextMessage();

            sendText(TCRequestBuilder.escalateToAgent(mSession, mId, TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(),
                    mAccountManager.getOspUserId(), mAccountManager.getAppToken(), mBot, mProductCategory, mProductCategoryId,mProductSku, mProductDisplayName, mProductDimension));
        }
    }

    /**
     * Exposes the store created in onBind; null before binding.
     */
    public TCMessageDB getMessageDBInstance() {
        return mMessageDB;
    }

    /**
     * Requires onBind and setContext to have run, since it uses the store, account manager and
     * context.
     */
    @Override
    public void initialize(String source) {

        mSource = source;
        // Opening the chat resets the unread counter to zero.
        mSessionManager.setDirectlyChatUnreadNotificationCount(0);
        if (NetworkUtil.isNetworkConnected(mContext)) {
            initChatBot();
        } else {
            // The cache is restored only into an empty store, so an open session's items are not
            // duplicated.
            if (mMessageDB.getItems().isEmpty()) {
                String cachedMessages = mAccountManager.getString("IAccountManager.TEXT_CACHCE", "");
                if (StringUtils.isNotEmpty(cachedMessages)) {
                    List<TextchatMessage> messages = EncodingUtil.getPOJOArrayListFromJSONString(cachedMessages, TextchatMessage.class);
                    if (messages != null && messages.size() > 0) {
                        mMessageDB.addAll(messages);
                    }
                }
            }
            showHideInfiniteProgress(false);
        }
    }

    /**
     * True while a history page requested through onRefreshLayout has not been processed.
     */
    public boolean isRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // A fresh store and queue are made on each bind, so items from an earlier binding do not
        // carry over.
        mMessageDB = new TCMessageDB();
        mMessages = new ConcurrentLinkedQueue<>();
        mAccountManager = OHAccountManager.getAccountManager();
        return mBinder;
    }

    /**
     * Only non-null fields overwrite the current category, so an event can update the name or the
     * id alone.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCategory(ChatBotCategoryChangeEvent event) {
        if ( event != null) {
            Logger2.d(LOG_TAG, "SetCategory:"+event.category+" id:"+event.category_id);
            if ( event.category != null) {
                mProductCategory = event.category;
            }
            if ( event.category_id != null) {
                mProductCategoryId = event.category_id;
            }
        }
    }

    /**
     * In BACKGROUND mode this runs off the main thread when posted from it. The queue is
     * advanced on mHandler, the same thread that processes live replies.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(OnTCItemAnimationCompleted item) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                processNextMessage();
            }
        });
    }

    /**
     * Requests one older page; ignored while a previous request is still pending.
     */
    public void onRefreshLayout() {
        if (!mRefreshLayout) {
            mRefreshLayout = true;
            Logger2.d(LOG_TAG,"On Refresh Layout, CAlling Get Chat History");
            getChatHistory();
        }
    }

    public void onSku(ChatBotSkuChangeEvent event ) {
        if ( event != null) {
            Logger2.d(LOG_TAG, "SetSku:"+event.sku);
            if ( event.sku != null) {
                mProductSku = event.sku;
            }
            if ( event.display_name != null) {
                mProductDisplayName = event.display_name;
            }

            if ( event.dimensions != null) {
                mProductDimension = event.dimensions;
            }


        }
    }

    /**
     * Clears options and the type 15 item, advances the queue and asks the bot to start over in
     * the same session.
     */
    public void onStartOver() {
        mMessageDB.hideOptions();
        mMessageDB.removeMessage(15);
        processNextMessage();
        sendText(TCRequestBuilder.startOver(mSession, mId, TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(), mAccountManager.getOspUserId(), mAccountManager.getAppToken(), mBot, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));
    }

    /**
     * Returns the default, so rebinding calls onBind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Drops the head item, the one just shown, and shows the next; on an empty queue poll returns
     * null and nothing is dispatched.
     */
    public void processNextMessage() {
        mMessages.poll();
        dispatchNextMessage();
    }

    /**
     * Advances the queue, replaces the type 5 item with a rating item, and sends the rating as
     * metadata under the "rate" key, the key handleClientMetaData reads back from history.
     */
    @Override
    public void rate(int value, String postback) {
        processNextMessage();
        mMessageDB.removeMessage(5);
        TextchatMessage msg;
        msg = TCMessageUtils.addRatingMessage(value, System.currentTimeMillis());
        mMessageDB.addMessage(msg);
        sendChatbotEvent(postback, TCMessageUtils.getMetaData("rate", value), true);
    }

    /**
     * Sticky sku and category events are applied by hand first, since register only replays sticky
     * events to subscribers marked sticky, and onSku is not a subscriber at all.
     */
    public void registerEventBus() {

        ChatBotSkuChangeEvent sku = EventBus.getDefault().getStickyEvent(ChatBotSkuChangeEvent.class);
        if ( sku != null) {
            onSku(sku);
        }
        ChatBotCategoryChangeEvent category = EventBus.getDefault().getStickyEvent(ChatBotCategoryChangeEvent.class);
        if ( category != null) {
            onCategory(category);
        }

        // The check makes repeated calls harmless, as register throws for a subscriber already
        // registered.
        if ( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Echoes the user's text as a type 2 item right away, before any reply, and sets
     * mShouldScrollTop so the ack keeps it in view.
     */
    @Override
    public void send(String msg) {
        mMessageDB.hideOptions();
        mMessageDB.addMessage(TCMessageUtils.addMessage(false, 2, msg, null, System.currentTimeMillis()));
        mMessageDB.scrollToTop();
        mShouldScrollTop = true;
        sendText(TCRequestBuilder.sendMessage(mSession, mId, msg, TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(),
        mAccountManager.getOspUserId(), mAccountManager.getAppToken(), mBot, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));

    }

    @Override
    public void accept(boolean code) {
    }

    @Override
    public void close() {
    }

    /**
     * Must be set before any broadcast helper runs, as they all pass mContext to
     * LocalBroadcastManager; cleanUp sets it back to null.
     */
    public void setContext(Context value) {
        mContext = value;
    }

    @Override
    public void onError(Exception exception) {

    }

    @Override
    public void onReceived(TextchatMessage msg) {

    }

    @Override
    public void reroute(String reason) {

    }

    /**
     * Not guarded like registerEventBus; EventBus logs a warning when unregistering a subscriber
     * it does not know.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a postback as an event tied to mLastMsgId; a null ospUserId falls back to the
     * account's id, so only the login-success path sends another one.
     */
    private void sendChatbotEvent(String value, String description, boolean showDescriptionInChat, String ospUserId ) {

        if ( ospUserId == null ) {
            ospUserId = mAccountManager.getOspUserId();
        }

        // The description is passed together with showDescriptionInChat, which rate sets to true
        // and the other callers set to false.
        sendText(TCRequestBuilder.sendEvent(mSession, mId, value, TCUtils.getUserName(), TCUtils.getEmailId(), MediatorAccess.getInstance().getCountryCode(),
                ospUserId, mAccountManager.getAppToken(), mBot, mLastMsgId, "", description, showDescriptionInChat, mProductCategory, mProductCategoryId, mProductSku, mProductDisplayName, mProductDimension));
    }

    /**
     * The hint is put only when showing; the one-argument form sends a null hint.
     */
    private void showHideEditBox(boolean show, String hint) {
        final Intent intent = new Intent("com.samsung.oep.textchat.TC_ACTIONS.action");
        if (show) {
            intent.putExtra("tc_show_edit_box", true);
            intent.putExtra("tc_edit_box_hint", hint);
        } else {
            intent.putExtra("tc_hide_edit_box", true);
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Sends the failure postback from the original login request; events without a request are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(ChatBotLoginFailureEvent failureEvent) {
        Logger2.d(LOG_TAG, "Got Login Failure Event!");

        if ( failureEvent != null ) {
            ChatBotLoginRequestEvent request = failureEvent.request;
            if ( request != null) {
                sendChatbotEvent(request.postbackFailure, request.text, false);
            }
        }
    }

    /*
    Login Event Listeners
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(ChatBotLoginSuccessEvent successEvent) {
        // The guid from the success event replaces the account user id for this one event, since
        // the account may have changed at login.
        Logger2.d(LOG_TAG+".Request", "Got Login Success Event!");

        if ( successEvent != null ) {
            ChatBotLoginRequestEvent request = successEvent.request;
            if ( request != null) {
                sendChatbotEvent(request.postbackSuccess, request.text, false, successEvent.guid);
            }
        }
    }

    /**
     * Hides the options at the clicked position, then either starts a login request or echoes the
     * option as a type 2 item and sends its postback.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(OnClickOptionEvent item) {
        mMessageDB.hideOptions(item.mAdapterPos);
        if ( item.mSelectedOption != null ) {
            if ( item.mSelectedOption.command != null) {
                switch ( item.mSelectedOption.command) {
                    // A login option is not echoed or sent; its postback becomes the success
                    // postback, sent only after the login succeeds.
                    case "require_login":
                        Logger2.d(TCService.TAG, "Got Require Login Command");
                        ChatBotLoginRequestEvent loginRequestEvent = new ChatBotLoginRequestEvent();
                        loginRequestEvent.postbackFailure = item.mSelectedOption.login_failure_postback;
                        loginRequestEvent.postbackSuccess = item.mSelectedOption.postback;
                        loginRequestEvent.text = item.mSelectedOption.text;
                        EventBus.getDefault().post(loginRequestEvent);
                        return;
                }
            }
            // The echo goes through addMessage, so any options restored from history are hidden as
            // well.
            TextchatMessage msg = TCMessageUtils.addMessage(false, 2, item.mSelectedOption.text, null, System.currentTimeMillis());
            addMessage(msg, msg.getMessageType());
            mMessageDB.scrollToTop();
            sendChatbotEvent(item.mSelectedOption.postback, item.mSelectedOption.text, false);
            showHideEditBox(true);
        }
        else {
            Logger2.e(LOG_TAG, "Selected option was null!", new Exception("Selected Option was null"));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(OnClickCardEvent item) {
        // Type 11 cards always echo the label, or the text when the label is empty, and send the
        // card's postback.
        if ( item.mViewType == 11) {
            String msg = StringUtils.isNotEmpty(item.mSelectedCard.label) ? item.mSelectedCard.label: item.mSelectedCard.text;
            addMessage(TCMessageUtils.addMessage(false, 2, msg, null, System.currentTimeMillis()), 2);
            mMessageDB.scrollToTop();
            sendChatbotEvent(item.mSelectedCard.postback, msg, false);
        }
        else if ( item.mSelectedCard.type != null && "orderstatus".equalsIgnoreCase(item.mSelectedCard.type)) {
            // An order-status card missing any of these four fields is ignored, and the early
            // return also skips hideOptions below.
            if ( item.mSelectedCard.order_number == null || item.mSelectedCard.line_item_id == null || item.mSelectedCard.cta_page == null || item.mSelectedCard.cta_text == null) {
                return;
            }
            EventBus.getDefault().post(new SpanClickEvent());
            OrderStatusEvent event = new OrderStatusEvent();
            event.orderNumber = item.mSelectedCard.order_number;
            event.lineItemId = item.mSelectedCard.line_item_id;
            // The version is fixed; only the order number and line item are copied from the card.
            event.version = "v3";
            mAnalytics.sendEvent(mAnalytics.getCurrentPage(), item.mSelectedCard.type);
            EventBus.getDefault().post(event);
        }
        else {
            String msg = StringUtils.isNotEmpty(item.mSelectedCard.label) ? item.mSelectedCard.label: item.mSelectedCard.text;
            addMessage(TCMessageUtils.addMessage(false, 2, msg, null, System.currentTimeMillis()), 2);
            mMessageDB.scrollToTop();
            sendChatbotEvent(item.mSelectedCard.postback, msg, false);
        }
        // Hides all options after any handled card click, including order-status navigation.
        mMessageDB.hideOptions();
    }

    /**
     * One socket frame bound for mHandler; the vendor tag is always "CHAT_BOT" here and is also
     * used as the log prefix.
     */
    private class UpdateUIRunnable implements Runnable {

        private String vendor;
        private String json;

        UpdateUIRunnable(String vendor, String json) {
            this.vendor = vendor;
            this.json = json;
        }


        /**
         * Logs the frame, then routes it: an "ack" only scrolls, a reply with a history list goes
         * to processHistory, and any other reply goes to processParams.
         */
        private void updateUI ( String msg ) {
            String remaining = msg;
            if ( Logger2.DEBUG) {
                // Logs in 3000-character slices so long frames are not cut; example: 7000
                // characters log as 3000, 3000 and 1000.
                do {
                    if ( remaining.length() >= 3000) {
                        Logger2.verbose(LOG_TAG + ".Response", vendor + " response: " + remaining.substring(0, 3000));
                        remaining = remaining.substring(3000);
                    }
                    else {
                        Logger2.verbose(LOG_TAG + ".Response", vendor + " response: " + remaining );
                        remaining = null;
                    }
                } while ( remaining != null );
            }
            String type = ResponseParser.getType(msg);
            if ("CHAT_BOT".equals(vendor)) {
                if ( "ack".equals(type) ) {
                    if ( mShouldScrollTop ) {
                        mMessageDB.scrollToTop();
                    }
                }
                else {
                    try {
                        mBeacons.startTrace(CHATHISTORY_JSON);
                        ChatbotResponse chatbotReply = EncodingUtil.getPOJOFromJSONString(msg, ChatbotResponse.class);
                        mBeacons.stopTrace(CHATHISTORY_JSON, true, "external", "ChatBot", "GetHistoryJSONParsingLatency", null, null);
                        if (chatbotReply != null) {
                            // The session is taken from every parsed reply, history or live, so
                            // the next request uses the latest one.
                            mSession = chatbotReply.session;
                            if ( chatbotReply.params != null && chatbotReply.params.history != null ) {
                                mBeacons.stopTrace(CHATHISTORY_HTTP_PLUS_JSON, true, "external", "ChatBot", "GetHistoryHTTPAndJSONParsingLatency", null, null);
                                // The refresh spinner and guard are cleared before building the
                                // page, so a failure in processHistory does not leave them set.
                                onHistoryComplete();
                                mBeacons.startTrace(CHATHISTORY_UI);
                                processHistory(chatbotReply.params.history);
                                mBeacons.stopTrace(CHATHISTORY_UI,true,"external","ChatBot","GetHistoryUILatency",null,null);
                            } else {
                                Logger2.d(LOG_TAG, "History ws null so we aren't processing it");
                                // Replies without a history list are handled as live turns.
                                processParams(chatbotReply);
                            }
                        }
                        else {
                            Logger2.warn(LOG_TAG,"ChatbotReply is null");
                        }
                    } catch (Exception e) {
                        Logger2.e(LOG_TAG, e);
                    }
                }
            }
        }


        /**
         * Parse failures are caught and logged in updateUI, so one bad frame does not stop later
         * frames on the handler.
         */
        @Override
        public void run() {
            updateUI(json);
        }
    }
}
