/*
 * One class serves as a progressive media extractor factory, a hand-camera listener and a
 * message-channel handler, and it reads its single captured object differently for each role.
 * onMessage picks between two message shapes by classId. For id 2 it registers a Camera2 camera
 * control under an identifier sent by the Dart side. For any other id it checks whether an
 * SslError has a given error type. Both paths reply with a one-element list on success or a
 * three-element error list on failure. onVtoResult hides the guideline only on a successful
 * result.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import android.net.http.SslError
import android.util.Log

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CameraControlInternal
import androidx.core.util.Preconditions

import com.zendevia.android.exoplayer2.analytics.PlayerId
import com.zendevia.android.exoplayer2.extractor.ExtractorsFactory
import com.zendevia.android.exoplayer2.source.ProgressiveMediaExtractor
import com.zendevia.android.exoplayer2.source.ProgressiveMediaSource
import com.renvivel.perfectlib.HandCam
import com.samsung.ecomm.perfect_lib.view_model.RingVTOViewModel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.Camera2CameraControlProxyApi
import io.flutter.plugins.camerax.CameraXError
import io.flutter.plugins.camerax.PigeonApiCamera2CameraControl
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.PigeonApiSslError
import io.flutter.plugins.webviewflutter.SslErrorProxyApi
import io.flutter.plugins.webviewflutter.SslErrorType

/**
 * captured must match the entry point used: ExtractorsFactory for the extractor factory,
 * PigeonApiCamera2CameraControl (id 2) or PigeonApiSslError (other ids) for onMessage, and
 * RingVTOViewModel for onVtoResult; any other type throws ClassCastException.
 */
class RingVTOCallbacks(val captured: Any, val classId: Int) :
    ProgressiveMediaExtractor.Factory,
    HandCam.HandCamListener,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Passes captured, as the ExtractorsFactory, together with the player id to a static helper on
     * ProgressiveMediaSource.Factory.
     */
    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.`$r8$lambda$VLtAWqhMLrLjIL5r_NqZPicdJ50`(captured as ExtractorsFactory, id)

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (classId) {
            2 -> {
                val api = captured as PigeonApiCamera2CameraControl
                // The message must be a list holding the Long identifier at index 0 and the
                // CameraControl at index 1; these casts sit outside the try, so a wrong shape
                // throws to the caller instead of producing an error reply.
                val args = message as List<*>
                val identifierArg = args[0] as Long
                val cameraArg = args[1] as CameraControl
                val wrapped = try {
                    val instanceManager = (api as Camera2CameraControlProxyApi).pigeonRegistrar.instanceManager
                    val implementation = (cameraArg as CameraControlInternal).implementation
                    // If the check fails, it throws IllegalArgumentException, and the catch below
                    // turns that into a three-element error reply.
                    Preconditions.checkArgument(
                        implementation is Camera2CameraControlImpl,
                        "CameraControl doesn't contain Camera2 implementation."
                    )
                    instanceManager.addDartCreatedInstance(
                        identifierArg,
                        (implementation as Camera2CameraControlImpl).mCamera2CameraControl
                    )
                    // A success reply is a list holding a single null.
                    listOf(null)
                } catch (t: Throwable) {
                    // CameraXError keeps its own code, message and details; any other throwable is
                    // reported by its simple class name, its toString and its cause plus stack
                    // trace.
                    if (t is CameraXError) {
                        listOf(t.code, t.message, t.details)
                    } else {
                        listOf(
                            t.javaClass.simpleName,
                            t.toString(),
                            "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                        )
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                val api = captured as PigeonApiSslError
                val args = message as List<*>
                val instanceArg = args[0] as SslError
                val errorArg = args[1] as SslErrorType
                val wrapped = try {
                    // This cast only checks the type; if it fails, the ClassCastException is
                    // caught and sent back as an error reply.
                    api as SslErrorProxyApi
                    // Maps the Dart-side error type to the platform SslError code.
                    val nativeError = when (errorArg.ordinal) {
                        0 -> SslError.SSL_DATE_INVALID
                        1 -> SslError.SSL_EXPIRED
                        2 -> SslError.SSL_IDMISMATCH
                        3 -> SslError.SSL_INVALID
                        4 -> SslError.SSL_NOTYETVALID
                        5 -> SslError.SSL_UNTRUSTED
                        // For example, ordinal 1 maps to SSL_EXPIRED, so the reply is true only if
                        // the instance carries that error; ordinal 6 throws and becomes an error
                        // reply, and higher ordinals pass -1 to hasError.
                        6 -> throw IllegalArgumentException("$errorArg doesn't represent a native value.")
                        else -> -1
                    }
                    // The success reply is a one-element list holding the boolean result of
                    // hasError.
                    listOf(instanceArg.hasError(nativeError))
                } catch (t: Throwable) {
                    if (t is AndroidWebKitError) {
                        listOf(t.code, t.message, t.details)
                    } else {
                        listOf(
                            t.javaClass.simpleName,
                            t.toString(),
                            "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                        )
                    }
                }
                reply.reply(wrapped)
            }
        }
    }

    override fun onVtoResult(result: HandCam.VtoResult) {
        val viewModel = captured as RingVTOViewModel
        // Every result other than SUCCESS is ignored.
        if (result == HandCam.VtoResult.SUCCESS) {
            viewModel.hideGuideline()
        }
    }
}
