// Stand-in for a Compose text style object of the release build (not in the served ui-text
// library); a merged lambda of the marketing SDK copy returns it.
package androidx.compose.ui.text

public object DefaultColorForegroundStyle
