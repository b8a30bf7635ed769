/*
 * Checks how the chat component handles a push payload while MainActivity runs in DartConsole. A
 * MockWebServer answers every request with null data, and the properties pointing the SDK at it
 * are set before MainActivity starts. The push is first recognised and its content returned. Then
 * ChatboxActivity is built so the chatbox counts as presented, after which the same push yields an
 * empty string.
 */
package com.samsung.ecomm.quavitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity;
import com.samsung.ecomm.global.shop_app.DartConsole;
import com.samsung.ecomm.global.shop_app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An incoming chat push, as the app's chat component (held by MainActivity) sees it: recognised by
 * its route, its text given for the notification only while the chatbox is not on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushNotificationTest {
    /**
     * Static, so one server serves the whole class; startServer starts it and stopServer shuts it
     * down.
     */
    private static final MockWebServer graphql = new MockWebServer();

    @BeforeClass
    public static void startServer() throws IOException {
        graphql.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"data\":null}");
            }
        });
        graphql.start();
        // the chatbox reads its history from the chat's GraphQL server; the app starts the SDK
        System.setProperty("quavitro.graphql.url", graphql.url("/graphql").toString());
        System.setProperty("quavitro.graylog.url", graphql.url("/gelf").toString());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        graphql.shutdown();
    }

    @Test
    public void aChatPushGivesItsTextForTheNotificationOnlyWhileTheChatboxIsHidden() {
        // This test never reads the console's output, so it goes to a buffer that is dropped.
        DartConsole console = new DartConsole(new PrintStream(new ByteArrayOutputStream(), true));
        console.start(MainActivity.class);
        ChatComponent chat = ((MainActivity) console.activity()).getChatComponent();
        HashMap<String, String> push = new HashMap<>();
        push.put("route", "quavitro-conversation-sdk/conversation");
        push.put("content", "An expert answered you");

        assertTrue(chat.isQuaviTroPushNotification(push));
        assertEquals("An expert answered you", chat.handleIAdviceMessage(push));

        // Setting up the chatbox is what makes isChatboxPresented true. The two
        // handleIAdviceMessage calls must stay on either side of it for their different results.
        Robolectric.buildActivity(ChatboxActivity.class).setup();
        assertTrue(chat.isChatboxPresented());
        assertEquals("", chat.handleIAdviceMessage(push));
    }
}
