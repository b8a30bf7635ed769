/*
 * Runs a GraphQL mock and a one-client XMPP server on the loopback interface for tests, and points
 * the SDK at them through system properties. The init block builds a throwaway PKCS12 key pair
 * with the JDK's keytool and installs it both as the JVM trust store and as the XMPP server's TLS
 * key. It then starts the server thread, and after that the GraphQL mock, whose dispatcher records
 * each operation name in operations. Tests drive the XMPP side through LocalXmppServer:
 * loginAllowed gates the SASL success, messages collects the visitor's chat stanzas, and send
 * pushes stanzas that the test writes. waitFor and shownTexts let tests wait on the main looper
 * and read what a list shows.
 */
package com.quavitro.conversation.sdk

import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The chat's servers on this machine, for one test class: its GraphQL server (a visitor token for
 * any user, the conversation [conversationId] for createConversation, no data otherwise) and its
 * XMPP server ([LocalXmppServer], with a certificate for localhost that the device trusts). The
 * SDK's settings point at them (the GraphQL server also takes the Graylog records, at /gelf).
 */
class LocalChatServers {
    val graphql = MockWebServer()
    val xmpp: LocalXmppServer
    /**
     * Names of the GraphQL operations the dispatcher has answered, in arrival order; a blocking
     * queue, because the dispatcher runs on the mock server's threads while tests read it.
     */
    val operations = LinkedBlockingQueue<String>()
    /**
     * Returned as the id of every created conversation, so tests can match it.
     */
    val conversationId = UUID.randomUUID().toString()

    init {
        // Only the path is kept: keytool will not create a keystore in an existing empty file, so
        // the temp file is deleted first, and deleteOnExit removes the keystore later.
        val keyStore = File.createTempFile("xmpp", ".p12").apply { delete(); deleteOnExit() }
        // A two-day RSA 2048 key for CN localhost with a DNS subject alternative name of
        // localhost; the store and the key share one password, which the trust store properties
        // and the KeyManagerFactory below reuse.
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "xmpp",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
            "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.path,
            "-storepass", PASSWORD, "-keypass", PASSWORD
        ).redirectErrorStream(true).start()
        // Reading the merged output until it ends keeps keytool from blocking on a full pipe
        // before waitFor.
        keytool.inputStream.readBytes()
        check(keytool.waitFor() == 0) { "keytool failed" }
        // The same file becomes the JVM's default trust store, so clients using default SSL
        // settings accept the self-signed certificate; this has to happen before the default SSL
        // context is first created.
        System.setProperty("javax.net.ssl.trustStore", keyStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, PASSWORD.toCharArray()) }.keyManagers
        // Null trust managers and a null random source take the provider defaults; the server side
        // only needs its own key.
        xmpp = LocalXmppServer(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        // The port is already fixed when the server is built, so the property set below is correct
        // even before a client connects.
        xmpp.start()

        // Token payload encoded as base64url with no padding or line breaks; the dispatcher places
        // it between two fixed parts of the access token.
        val payload = Base64.encodeToString(
            """{"jid":"visitor@localhost","vuid":"vuid-1"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        graphql.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read from a clone, so the recorded request keeps its buffer unread;
                // a JSON body without operationName yields an empty name, which falls through to
                // the null-data reply.
                val operation = JSONObject(request.body.clone().readUtf8()).optString("operationName")
                operations += operation
                return MockResponse().setBody(when (operation) {
                    "authenticateVisitorFromCustomerUserId" ->
                        """{"data":{"visitorAuthenticateFromCustomerUserId":{"__typename":"VisitorSession",
                           "visitorSessionToken":{"__typename":"Token","accessToken":"e30.$payload.sig"}}}}"""
                    "createConversation" ->
                        """{"data":{"conversationCreate":{"__typename":"ConversationCreatePayload",
                           "conversation":{"__typename":"Conversation","id":"$conversationId"}}}}"""
                    else -> """{"data":null}"""
                })
            }
        }
        graphql.start()
        // Log records go to /gelf on this same server, where they are answered like any unnamed
        // operation.
        System.setProperty("quavitro.graphql.url", graphql.url("/graphql").toString())
        System.setProperty("quavitro.graylog.url", graphql.url("/gelf").toString())
        System.setProperty("quavitro.xmpp.host", "127.0.0.1")
        System.setProperty("quavitro.xmpp.port", xmpp.port.toString())
        System.setProperty("quavitro.xmpp.conference", "conference.localhost")
    }

    fun close() {
        graphql.shutdown()
        xmpp.close()
    }

    /** Once the conversation is created (and its answer read), the server subscribes the visitor to its room. */
    fun subscribeVisitorOnceCreated() {
        // Runs the main looper until the createConversation request has arrived, or fails after 15
        // s.
        waitFor("conversation created") { operations.contains("createConversation") }
        // The recorded request only shows that it arrived; the one-second pause gives the SDK time
        // to handle the reply before the subscription is pushed.
        Thread.sleep(1000)
        // A MUC/Sub subscribers event for ROOM naming the visitor, with nick vuid-1, the vuid
        // carried in the token payload.
        xmpp.send("""<message from='$ROOM' to='visitor@localhost/app' id='s1'>
            <event xmlns='http://jabber.org/protocol/pubsub#event'><items node='urn:xmpp:mucsub:nodes:subscribers'>
            <item id='s1'><subscribe xmlns='urn:xmpp:mucsub:0' jid='visitor@localhost' nick='vuid-1'/></item>
            </items></event></message>""")
    }

    /** An operator's message in the room: [content] is what the message holds (a body, an event). */
    fun operatorSends(id: String, content: String) {
        // The operator's message is wrapped as an item of the MUC/Sub messages node; the outer
        // message and the item take the id with an i- prefix, while the inner message keeps id
        // itself.
        xmpp.send("""<message from='$ROOM' to='visitor@localhost/app' id='i-$id'>
            <event xmlns='http://jabber.org/protocol/pubsub#event'><items node='urn:xmpp:mucsub:nodes:messages'>
            <item id='i-$id'><message xmlns='jabber:client' id='$id' type='groupchat' from='$ROOM/operator'>
            $content</message></item></items></event></message>""")
    }

    /** The next message the visitor sent to the room. */
    fun visitorMessage(): String {
        // Waits up to 15 s on the server thread's queue of body-carrying messages; the check
        // accepts either quote style for the to attribute.
        val sent = xmpp.messages.poll(15, TimeUnit.SECONDS) ?: throw AssertionError("no message sent")
        check(sent.contains("to='$ROOM'") || sent.contains("to=\"$ROOM\"")) { sent }
        return sent
    }

    companion object {
        const val ROOM = "room-1@conference.localhost"
        private const val PASSWORD = "changeit"

        /** Runs the main looper until [condition] holds (at most 15 s). */
        fun waitFor(what: String, condition: () -> Boolean) {
            // Fails with "no" and the given description after 15 s; between checks it runs all
            // tasks due on the main looper and sleeps 20 ms, so that background threads can post
            // results.
            val deadline = System.currentTimeMillis() + 15_000
            while (!condition()) {
                if (System.currentTimeMillis() > deadline) throw AssertionError("no $what")
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** The text views a message list shows, laid out on a tall screen. */
        fun shownTextViews(list: View): List<TextView> {
            // Measured exactly at 1080 by 100000 px and then laid out, so a RecyclerView binds
            // views for items up to that height instead of only a screenful.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 100000)
            return textViews(list)
        }

        fun shownTexts(list: View): List<String> = shownTextViews(list).map { it.text.toString() }

        /**
         * Depth-first walk that collects every TextView, including subclasses such as EditText and
         * Button, in child order; views that are neither text nor groups add nothing.
         */
        private fun textViews(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
            else -> listOf()
        }
    }
}

/**
 * One client's XMPP session: STARTTLS, SASL PLAIN (held until [loginAllowed]), resource binding;
 * IQs get an empty result, the client's messages are kept, and [send] pushes a stanza to the client.
 */
class LocalXmppServer(private val tls: SSLContext) : Thread("local-xmpp") {
    /**
     * Backlog of 1 on loopback with a system-chosen port; run accepts only one connection.
     */
    private val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
    val port = server.localPort
    val loginAllowed = CountDownLatch(1)
    val messages = LinkedBlockingQueue<String>()
    /**
     * Set on the server thread from the SASL PLAIN credentials and read by the test thread, hence
     * volatile.
     */
    @Volatile var user: String? = null
    /**
     * Replaced by open at each stream restart; send synchronizes on this, so stanzas from a test
     * thread and from the server thread never interleave.
     */
    @Volatile private var out: Writer? = null
    private lateinit var input: Reader
    /**
     * Characters read but not yet matched; whatever follows a match stays for the next read call.
     */
    private val buffer = StringBuilder()
    private var socket: Socket? = null

    init {
        // A daemon thread, so a server still blocked in accept or read does not keep the JVM
        // alive.
        isDaemon = true
    }

    fun send(xml: String) = synchronized(this) {
        // Throws when no client has connected yet, because out is set only in open.
        out!!.apply { write(xml); flush() }
    }

    fun close() {
        // runCatching swallows the failure when no client is connected; closing the sockets makes
        // a blocked accept or read in run throw, which ends the thread through its catch.
        runCatching { send("</stream:stream>") }
        socket?.close()
        server.close()
    }

    /**
     * Returns the first match in the buffer and removes everything up to its end, so text before
     * the match is dropped; while nothing matches it reads chunks of up to 4096 chars. E.g. a
     * buffer holding <a/><iq id='1'/>, read with the stanza pattern, returns the iq and leaves the
     * buffer empty.
     */
    private fun read(pattern: Regex): MatchResult {
        val chars = CharArray(4096)
        while (true) {
            pattern.find(buffer.toString())?.let { match ->
                buffer.delete(0, match.range.last + 1)
                return match
            }
            val n = input.read(chars)
            // End of stream throws, and run's catch ends the session.
            if (n < 0) throw IllegalStateException("stream closed")
            buffer.append(chars, 0, n)
        }
    }

    private fun open(streams: Socket) {
        // Fresh reader and writer on the given socket, and an emptied buffer, because the client
        // starts a new stream after STARTTLS and after SASL success.
        input = InputStreamReader(streams.getInputStream(), Charsets.UTF_8)
        out = OutputStreamWriter(streams.getOutputStream(), Charsets.UTF_8)
        buffer.setLength(0)
    }

    private fun newStream(features: String) {
        // Waits for the client's stream header, whatever its attributes, and answers with a server
        // header that has a random id and the given features.
        read(Regex("<stream:stream[^>]*>"))
        send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'" +
            " id='${UUID.randomUUID()}' from='localhost' version='1.0' xml:lang='en'>" +
            "<stream:features>$features</stream:features>")
    }

    override fun run() {
        try {
            val plain = server.accept().also { socket = it }
            open(plain)
            // STARTTLS is marked required, so the client has to upgrade before SASL is offered.
            newStream("<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>")
            read(Regex("<starttls[^>]*?(/>|>\\s*</starttls>)"))
            send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>")
            // Layers server-mode TLS over the accepted plain socket; with autoClose true, closing
            // the TLS socket also closes the plain one.
            val secure = tls.socketFactory.createSocket(plain, "127.0.0.1", port, true) as SSLSocket
            secure.useClientMode = false
            secure.startHandshake()
            socket = secure
            open(secure)
            newStream("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>")
            val auth = read(Regex("<auth[^>]*>([^<]*)</auth>"))
            // A SASL PLAIN payload is authzid, NUL, username, NUL, password, so element 1 is the
            // username; e.g. "visitor" gives visitor@localhost.
            val credentials = String(java.util.Base64.getDecoder().decode(auth.groupValues[1])).split('\u0000')
            user = credentials[1] + "@localhost"
            // Holds the success reply until a test releases loginAllowed, for at most 15 s; the
            // await result is not checked, so the login goes on after the timeout too.
            loginAllowed.await(15, TimeUnit.SECONDS)
            send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>")
            // After SASL success the client restarts the stream on the same TLS socket, so the
            // reader, the writer and the buffer are renewed.
            open(secure)
            newStream("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>")
            // Matches a whole iq, message or presence element, either self-closed or up to the
            // first closing tag of the same name.
            val stanza = Regex("<(iq|message|presence)\\b[^>]*?(/>|>[\\s\\S]*?</\\1>)")
            while (true) {
                val xml = read(stanza).value
                // The first id attribute in either quote style, echoed in the result so the client
                // can pair it with its request.
                val id = Regex("id=['\"]([^'\"]*)['\"]").find(xml)?.groupValues?.get(1)
                when {
                    // The bind result gives the full JID user/app, the resource the stanzas pushed
                    // by LocalChatServers are addressed to.
                    xml.startsWith("<iq") && xml.contains("xmpp-bind") -> send("<iq type='result' id='$id'>" +
                        "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>$user/app</jid></bind></iq>")
                    xml.startsWith("<iq") && xml.contains("jabber:iq:roster") ->
                        send("<iq type='result' id='$id' to='$user/app'><query xmlns='jabber:iq:roster'/></iq>")
                    // Any other get or set IQ gets an empty result; presence, result IQs and
                    // messages without a body are read and dropped.
                    xml.startsWith("<iq") && Regex("type=['\"](get|set)['\"]").containsMatchIn(xml) ->
                        send("<iq type='result' id='$id' to='$user/app'/>")
                    xml.startsWith("<message") && xml.contains("<body>") -> messages += xml
                }
            }
        } catch (e: Exception) {
            // the client went away
        }
    }
}
