/*
 * Puts the story block view in a FrameLayout built in code, and can later layer a SurfaceView for
 * an IVS player above it in the same frame. The story block is created in onCreateView, started in
 * onViewCreated with options built from videoFeedPropsModel, and destroyed in onDestroyView after
 * the player is released. The player and its surface are made on the first showIvsPlayerView and
 * kept until removeIvsPlayerView. The playback and viewport methods do nothing while the view or
 * the player is absent.
 */
package com.torbedex.bridge.components.storyblock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.StandInPlayerEngine
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.utils.FWConfigUtil
import com.zendevia.storyblock.FwStoryBlockView

/**
 * Holds the SDK's [FwStoryBlockView], started with the view options of the props Dart gave the
 * story block, and an IVS player's view Dart may show over it (the player's native engine, or
 * its stand-in where that library cannot load).
 */
class StoryBlockFragment : Fragment() {

    /**
     * Set this before onViewCreated runs, because the options are built from it only there, and a
     * later change does not reach the started view.
     */
    var videoFeedPropsModel: FWVideoFeedPropsModel = FWVideoFeedPropsModel()

    /**
     * This is kept so the player view can be added on top later, and it is null outside the view's
     * lifetime, which makes showIvsPlayerView return early.
     */
    private var root: FrameLayout? = null
    private var storyBlockView: FwStoryBlockView? = null
    private var ivsPlayerView: SurfaceView? = null
    private var ivsPlayer: Player? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val storyBlock = FwStoryBlockView(context)
        storyBlockView = storyBlock
        return FrameLayout(context).apply {
            // The story block is added first, so the player surface added later sits above it.
            addView(storyBlock, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            root = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing childFragmentManager and viewLifecycleOwner ties the view to this fragment's
        // view lifetime rather than to the fragment's.
        storyBlockView?.init(
            childFragmentManager,
            viewLifecycleOwner,
            FWConfigUtil.generateViewOptionsBuilder(requireContext(), videoFeedPropsModel).build(),
        )
    }

    override fun onDestroyView() {
        // Without this call, ivsPlayerView and its player would outlive the view, and a later
        // showIvsPlayerView would reuse a surface still sitting in the old frame.
        removeIvsPlayerView()
        storyBlockView?.destroy()
        storyBlockView = null
        root = null
        super.onDestroyView()
    }

    fun play() {
        storyBlockView?.play()
    }

    fun pause() {
        storyBlockView?.pause()
    }

    fun openFullscreen() {
        storyBlockView?.openFullscreen()
    }

    fun onViewportEntered() {
        storyBlockView?.onViewportEntered()
    }

    fun onViewportLeft() {
        storyBlockView?.onViewportLeft()
    }

    fun setStoryBlockLayoutParams(layoutParams: FrameLayout.LayoutParams) {
        storyBlockView?.layoutParams = layoutParams
    }

    /** Shows the IVS player view over the story block, made on first show. */
    fun showIvsPlayerView() {
        val root = root ?: return
        val playerView = ivsPlayerView ?: SurfaceView(root.context).also {
            val player = try {
                Player.Factory.create(root.context)
            } catch (e: LinkageError) {
                StandInPlayerEngine()
            }
            // The player gets the surface when it is created and loses it when it is destroyed, so
            // it draws only while a surface exists.
            it.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
                override fun surfaceDestroyed(holder: SurfaceHolder) = player.setSurface(null)
            })
            ivsPlayer = player
            ivsPlayerView = it
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // This runs on every call, so showing again after hideIvsPlayerView reuses the same view
        // and player.
        playerView.visibility = View.VISIBLE
    }

    fun hideIvsPlayerView() {
        ivsPlayerView?.visibility = View.GONE
    }

    /** Releases the IVS player and takes its view away. */
    fun removeIvsPlayerView() {
        val playerView = ivsPlayerView ?: return
        // The field is cleared first, so a second call returns at once.
        ivsPlayerView = null
        ivsPlayer?.release()
        ivsPlayer = null
        (playerView.parent as? ViewGroup)?.removeView(playerView)
    }

    fun playIvsPlayer() {
        ivsPlayer?.play()
    }

    fun pauseIvsPlayer() {
        ivsPlayer?.pause()
    }
}
