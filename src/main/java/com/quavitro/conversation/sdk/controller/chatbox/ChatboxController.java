package com.quavitro.conversation.sdk.controller.chatbox;

import android.content.Context;

import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration;

/**
 * Controller for the chatbox.
 *
 * <p>To access its configuration, the controller can be cast to a {@link ChatboxSDKController}.</p>
 */
public interface ChatboxController {

    void setupChatbox(ChatboxConfiguration chatboxConfiguration);

    void presentChatboxActivity(Context context);

    /**
     * Whether the SDK's own chat button is used; read back through getUseDefaultChatButton.
     */
    void setUseDefaultChatButton(boolean useDefaultChatButton);

    boolean getUseDefaultChatButton();

    void setChatButtonPosition(int x, int y);

    /**
     * Reports whether the chatbox is currently shown.
     */
    boolean isChatboxPresented();

}
