package android.shared_vto.generated.resources

/** The shared screen's resources (drawables under composeResources of the app's assets). */
object Res {
    fun getUri(path: String): String =
        "file:///android_asset/composeResources/android.shared_vto.generated.resources/$path"
}
