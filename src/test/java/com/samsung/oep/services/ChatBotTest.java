/*
 * Runs the text chat service against a local HTTPS MockWebServer that upgrades the first request
 * to a websocket. The client trusts the server's localhost certificate through a replaced default
 * SSLContext. The server listener keeps the open socket so the test can push bot messages, and it
 * parses every client frame into a queue. The test object subscribes on the default EventBus for
 * login requests and opened links. The helpers next, request and waitForMessage idle the main
 * looper while they wait, because the service posts its work there. The other tests bind
 * ShowMoreCardsView and TCAdapter directly to hand-made messages and check what they lay out after
 * a view is reused.
 */
package com.samsung.oep.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.chatbot.ChatBotLoginRequestEvent;
import com.samsung.chatbot.ChatBotLoginSuccessEvent;
import com.samsung.chatbot.ChatBotSDK;
import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.fragment.TCAdapter;
import com.samsung.chatbot.ui.fragment.viewholder.TCViewHolder;
import com.samsung.chatbot.ui.widget.ShowMoreCardsView;
import com.samsung.oep.rest.textchat.models.Data;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.TCMessageDB;
import com.samsung.sdkcontentservices.CoreApplication;
import com.samsung.sdkcontentservices.analytics.LogAnalyticsHandler;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.models.AccountDetails;
import com.sec.android.milksdk.core.platform.EventBusHolder;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import config.ConfigStore;
import events.OpenUrlEvent;
import json.JsonBuilder;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat bot over a local secure websocket server: the history on connect, a message sent, the
 * bot asking for sign-in and getting the signed-in user, then its HTML answer shown in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ChatBotTest {
    /**
     * Client frames as JSON, filled on the mock server's thread and drained by request on the test
     * thread.
     */
    private final LinkedBlockingQueue<JsonObject> requests = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ChatBotLoginRequestEvent> loginRequests = new LinkedBlockingQueue<>();
    private MockWebServer server;
    /**
     * The JVM-wide default context from before setUp; tearDown restores it so later tests do not
     * inherit the test certificate.
     */
    private SSLContext previousDefault;
    /**
     * Volatile because onOpen sets it on the server's thread and the test thread reads it to push
     * bot frames.
     */
    private volatile WebSocket socket;

    @Subscribe
    public void on(ChatBotLoginRequestEvent event) {
        loginRequests.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The certificate names localhost, the same host put into the chatbot_api_server config
        // below, so hostname checking passes.
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(localhost).build();
        HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
                .addTrustedCertificate(localhost.certificate()).build();
        previousDefault = SSLContext.getDefault();
        // The test configures only a server name and a port, so trust in the held certificate is
        // given through the default context.
        SSLContext.setDefault(clientCertificates.sslContext());
        server = new MockWebServer();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        // Only one response is queued, so only the first connection is upgraded to a websocket.
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                requests.add(JsonParser.parseString(text).getAsJsonObject());
            }
        }));
        server.start();
        // The port is known only after start, so the config is written after it.
        ConfigStore.getInstance().putAll(new JsonBuilder()
                .putString("chatbot_api_server", "localhost")
                .putString("chatbot_api_port", String.valueOf(server.getPort())));
        // the signed-in Samsung account (sign-in stand-in)
        AccountDetails account = new AccountDetails();
        // The history request's user guid is checked against this value in the first test.
        account.setGUID("guid-1");
        account.setEmail("user@example.com");
        MediatorAccess.getInstance().setAccountDetails(account);
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.init(app);
        new ChatBotSDK(app, LogAnalyticsHandler.class);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // MediatorAccess is reached through getInstance and keeps the account across tests, so the
        // account is cleared here along with the bus registration and the SSL default.
        EventBus.getDefault().unregister(this);
        MediatorAccess.getInstance().setAccountDetails(null);
        SSLContext.setDefault(previousDefault);
        server.shutdown();
    }

    /** The next item of the queue, while the main thread runs what the service posts to it. */
    private static <T> T next(LinkedBlockingQueue<T> queue) throws InterruptedException {
        // After ten seconds the helper returns null, which callers turn into a failure through
        // assertNotNull.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // With Robolectric's paused main looper, posted tasks run only when it is idled;
            // without this the service's callbacks would never fill the queue.
            shadowOf(Looper.getMainLooper()).idle();
            // Polling in 50 ms slices lets the looper be idled again between waits.
            T item = queue.poll(50, TimeUnit.MILLISECONDS);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private JsonObject request(String method) throws InterruptedException {
        // Frames with other methods are dropped; the loop ends only on a match or when next times
        // out and the assertion fails.
        while (true) {
            JsonObject request = next(requests);
            assertNotNull("no " + method + " request", request);
            if (method.equals(request.get("method").getAsString())) {
                return request;
            }
        }
    }

    private static String reply(String data) {
        // Builds a bot message frame for session s-1, with the given JSON as params.data and the
        // current time as a string timestamp.
        return "{\"method\":\"message\",\"session\":\"s-1\",\"params\":{\"originator\":\"bot\",\"msg_id\":\"m-2\","
                + "\"bot\":{\"name\":\"sam\"},\"timestamp\":\"" + System.currentTimeMillis() + "\",\"data\":" + data + "}}";
    }

    private TextchatMessage waitForMessage(TCMessageDB db, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // All stored messages are scanned on each round, so a matching message already present
            // is returned at once.
            for (TextchatMessage message : db.getItems()) {
                if (message.msgDescription != null && message.msgDescription.contains(text)) {
                    return message;
                }
            }
            Thread.sleep(50);
        }
        // Throwing instead of returning null means callers need no null check.
        throw new AssertionError("no message with " + text);
    }

    @Test
    public void loginMessageAndHtmlAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is bound, given the context and registered on the bus before initialize;
        // initialize then makes the connection, and its first frame is checked next.
        TCService service = Robolectric.buildService(TCService.class).create().get();
        service.onBind(new Intent(app, TCService.class));
        service.setContext(app);
        service.registerEventBus();
        TCMessageDB db = service.getMessageDBInstance();

        service.initialize("test");
        // The first frame asks for history and carries the guid of the account set in setUp.
        JsonObject history = request("get_message");
        assertEquals("guid-1", history.getAsJsonObject("params").getAsJsonObject("user").get("guid").getAsString());
        // The history reply wraps one bot message; the replace inserts a top-level timestamp into
        // that inner message, right after its method and session fields.
        socket.send("{\"method\":\"message\",\"session\":\"s-1\",\"params\":{\"history\":[" + reply("{\"text\":\"Hi, how can I help?\"}")
                .replace("\"method\":\"message\",\"session\":\"s-1\",", "\"method\":\"message\",\"session\":\"s-1\",\"timestamp\":\""
                        + System.currentTimeMillis() + "\",") + "]}}");
        waitForMessage(db, "how can I help");

        // The user's text must go out as a chat frame whose params.msg is that text.
        service.send("My order status");
        JsonObject chat = request("chat");
        assertEquals("My order status", chat.getAsJsonObject("params").get("msg").getAsString());

        // A require_login action with success and failure postbacks, which the service must turn
        // into a ChatBotLoginRequestEvent on the bus.
        socket.send(reply("{\"action\":[{\"command\":\"require_login\",\"text\":\"Please sign in\","
                + "\"login_success_postback\":\"login_ok\",\"login_failure_postback\":\"login_failed\"}]}"));
        ChatBotLoginRequestEvent login = next(loginRequests);
        assertNotNull(login);
        assertEquals("login_ok", login.postbackSuccess);
        // The app's answer uses guid-9, not the setUp guid-1, so the event frame checked below
        // shows which user it carries.
        ChatBotLoginSuccessEvent signedIn = new ChatBotLoginSuccessEvent(login);
        signedIn.guid = "guid-9";
        EventBus.getDefault().post(signedIn);
        // After sign-in the service sends an event frame whose msg is the success postback and
        // whose user is the guid from the success event.
        JsonObject event = request("event");
        assertEquals("login_ok", event.getAsJsonObject("params").get("msg").getAsString());
        assertEquals("guid-9", event.getAsJsonObject("params").getAsJsonObject("user").get("guid").getAsString());

        // The answer arrives as HTML; the tags must be gone from the text the adapter shows.
        socket.send(reply("{\"text\":\"<p>Your order <b>1234</b> has shipped.</p>\"}"));
        TextchatMessage answer = waitForMessage(db, "has shipped");

        // The adapter is bound by hand at the answer's position and view type, without a
        // RecyclerView.
        TCAdapter adapter = new TCAdapter(app, db, null);
        int position = db.getItems().indexOf(answer);
        TCViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        String shown = ((TextView) holder.itemView.findViewById(R.id.text)).getText().toString();
        // The shown text is the failure message, so a mismatch prints what was displayed.
        assertTrue(shown, shown.contains("Your order 1234 has shipped."));
    }

    /**
     * Builds a message with count cards labelled with the label and an index: "b" and 3 give b0,
     * b1 and b2.
     */
    private static TextchatMessage cards(String label, int count) {
        TextchatMessage message = new TextchatMessage();
        message.mCards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Data.Card card = new Data.Card();
            card.label = label + i;
            message.mCards.add(card);
        }
        return message;
    }

    /**
     * Idles the looper, then measures and lays out the view at exactly 2000 by 600 pixels, so
     * children are created and placed with no window.
     */
    private static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 600);
    }

    /** A chat item scrolled through twelve cards is bound again to a message of three. */
    @Test
    public void cardsOfTheNextMessageAfterScrollingToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ShowMoreCardsView view = new ShowMoreCardsView(activity, null);
        root.addView(view);
        view.setData(cards("a", 12));
        layOut(view);
        // 3000 pixels is more than the 2000-pixel width, which scrolls toward the end of the
        // twelve cards so that reused children hold late positions.
        view.scrollBy(3000, 0);
        layOut(view);

        view.setData(cards("b", 3));
        layOut(view);
        StringBuilder shown = new StringBuilder();
        // Child 0 is skipped. The expected "b0 b1 b2 " means only the three new cards are shown,
        // in order, with no card left over from the twelve.
        for (int i = 1; i < view.getChildCount(); i++) {
            shown.append(((TextView) view.getChildAt(i).findViewById(R.id.title)).getText()).append(' ');
        }
        assertEquals("b0 b1 b2 ", shown.toString());
    }

    /** A chat item bound to a message without a card list shows no cards. */
    @Test
    public void messageWithoutCards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ShowMoreCardsView view = new ShowMoreCardsView(activity, null);
        root.addView(view);
        // A new TextchatMessage has no card list set, and the view must create no children for it.
        view.setData(new TextchatMessage());
        layOut(view);
        assertEquals(0, view.getChildCount());
    }

    /** The chat list lays out a text message, whose item holds a card list with no message set. */
    @Test
    public void textMessageInTheChatList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCMessageDB db = new TCMessageDB();
        TextchatMessage text = new TextchatMessage();
        text.msgDescription = "Hi, how can I help?";
        db.addMessage(text);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TCAdapter(activity, db, null));
        activity.setContentView(list);
        layOut(list);
        // One child means the text message's item was laid out, though it holds a card view with
        // no message bound.
        assertEquals(1, list.getChildCount());
    }

    private final LinkedBlockingQueue<OpenUrlEvent> openedUrls = new LinkedBlockingQueue<>();

    @Subscribe
    public void on(OpenUrlEvent event) {
        openedUrls.add(event);
    }

    private static TextchatMessage orderCard(String trackingNumber, String trackingUrl) {
        TextchatMessage message = new TextchatMessage();
        Data.Card card = new Data.Card();
        card.type = "orderstatus";
        card.tracking_number = trackingNumber;
        card.tracking_url = trackingUrl;
        message.mCards = new ArrayList<>();
        message.mCards.add(card);
        return message;
    }

    /** An order card's link after the chat item showed another order with a tracking number. */
    @Test
    public void orderLinkWithoutTrackingAfterOneWithTracking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ShowMoreCardsView view = new ShowMoreCardsView(activity, null);
        root.addView(view);
        // The first bind has a tracking number and link and the second has neither, so the second
        // must not keep the first one's link.
        view.setData(orderCard("1Z999", "https://track.example/1Z999"));
        layOut(view);
        view.setData(orderCard(null, null));
        layOut(view);
        view.getChildAt(1).findViewById(R.id.tracking_number_link).performClick();
        // Without a tracking URL, the link posts the app's open-order URL; poll gives null if
        // nothing was posted, and the test then fails.
        assertEquals("samsungestore://openorder", openedUrls.poll().url);
    }
}
