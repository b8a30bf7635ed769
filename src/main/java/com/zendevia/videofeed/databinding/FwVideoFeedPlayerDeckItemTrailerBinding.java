/*
 * Binds the trailer deck item layout, a MaterialCardView root, to typed fields for its badges,
 * mute toggle, player container, thumbnail, title and product panel. inflate creates the tree and
 * passes its root to bind. bind casts the root, then looks up each child by ID in the order the
 * fields are declared, and binds the product panel through FwVideoFeedPlayerDeckProductBinding.
 * The constructor runs only when every lookup succeeds; the first missing view ends the lookups,
 * and a NullPointerException names its resource ID.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.uikit.FireworkImageView;
import com.zendevia.videofeed.R;
import com.google.android.material.card.MaterialCardView;

public final class FwVideoFeedPlayerDeckItemTrailerBinding implements ViewBinding {
  /**
   * Same object as contentCard; returned by getRoot().
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LiveBadgeView liveBadge;

  @NonNull
  public final MuteToggleView muteToggle;

  @NonNull
  public final View pipCover;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Nested binding for the productPanel subtree, kept instead of the raw View found under that ID.
   */
  @NonNull
  public final FwVideoFeedPlayerDeckProductBinding productPanel;

  @NonNull
  public final AppCompatImageView showProductList;

  @NonNull
  public final FireworkImageView thumbnail;

  @NonNull
  public final TextView title;

  private FwVideoFeedPlayerDeckItemTrailerBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView contentCard, @NonNull final ConstraintLayout contentContainer,
      @NonNull final LiveBadgeView liveBadge, @NonNull final MuteToggleView muteToggle,
      @NonNull final View pipCover, @NonNull final AppCompatImageView playIcon,
      @NonNull final FrameLayout playerContainer,
      @NonNull final FwVideoFeedPlayerDeckProductBinding productPanel,
      @NonNull final AppCompatImageView showProductList, @NonNull final FireworkImageView thumbnail,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.contentContainer = contentContainer;
    this.liveBadge = liveBadge;
    this.muteToggle = muteToggle;
    this.pipCover = pipCover;
    this.playIcon = playIcon;
    this.playerContainer = playerContainer;
    this.productPanel = productPanel;
    this.showProductList = showProductList;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params without attaching;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fw_video_feed_player_deck_item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemTrailerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any ID is assigned, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error. Every break below happens after id
      // is set, which keeps id assigned at the throw.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      LiveBadgeView liveBadge = (LiveBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.muteToggle;
      MuteToggleView muteToggle = (MuteToggleView) ViewBindings.findChildViewById(rootView, id);
      if (muteToggle == null) {
        break missingId;
      }

      id = R.id.pipCover;
      // pipCover is kept as a plain View, so any view type carrying this ID is accepted.
      View pipCover = ViewBindings.findChildViewById(rootView, id);
      if (pipCover == null) {
        break missingId;
      }

      id = R.id.playIcon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.productPanel;
      View productPanel = ViewBindings.findChildViewById(rootView, id);
      if (productPanel == null) {
        break missingId;
      }
      // Presence of the product panel is checked first, then its own binding's bind runs on that
      // subtree. Anything that call throws leaves this method directly, not through the missing-ID
      // message.
      FwVideoFeedPlayerDeckProductBinding productPanelBinding = FwVideoFeedPlayerDeckProductBinding.bind(productPanel);

      id = R.id.showProductList;
      AppCompatImageView showProductList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showProductList == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FireworkImageView thumbnail = (FireworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // title is looked up last, so its absence is reported only when every other view is present.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FwVideoFeedPlayerDeckItemTrailerBinding((MaterialCardView) rootView, contentCard,
          contentContainer, liveBadge, muteToggle, pipCover, playIcon, playerContainer,
          productPanelBinding, showProductList, thumbnail, title);
    }
    // Reached only by a break. getResourceName converts the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
