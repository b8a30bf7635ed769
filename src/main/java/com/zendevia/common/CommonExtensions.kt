/*
 * Gathers stateless helpers used across the SDK for views, contexts, coroutines and feed data.
 * Most functions stand alone. The locale lookup builds on the Activity found by walking a view's
 * context chain. The two poster pickers share one case-insensitive "jpg" check and both fall back
 * to a poster built from the thumbnail URL. The once-wrappers keep their state only in the closure
 * they return, so each call to them starts a fresh first-call flag.
 */
package com.zendevia.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.video.VideoPoster
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An Activity is returned as is, but any other ContextWrapper is unwrapped by one level only, to
 * its direct base context; other contexts come back unchanged.
 */
internal fun Context?.getUnwrappedContext(): Context? {
    return when (this) {
        null -> null
        is Activity -> this
        is ContextWrapper -> baseContext
        else -> this
    }
}

fun Float.dpToPx(context: Context): Int {
    // applyDimension scales by display density and toInt truncates, so at density 1.5, 10f gives
    // 15 and 1f gives 1 rather than rounding 1.5 up.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

fun Float.spToPx(context: Context): Int {
    // Works like dpToPx but uses the sp unit, which also follows the user's font scale.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Collects this flow in [owner]'s lifecycle scope, restarting collection each time
 * the lifecycle reaches [state].
 */
fun <T> Flow<T>.launchCollect(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend (T) -> Unit
): Job = owner.lifecycleScope.launch(context, start) {
    // repeatOnLifecycle cancels collection when the lifecycle drops below state and collects the
    // flow afresh when it returns; it finishes only when the lifecycle is destroyed.
    owner.lifecycle.repeatOnLifecycle(state) {
        this@launchCollect.collect(block)
    }
}

// Walks the chain of wrapped contexts until an Activity is found.
internal fun View.getActivity(): Activity? {
    var currentContext: Context? = context
    // Activity is itself a ContextWrapper, so the check inside the loop catches it before
    // unwrapping; a chain that ends in a non-wrapper context yields null.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

// Returns a function that invokes firstCall on its first invocation and subsequentCalls afterwards.
internal fun <T> executeOnce(firstCall: () -> T, subsequentCalls: () -> T): () -> T {
    var isFirstCall = true
    return {
        if (isFirstCall) {
            isFirstCall = false
            firstCall()
        } else {
            subsequentCalls()
        }
    }
}

internal fun <T, R> executeOnceWithParam(firstCall: (T) -> R, subsequentCalls: (T) -> R): (T) -> R {
    // compareAndSet lets exactly one caller take firstCall, even when the returned function is
    // invoked from several threads at once.
    val isFirstCall = AtomicBoolean(true)
    return {
        if (isFirstCall.compareAndSet(true, false)) firstCall(it) else subsequentCalls(it)
    }
}

internal fun Double?.secondsToMillis(): Long {
    // Null maps to 0, and fractions are truncated, so 1.5 gives 1500 and 0.0009 gives 0.
    return this?.let { (it * ONE_SECOND_IN_MILLIS).toLong() } ?: 0L
}

private const val ONE_SECOND_IN_MILLIS = 1_000L

@JvmName("isTalkbackOn")
internal fun Context?.isTalkbackEnabled(): Boolean = isTalkbackEnabled(this)

internal fun isTalkbackEnabled(context: Context?): Boolean {
    // TalkBack counts as on only when accessibility is enabled and touch exploration is active; a
    // null context reads as off.
    context ?: return false
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isEnabled && am.isTouchExplorationEnabled
}

internal fun pickPoster(
    videoPosters: List<VideoPoster>,
    thumbnailUrl: String
): VideoPoster {
    // Returns the first jpg poster in list order; if there is none, it returns a poster that
    // carries only thumbnailUrl.
    for (videoPoster in videoPosters) {
        if (isSupportedFormat(videoPoster)) {
            return videoPoster
        }
    }
    return VideoPoster(
        null,
        null,
        thumbnailUrl,
    )
}

internal fun pickPosterList(
    videoPosters: List<VideoPoster>,
    thumbnailUrl: String
): List<VideoPoster> {
    // Keeps every jpg poster in its original order and falls back to a one-element list built from
    // thumbnailUrl, so the result is never empty.
    return videoPosters.filter {
        isSupportedFormat(it)
    }.ifEmpty {
        listOf(
            VideoPoster(
                null,
                null,
                thumbnailUrl,
            )
        )
    }
}

private fun isSupportedFormat(videoPoster: VideoPoster): Boolean =
    videoPoster.format.equals("jpg", ignoreCase = true)

@get:JvmName("hasCta")
internal val FeedElement.hasCta: Boolean?
    get() {
        // A Livestream yields null rather than false, so callers can tell it apart from a Video
        // without a call to action.
        return when (this) {
            is Video -> this.callToAction != null
            is Livestream -> null
        }
    }


internal val FeedElement.badge: String?
    get() {
        return when (this) {
            is Video -> this.badge?.toString()
            is Livestream -> null
        }
    }

/**
 * Null when no Activity is found in the view's context chain.
 */
internal fun View.getCurrentLocale(): Locale? =
    getActivity()?.resources?.getCurrentLocale()

/**
 * Takes the first, highest-priority locale in the configuration's list.
 */
private fun Resources.getCurrentLocale(): Locale = configuration.locales[0]

internal fun JSONArray.toList() = mutableListOf<JSONObject>().apply {
    for (i in 0 until this@toList.length()) {
        // optJSONObject returns null for entries that are not objects instead of throwing.
        add(optJSONObject(i))
    }
}

internal fun Activity.openUrl(url: String) {
    // Any exception while parsing the URL or launching the view intent, such as no app to handle
    // it, is caught and ignored, so in that case the call does nothing.
    try {
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .also(::startActivity)
    } catch (e: Exception) {
    }
}

internal fun <T> List<T>.toFlow(): Flow<T> {
    // The flow is cold: each collector gets all items in list order, and each emit suspends until
    // the collector has handled that item.
    return flow {
        forEach { item ->
            emit(item)
        }
    }
}

internal fun Activity.toggleKeepScreenOn(shouldKeepScreenOn: Boolean) {
    window.apply {
        // The flag applies only while this window is visible; clearing it restores the normal
        // screen timeout.
        if (shouldKeepScreenOn) {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
