/*
 * Process-wide in-memory cache from URL to a preview result, success or error. A later add for the
 * same URL replaces the earlier entry, and entries last until clear is called.
 */
package com.quavitro.conversation_ui.views.preview_link

import com.quavitro.conversation_ui.models.PreviewLinkResult

object PreviewLinkStore {

    private var previewLinkResultMap = HashMap<String, PreviewLinkResult>()

    @JvmStatic
    fun addPreviewLink(url: String, previewLink: PreviewLinkResult) {
        previewLinkResultMap[url] = previewLink
    }

    @JvmStatic
    fun clear() {
        previewLinkResultMap.clear()
    }

    @JvmStatic
    fun getPreviewLink(url: String): PreviewLinkResult? {
        return previewLinkResultMap[url]
    }
}
