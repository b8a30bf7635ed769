/*
 * Updates the security provider through Google Play services, then requests a TLSv1.2 SSLContext
 * and discards it, so a missing protocol shows up as NoSuchAlgorithmException. None of the caught
 * failures is rethrown.
 */
package com.quavitro.conversation.sdk.utils.security

import android.content.Context

import com.quavitro.conversation.sdk.utils.logger.Logger

import java.security.NoSuchAlgorithmException

import javax.net.ssl.SSLContext

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

internal fun initSecurityProvider(context: Context) {
    try {
        ProviderInstaller.installIfNeeded(context)
        SSLContext.getInstance("TLSv1.2")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: GooglePlayServicesRepairableException) {
        // At VERBOSE these failures stay out of Graylog, which only receives warnings and errors.
        Logger.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    } catch (e: GooglePlayServicesNotAvailableException) {
        Logger.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    }
}
