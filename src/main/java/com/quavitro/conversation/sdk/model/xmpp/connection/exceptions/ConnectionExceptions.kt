/*
 * Classifies exceptions thrown while connecting or authenticating with Smack as connection
 * failures, so callers can catch Exception broadly and branch with one check.
 */
package com.quavitro.conversation.sdk.model.xmpp.connection.exceptions

import java.io.IOException
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.sasl.SASLErrorException

/**
 * Uses is-checks, so any subclass of a listed type also counts, such as each IOException subtype.
 */
fun Exception.isConnectionException() =
    this is SASLErrorException ||
        this is InterruptedException ||
        this is SmackException ||
        this is IOException ||
        this is XMPPException ||
        this is NoSuchAlgorithmException ||
        this is KeyManagementException ||
        this is UnknownHostException
