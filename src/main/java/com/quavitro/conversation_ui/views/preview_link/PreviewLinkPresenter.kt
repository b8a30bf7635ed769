package com.quavitro.conversation_ui.views.preview_link

import com.quavitro.conversation_ui.models.PreviewLinkResult

/**
 * Loads a link preview through PreviewLinkRepository and hands the result to its view while the
 * view is attached.
 */
class PreviewLinkPresenter(private var view: View?) : PreviewLinkRepository.PreviewLinkRepositoryListener {

    interface View {
        fun showResult(previewLinkResult: PreviewLinkResult)
    }

    private val repository = PreviewLinkRepository(this)

    fun loadPreview(url: String, clickSource: String?) {
        repository.getPreviewLink(url)
    }

    fun detach() {
        view = null
        repository.release()
    }

    override fun onPreviewLinkRetrieved(previewLinkResult: PreviewLinkResult?) {
        previewLinkResult?.let { view?.showResult(it) }
    }
}
