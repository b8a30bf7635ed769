/*
 * Singleton mediator that turns a ChatBotLoginRequestEvent from the mediator framework into a call
 * on one registered Listener. registerEvents gives the framework a static list that holds at most
 * that one event class. handleEvent forwards each matching event to the listener. Setting a
 * listener replaces any earlier one.
 */
package com.samsung.chatbot;

import com.samsung.oep.services.TCService;
import com.sec.android.milksdk.core.platform.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class ChatBotMediator extends BaseSDKMEdiator{
    private static final String TAG = "ChatBotMediator";
    private Listener mListener;


    private static final List<Class<? extends BaseEvent>> CHAT_BOT_EVENT_CLASSES =
            new ArrayList<>();

    static {
        // The class is resolved by name into a BaseEvent subclass. If the lookup throws, the
        // exception is swallowed and the list stays empty, so no events are registered.
        try {  CHAT_BOT_EVENT_CLASSES.add(Class.forName(ChatBotLoginRequestEvent.class.getName()).asSubclass(BaseEvent.class)); } catch (ClassNotFoundException exception) {}

    }

    protected static ChatBotMediator INSTANCE;
    protected TCService mChatService;
    protected boolean mIsServiceBound = false;

    private ChatBotMediator(){
        super("ChatBotMediator");
    }

    public static ChatBotMediator getInstance(){
        if(null == INSTANCE){
            INSTANCE = new ChatBotMediator();
        }
        return INSTANCE;
    }

    @Override
    public boolean onInitialize() {
        super.onInitialize();
        return true;
    }

    @Override
    protected String getProperty(String id) {
        return null;
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerEvents() {
        return CHAT_BOT_EVENT_CLASSES;
    }

    @Override
    protected void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof ChatBotLoginRequestEvent) {
            Logger2.logDebug("TCService", "Got Chat Bot Login Request Event!");

            // With no listener set, the request is only logged and then dropped.
            if (mListener!=null){
                mListener.OnChatBotLoginRequest();
            }


        }
    }

    @Override
    protected List<Class<? extends BaseEvent>> registerSignals() {
        return null;
    }

    @Override
    protected void handleSignal(BaseEvent baseEvent) {

    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        public void OnChatBotLoginRequest();
    }
}
