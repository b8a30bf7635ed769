package com.quavitro.conversation.sdk.utils.security

import android.content.Context

import com.quavitro.conversation.sdk.utils.logger.Logger

import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext

import l6.b_2
import l6.c_2

import w7.a_2

/**
 * Every caught failure is only logged or printed, never rethrown, so startup continues without the
 * update.
 */
internal fun initSecurityProvider(context: Context) {
    try {
        a_2.a(context)
        // Throws NoSuchAlgorithmException when TLSv1.2 is unavailable, which is caught below.
        SSLContext.getInstance("TLSv1.2")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: c_2) {
        Logger.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    } catch (e: b_2) {
        Logger.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    }
}
