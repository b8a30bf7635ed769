/*
 * Downloads remote media after rewriting each URL through the configured domain mapping.
 * fetchBitmap decodes the downloaded stream into a Bitmap. fetchAndSaveFile passes the stream to
 * FileManager, which writes it under the given path and file name. Both functions close the stream
 * once they finish, and both return null on any Throwable.
 */
package com.moengage.campaigns.core.internal.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.moengage.core.config.DomainConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.FileManager
import com.moengage.core.internal.utils.getUrlWithMappedDomain
import java.io.File
import java.net.URL

private const val TAG = "CAMPAIGNS_CORE_1.6.0_MediaUtils"

/**
 * Because Throwable is caught, errors from parsing the URL, from the network or from decoding all
 * give null. decodeStream also returns null for data it cannot decode.
 */
internal fun fetchBitmap(config: DomainConfig, imageUrl: String): Bitmap? = try {
    Logger.print { "$TAG fetchBitmap(): actual url $imageUrl" }
    val mappedDomainUrl = config.getUrlWithMappedDomain(imageUrl)
    Logger.print { "$TAG fetchBitmap(): url with mapped domain $mappedDomainUrl" }
    URL(mappedDomainUrl).openStream()?.use { BitmapFactory.decodeStream(it) }
} catch (e: Throwable) {
    Logger.print(1, e) { "$TAG fetchBitmap(): failed to download bitmap $imageUrl" }
    null
}

internal fun fetchAndSaveFile(
    context: Context,
    instance: SdkInstance,
    url: String,
    path: String,
    fileName: String
): File? = try {
    Logger.print { "$TAG fetchAndSaveFile(): actual url $url" }
    // Unlike fetchBitmap, this reads the domain config from the instance's init config instead of
    // taking it as a parameter.
    val mappedDomainUrl =
        instance.initConfig.networkRequestConfig.domainConfig.getUrlWithMappedDomain(url)
    Logger.print { "$TAG fetchAndSaveFile(): url with mapped domain $mappedDomainUrl" }
    URL(mappedDomainUrl).openStream()
        ?.use { inputStream ->
            FileManager(context, instance).saveFile(path, fileName, inputStream)
        }
} catch (e: Throwable) {
    Logger.print(1, e) { "$TAG fetchAndSaveFile(): asset download or saved failed: $url" }
    null
}
