/*
 * Holds typed references to the views of the replay player layout so that callers can reach each
 * one without separate ID lookups. The inflate methods inflate the layout resource, optionally
 * attach it to a parent, and then hand the root to bind. bind looks up each required view by ID in
 * a fixed order and wraps the two included sub-layouts in their own binding objects. It then
 * builds the binding from the results, or throws as soon as one lookup comes back empty. Every
 * field is final and set once in the private constructor, so an instance never changes after bind
 * returns it.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding;
import com.zendevia.player.common.pip.PipAwareConstraintLayout;
import com.zendevia.player.common.videoPlayer.VideoPlayerView;
import com.zendevia.player.common.widget.gateway.presentation.GatewayView;
import com.zendevia.player.common.widget.playpause.PlayPauseView;
import com.zendevia.player.common.widget.poll.presentation.PollViewV1;
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView;
import com.zendevia.player.common.widget.subtitle.SubtitleView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.pinmessage.PinMessageView;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewV1;
import com.zendevia.shopping.view.ShoppingOverlay;

public final class FwLivestreamPlayerFragmentReplayBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnnouncementView announcement;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Space bottomPaddingSpace;

  @NonNull
  public final PlayPauseView btnPlayPause;

  @NonNull
  public final ImageView btnShoppingBag;

  /**
   * A descendant found by ID under rootView, so it is a separate view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GatewayView gatewayView;

  @NonNull
  public final Guideline guideline50PercentHeight;

  @NonNull
  public final Guideline guideline50PercentWidth;

  @NonNull
  public final Guideline guideline70PercentHeight;

  @NonNull
  public final HighlightProductsViewV1 highlightProducts;

  @NonNull
  public final ChatMessagesView messageListView;

  @NonNull
  public final ImageView mutePip;

  @NonNull
  public final PinMessageView pinnedMessage;

  @NonNull
  public final PipAwareConstraintLayout pipAwareContainer;

  @NonNull
  public final PollViewV1 pollView;

  /**
   * Holds a nested binding rather than a View; its root is the included view that bind finds under
   * the previous_next_video_layout ID.
   */
  @NonNull
  public final FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout;

  @NonNull
  public final SeekBarView replaySeekBar;

  @NonNull
  public final ShoppingOverlay shoppingOverlay;

  @NonNull
  public final SubtitleView subtitleView;

  /**
   * Also a nested binding, wrapping the view found under the title_bar ID so its own child views
   * are reachable through it.
   */
  @NonNull
  public final FwLivestreamPlayerLayoutTitleBarBinding titleBar;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Private, so bind is the only way to create an instance; bind passes a value here only after
   * every lookup has succeeded, which keeps all the NonNull fields non-null.
   */
  private FwLivestreamPlayerFragmentReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementView announcement, @NonNull View backgroundOverlay,
      @NonNull LinearLayout bottomContainer, @NonNull Space bottomPaddingSpace,
      @NonNull PlayPauseView btnPlayPause, @NonNull ImageView btnShoppingBag,
      @NonNull ConstraintLayout container, @NonNull GatewayView gatewayView,
      @NonNull Guideline guideline50PercentHeight, @NonNull Guideline guideline50PercentWidth,
      @NonNull Guideline guideline70PercentHeight, @NonNull HighlightProductsViewV1 highlightProducts,
      @NonNull ChatMessagesView messageListView, @NonNull ImageView mutePip,
      @NonNull PinMessageView pinnedMessage, @NonNull PipAwareConstraintLayout pipAwareContainer,
      @NonNull PollViewV1 pollView,
      @NonNull FwPlayerCommonNextPreviousVideoBinding previousNextVideoLayout,
      @NonNull SeekBarView replaySeekBar, @NonNull ShoppingOverlay shoppingOverlay,
      @NonNull SubtitleView subtitleView, @NonNull FwLivestreamPlayerLayoutTitleBarBinding titleBar,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.backgroundOverlay = backgroundOverlay;
    this.bottomContainer = bottomContainer;
    this.bottomPaddingSpace = bottomPaddingSpace;
    this.btnPlayPause = btnPlayPause;
    this.btnShoppingBag = btnShoppingBag;
    this.container = container;
    this.gatewayView = gatewayView;
    this.guideline50PercentHeight = guideline50PercentHeight;
    this.guideline50PercentWidth = guideline50PercentWidth;
    this.guideline70PercentHeight = guideline70PercentHeight;
    this.highlightProducts = highlightProducts;
    this.messageListView = messageListView;
    this.mutePip = mutePip;
    this.pinnedMessage = pinnedMessage;
    this.pipAwareContainer = pipAwareContainer;
    this.pollView = pollView;
    this.previousNextVideoLayout = previousNextVideoLayout;
    this.replaySeekBar = replaySeekBar;
    this.shoppingOverlay = shoppingOverlay;
    this.subtitleView = subtitleView;
    this.titleBar = titleBar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored root on every call, with no lookup or inflation.
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is not attached to anything and the parent's
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterward. With true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fw_livestream_player__fragment_replay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerFragmentReplayBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so that after a break the throw can name exactly
    // the view that was missing.
    int id;
    // Any break leaves this labeled block and goes straight to the throw below. The block only
    // otherwise ends at its return, so control never falls through to the throw once all lookups
    // have succeeded.
    missingId: {
      id = R.id.announcement;
      // Looks up the view with this ID under rootView and casts it to the declared type. A null
      // result means the inflated layout has no view with that ID, which is treated as fatal for
      // every entry in this block.
      AnnouncementView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.background_overlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_padding_space;
      Space bottomPaddingSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingSpace == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      PlayPauseView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_shopping_bag;
      ImageView btnShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingBag == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gatewayView;
      GatewayView gatewayView = ViewBindings.findChildViewById(rootView, id);
      if (gatewayView == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_height;
      Guideline guideline50PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentHeight == null) {
        break missingId;
      }

      id = R.id.guideline_50_percent_width;
      Guideline guideline50PercentWidth = ViewBindings.findChildViewById(rootView, id);
      if (guideline50PercentWidth == null) {
        break missingId;
      }

      id = R.id.guideline_70_percent_height;
      Guideline guideline70PercentHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideline70PercentHeight == null) {
        break missingId;
      }

      id = R.id.highlight_products;
      HighlightProductsViewV1 highlightProducts = ViewBindings.findChildViewById(rootView, id);
      if (highlightProducts == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      ChatMessagesView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.mute_pip;
      ImageView mutePip = ViewBindings.findChildViewById(rootView, id);
      if (mutePip == null) {
        break missingId;
      }

      id = R.id.pinned_message;
      PinMessageView pinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinnedMessage == null) {
        break missingId;
      }

      id = R.id.pip_aware_container;
      PipAwareConstraintLayout pipAwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (pipAwareContainer == null) {
        break missingId;
      }

      id = R.id.pollView;
      PollViewV1 pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.previous_next_video_layout;
      // Found as a plain View because only its presence is checked here; its typed children are
      // reached through the binding built on the next line.
      View previousNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNextVideoLayout == null) {
        break missingId;
      }
      // Wraps the included view by passing it to the sub-layout binding's own bind. This happens
      // before the later lookups, so that bind runs even if a later ID then turns out to be
      // missing.
      FwPlayerCommonNextPreviousVideoBinding binding_previousNextVideoLayout = FwPlayerCommonNextPreviousVideoBinding.bind(previousNextVideoLayout);

      id = R.id.replay_seek_bar;
      SeekBarView replaySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (replaySeekBar == null) {
        break missingId;
      }

      id = R.id.shopping_overlay;
      ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOverlay == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Same pattern as the previous/next include: the title bar is checked for presence and then
      // wrapped in its own binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      FwLivestreamPlayerLayoutTitleBarBinding binding_titleBar = FwLivestreamPlayerLayoutTitleBarBinding.bind(titleBar);

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of any other type
      // makes this throw ClassCastException.
      return new FwLivestreamPlayerFragmentReplayBinding((ConstraintLayout) rootView, announcement,
          backgroundOverlay, bottomContainer, bottomPaddingSpace, btnPlayPause, btnShoppingBag,
          container, gatewayView, guideline50PercentHeight, guideline50PercentWidth,
          guideline70PercentHeight, highlightProducts, messageListView, mutePip, pinnedMessage,
          pipAwareContainer, pollView, binding_previousNextVideoLayout, replaySeekBar,
          shoppingOverlay, subtitleView, binding_titleBar, videoPlayerView);
    }
    // Turns the numeric ID into its resource name for the message. For example, if pollView were
    // missing, id still holds R.id.pollView at this point, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If both announcement and mute_pip
    // were absent, the message names announcement, because its check runs first and breaks out
    // before mute_pip is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
