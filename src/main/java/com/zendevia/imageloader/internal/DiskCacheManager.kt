/*
 * Maps each key to a file named by its SHA-256 digest, so any URL gives a fixed-length name that
 * is valid on disk. The three public methods lock the instance, so a get never reads a file
 * half-written by this instance's put.
 */
package com.zendevia.imageloader.internal

import android.content.Context
import java.io.File
import java.security.MessageDigest

/**
 * Keeps downloaded image bytes in the app's cache folder, one file per URL.
 */
internal class DiskCacheManager(context: Context) {

    private val folder = File(context.cacheDir, CACHE_FOLDER)

    @Synchronized
    fun get(key: String): ByteArray? = file(key).takeIf { it.isFile }?.readBytes()

    @Synchronized
    fun put(key: String, bytes: ByteArray) {
        // Recreated on each put in case the folder is missing.
        folder.mkdirs()
        file(key).writeBytes(bytes)
    }

    @Synchronized
    fun clear() {
        folder.listFiles()?.forEach { it.delete() }
    }

    private fun file(key: String): File {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        // Each digest byte gives two hex digits, so every name is 64 characters long.
        return File(folder, digest.joinToString("") { "%02x".format(it) })
    }

    private companion object {
        const val CACHE_FOLDER = "fw_image_cache"
    }
}
