/*
 * Manages one Smack XMPP TCP connection that logs in with the JID's localpart as user name and a
 * JWT as password. connect() builds, connects and logs in on an IO coroutine, storing the
 * connection in a field so that repeated calls are ignored. disconnect() cancels that job, clears
 * the field at once and tears down on IO. As the connection and reconnection listener, the class
 * forwards Smack events to Listener. The reconnecting flag turns a retry cycle into one
 * onReconnectionTriggered and then one onReconnectionSucceeded. Automatic reconnection is enabled
 * only after a successful login, so a failed first attempt goes to onConnectionFailed and is not
 * retried.
 */
package com.quavitro.conversation.sdk.controller.conversation.xmpp

import com.quavitro.conversation.sdk.utils.logger.Logger
import org.jxmpp.jid.EntityBareJid
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager

/**
 * Controller which takes charge of connecting to XMPP server using a JID and JWT authentication.
 */
internal class XmppConnectionController(
    private val listener: Listener
) : ConnectionListener, ReconnectionListener {
    /**
     * Job of the latest connect attempt; isConnecting reads its state and disconnect cancels it.
     */
    private var connectionJob: Job? = null
    /**
     * Set as soon as the connection is built, before it connects, so it can be non-null while not
     * yet authenticated; it is the guard connect() checks.
     */
    private var connection: XMPPTCPConnection? = null
    /**
     * True from the first reconnectingIn of a retry cycle until the next authentication.
     */
    private var reconnecting = false

    /**
     * Open connection.
     * This doesn't connect to server.
     */
    @Throws(UnknownHostException::class)
    private fun openConnection(jid: EntityBareJid, jwt: String): XMPPTCPConnection {
        // TLSv1.2 context with the default key and trust managers. The host name is resolved here,
        // so a bad name throws UnknownHostException before any connect. The host and port come
        // from system properties, with fixed fallbacks.
        val sslContext = SSLContext.getInstance("TLSv1.2").apply { init(null, null, SecureRandom()) }
        // The connection gets this controller as listener, a 60-second ping, automatic delivery
        // receipts and a roster that accepts every subscription request.
        return XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(jid.asDomainBareJid().toString())
            .setHostAddress(InetAddress.getByName(System.getProperty("quavitro.xmpp.host") ?: "xmpp-tcp-ha.chatvendor.example"))
            .setUsernameAndPassword(jid.localpart, jwt)
            .setPort(Integer.getInteger("quavitro.xmpp.port", 5222))
            .setHostnameVerifier(BrowserCompatHostnameVerifier())
            .setSslContextFactory { sslContext }
            .setSendPresence(true)
            .build()
            .let { XMPPTCPConnection(it) }
            .also { cnx -> cnx.addConnectionListener(this) }
            .also { cnx ->
                PingManager.getInstanceFor(cnx).pingInterval =
                    60
            }
            .also { cnx -> DeliveryReceiptManager.getInstanceFor(cnx).autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always }
            .also { cnx -> Roster.getInstanceFor(cnx).subscriptionMode = Roster.SubscriptionMode.accept_all }
    }

    /**
     * Uses randomly increasing delays and registers this controller for reconnectingIn and
     * reconnectionFailed callbacks.
     */
    private fun enableAutomaticReconnection(cnx: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(cnx).apply {
            enableAutomaticReconnection()
            setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
            addReconnectionListener(this@XmppConnectionController)
        }
    }

    /**
     * Reverses enableAutomaticReconnection so that a deliberate close is not retried.
     */
    private fun disableAutomaticReconnection(cnx: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(cnx).apply {
            disableAutomaticReconnection()
            removeReconnectionListener(this@XmppConnectionController)
        }
    }

    fun connect(jid: EntityBareJid, jwt: String) {
        // While a connection is stored, whether still being built or already live, a second call
        // only logs.
        if (connection == null) {
            connectionJob = GlobalScope.launch(Dispatchers.IO) {
                var opened: XMPPTCPConnection? = null
                try {
                    // The connection is stored before connect() so that disconnect() can close an
                    // attempt in progress. ensureActive stops a cancelled attempt before it is
                    // stored and again before reconnection is enabled.
                    openConnection(jid, jwt)
                        .also { cnx -> opened = cnx }
                        .also { cnx -> ensureActive(); this@XmppConnectionController.connection = cnx }
                        .also { cnx -> cnx.connect() }
                        .also { cnx -> cnx.login() }
                        .also { cnx -> ensureActive(); enableAutomaticReconnection(cnx) }
                } catch (e: Exception) {
                    // Any failure, cancellation included, closes the half-built connection. The
                    // field is cleared only if it still holds this connection, so a newer one is
                    // left alone.
                    opened?.let { cnx ->
                        cnx.removeConnectionListener(this@XmppConnectionController)
                        cnx.disconnect()
                        if (this@XmppConnectionController.connection === cnx) {
                            this@XmppConnectionController.connection = null
                        }
                    }
                    // If disconnect() cancelled the job, withContext throws CancellationException
                    // instead, so the listener hears no failure.
                    withContext(Dispatchers.Main) {
                        listener.onConnectionFailed(e)
                    }
                }
            }
        } else {
            Logger.log(Logger.Level.VERBOSE, "Already connected to XMPP")
        }
    }

    fun disconnect() {
        connectionJob?.cancel()
        val cnx = connection
        // Cleared before the close runs, which lets connect() start again.
        connection = null
        // Teardown uses the captured reference, so a new connect() can start meanwhile.
        // Reconnection is disabled before the close, and teardown errors are only logged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                cnx?.run {
                    disableAutomaticReconnection(this)
                    disconnect()
                    removeConnectionListener(this@XmppConnectionController)
                } ?: Logger.log(Logger.Level.VERBOSE, "Already disconnected from XMPP")
            } catch (e: Exception) {
                Logger.log(Logger.Level.ERROR, "Error during XMPP disconnection ${e.message}")
            }
        }
    }

    /**
     * True only after login; false when no connection is stored.
     */
    fun isConnected(): Boolean = connection?.isAuthenticated ?: false
    fun isConnecting(): Boolean = connectionJob?.isActive ?: false

    /**
     * The cast holds because this listener is only added to XMPPTCPConnection instances.
     */
    override fun connected(connection: XMPPConnection) {
        listener.onConnectionEstablished(connection as XMPPTCPConnection)
    }

    /**
     * After a retry, success is reported with the stored connection, skipped if disconnect cleared
     * it, and always before the general authenticated callback.
     */
    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        if (reconnecting) {
            reconnecting = false
            this.connection?.let {
                listener.onReconnectionSucceeded(it)
            }
        }
        listener.onConnectionAuthenticated(connection as XMPPTCPConnection)
    }

    override fun connectionClosed() {
        listener.onConnectionClosed(null)
    }

    /**
     * A clean close passes null; an error close passes its exception.
     */
    override fun connectionClosedOnError(e: Exception) {
        listener.onConnectionClosed(e)
    }

    /**
     * Smack can call this repeatedly during one cycle; only the first call reaches the listener.
     */
    override fun reconnectingIn(seconds: Int) {
        if (!reconnecting) {
            listener.onReconnectionTriggered()
            reconnecting = true
        }
    }

    /**
     * The flag stays set, so a later successful login still counts as a reconnection.
     */
    override fun reconnectionFailed(e: Exception) {
        listener.onReconnectionFailed(e)
    }

    /**
     * onConnectionFailed arrives on Main; the other callbacks are invoked directly from the thread
     * that delivers the Smack event.
     */
    interface Listener {
        fun onConnectionEstablished(connection: XMPPTCPConnection)
        fun onConnectionFailed(exception: Throwable)
        fun onConnectionAuthenticated(connection: XMPPTCPConnection)
        fun onConnectionClosed(throwable: Throwable?)
        fun onReconnectionTriggered()
        fun onReconnectionFailed(exception: Throwable)
        fun onReconnectionSucceeded(connection: XMPPConnection)
    }
}
