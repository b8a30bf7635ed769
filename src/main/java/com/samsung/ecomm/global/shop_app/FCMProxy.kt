/*
 * Receives Firebase messages and token refreshes and forwards each one, in list order, to two
 * other messaging services. Those services are built with a constructor rather than started by
 * Android, so their Context base is never attached. Before every forwarded call, the proxy
 * searches each service's class chain for the mBase field and points that field at itself. This
 * lets the services use Context methods through the proxy.
 */
package com.samsung.ecomm.global.shop_app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.samsung.adobe_sdk.AdobeFCMService
import com.samsung.smp_flutter.ShopAppSMPFCMService
import java.lang.reflect.Field

class FCMProxy: FirebaseMessagingService(){

    val messagingServices = arrayListOf<FirebaseMessagingService>()
    init {
        messagingServices.addAll(listOf(ShopAppSMPFCMService(), AdobeFCMService()))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        messagingServices.forEach { service ->
            var field: Field? = null
            try {
                field = service.javaClass.getDeclaredField("mBase")
            } catch (e: NoSuchFieldException) { }
            var superClass = service.javaClass.superclass
            // Walks up the superclasses until one declares mBase; the search stops at the top of
            // the chain if none does.
            while (field == null && superClass != null) {
                try {
                    field = superClass.getDeclaredField("mBase")
                } catch (e: NoSuchFieldException) { superClass = superClass.superclass}
            }
            field?.let {
                field.isAccessible = true
                try {
                    field.set(service, this)
                } catch (e: IllegalAccessException) { }

            }
            // Forwarding happens even when mBase could not be found or set, because lookup and
            // access failures are swallowed.
            service.onMessageReceived(message)
        }
    }

    override fun onNewToken(s: String) {
        messagingServices.forEach { service ->
            var field: Field? = null
            try {
                field = service.javaClass.getDeclaredField("mBase")
            } catch (e: NoSuchFieldException) { }
            var superClass = service.javaClass.superclass
            while (field == null && superClass != null) {
                try {
                    field = superClass.getDeclaredField("mBase")
                } catch (e: NoSuchFieldException) { superClass = superClass.superclass}
            }
            field?.let {
                field.isAccessible = true
                try {
                    field.set(service, this)
                } catch (e: IllegalAccessException) { }

            }
            service.onNewToken(s)
        }
    }
}
