/*
 * Displays one image attachment inside AttachmentActivity. The attachment comes from the arguments
 * bundle and is read in onCreateView. onViewCreated loads its URL with Glide into a
 * ClippedImageView and adds a flick gesture that closes the host activity without animation. With
 * no attachment, nothing loads and no flick listener is set.
 */
package com.quavitro.conversation.sdk.view.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.quavitro.conversation.sdk.databinding.QuavitroAttachmentFragmentBinding
import com.quavitro.conversation.sdk.utils.isGif
import com.quavitro.conversation.sdk.view.common.ClippedImageView
import com.quavitro.conversation_ui.models.MessageAttachment

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.request.RequestOptions

class ImageAttachmentFragment : Fragment() {

    private lateinit var binding: QuavitroAttachmentFragmentBinding

    companion object {
        private const val TAG = "AttachmentFragment"
        const val ATTACHMENT_EXTRA = "AttachmentFragment.ATTACHMENT_EXTRA"
    }

    private var attachment: MessageAttachment.Image? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            attachment = it.getParcelable(ATTACHMENT_EXTRA)
        }

        binding = QuavitroAttachmentFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachment?.let { attachment ->
            val attachmentIsGif = attachment.mimeType.isGif()

            // Loading is skipped while the fragment has no context.
            context?.let { ctx ->
                Glide.with(ctx).run {
                    // GIFs are flagged on the view and loaded with asGif and a cross-fade, while
                    // other images load as drawables scaled with fitCenter. Both branches return a
                    // request builder, so load and into apply to either.
                    if (attachmentIsGif) {
                        binding.quavitroAttachmentImage.setIsGif(true)
                        asGif().transition(DrawableTransitionOptions.withCrossFade())
                    } else {
                        asDrawable().apply(RequestOptions().fitCenter())
                    }
                }.load(attachment.url).into(binding.quavitroAttachmentImage)
            }

            binding.quavitroAttachmentImage.setOnFlickListener(object : ClippedImageView.OnFlickableImageViewFlickListener {
                override fun onStartFlick() {}

                override fun onFinishFlick() {
                    // Finishing the whole activity, not just this fragment, returns straight to
                    // the screen that opened the image.
                    activity?.run {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            })
        }
    }
}
