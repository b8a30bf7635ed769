package com.quavitro.conversation.sdk.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

internal fun View.isVisible(): Boolean = visibility == View.VISIBLE

internal fun View.isNotVisible(): Boolean = !isVisible()

internal fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

internal fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** The string itself, or [default] when it is null or empty. */
internal fun String?.defaultValue(default: String): String = if (isNullOrEmpty()) default else this

internal fun TextView.setFont(assets: AssetManager, fontPath: String) {
    typeface = Typeface.createFromAsset(assets, fontPath)
}

/** Sets the font of the toolbar's title; a null path keeps the current font. */
internal fun Toolbar.setFont(fontPath: String?) {
    fontPath ?: return
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>()
        .forEach { it.setFont(context.assets, fontPath) }
}

/** Colours the toolbar's title and navigation icon. */
internal fun Toolbar.setMainColor(color: Int) {
    setTitleTextColor(color)
    navigationIcon?.setTint(color)
}
