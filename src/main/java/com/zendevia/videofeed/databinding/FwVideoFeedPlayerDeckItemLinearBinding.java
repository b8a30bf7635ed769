/*
 * Binds the linear player-deck item layout, whose root is a MaterialCardView, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * ID in a fixed order, binds the product panel subtree through
 * FwVideoFeedPlayerDeckProductBinding, and only then calls the private constructor. A missing
 * child stops the lookups at that point and produces a NullPointerException naming its resource
 * ID, so a binding is either complete or never created.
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

import com.zendevia.player.common.widget.adbadge.AdBadgeView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.uikit.FireworkImageView;
import com.zendevia.videofeed.R;
import com.google.android.material.card.MaterialCardView;

public final class FwVideoFeedPlayerDeckItemLinearBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(); it is the same object as contentCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AdBadgeView adBadge;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LiveBadgeView liveBadge;

  @NonNull
  public final View pipCover;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final FrameLayout playerViewContainer;

  /**
   * Nested binding for the productPanel subtree, kept instead of the raw View found under that ID.
   */
  @NonNull
  public final FwVideoFeedPlayerDeckProductBinding productPanel;

  @NonNull
  public final FrameLayout productPanelContainer;

  @NonNull
  public final AppCompatImageView showProductList;

  @NonNull
  public final TextView tapToPlay;

  @NonNull
  public final FireworkImageView thumbnail;

  private FwVideoFeedPlayerDeckItemLinearBinding(@NonNull final MaterialCardView rootView,
      @NonNull final AdBadgeView adBadge, @NonNull final MaterialCardView contentCard,
      @NonNull final ConstraintLayout contentContainer, @NonNull final LiveBadgeView liveBadge,
      @NonNull final View pipCover, @NonNull final AppCompatImageView playIcon,
      @NonNull final FrameLayout playerViewContainer,
      @NonNull final FwVideoFeedPlayerDeckProductBinding productPanel,
      @NonNull final FrameLayout productPanelContainer,
      @NonNull final AppCompatImageView showProductList, @NonNull final TextView tapToPlay,
      @NonNull final FireworkImageView thumbnail) {
    this.rootView = rootView;
    this.adBadge = adBadge;
    this.contentCard = contentCard;
    this.contentContainer = contentContainer;
    this.liveBadge = liveBadge;
    this.pipCover = pipCover;
    this.playIcon = playIcon;
    this.playerViewContainer = playerViewContainer;
    this.productPanel = productPanel;
    this.productPanelContainer = productPanelContainer;
    this.showProductList = showProductList;
    this.tapToPlay = tapToPlay;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching;
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fw_video_feed__player_deck_item_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckItemLinearBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // A break from any check below skips the constructor call and lands on the throw after the
    // block, with id still holding the ID that failed; for example, if pipCover is absent, id
    // equals R.id.pipCover and the message names that resource.
    missingId: {
      id = R.id.adBadge;
      AdBadgeView adBadge = (AdBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      // contentCard is the root itself, so no lookup is done and id keeps the previous value; a
      // root of another type fails here with ClassCastException.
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

      id = R.id.pipCover;
      // pipCover is kept as a plain View, so any view type with this ID is accepted.
      View pipCover = ViewBindings.findChildViewById(rootView, id);
      if (pipCover == null) {
        break missingId;
      }

      id = R.id.playIcon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playerViewContainer;
      FrameLayout playerViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.productPanel;
      View productPanel = ViewBindings.findChildViewById(rootView, id);
      if (productPanel == null) {
        break missingId;
      }
      // The product panel is first checked for presence and then handed to its own binding's bind.
      // Whatever that call requires of the subtree is checked there, and anything it throws passes
      // straight out of this method rather than through the missing-ID path.
      FwVideoFeedPlayerDeckProductBinding productPanelBinding = FwVideoFeedPlayerDeckProductBinding.bind(productPanel);

      id = R.id.productPanelContainer;
      FrameLayout productPanelContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPanelContainer == null) {
        break missingId;
      }

      id = R.id.showProductList;
      AppCompatImageView showProductList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showProductList == null) {
        break missingId;
      }

      id = R.id.tapToPlay;
      TextView tapToPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapToPlay == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      FireworkImageView thumbnail = (FireworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new FwVideoFeedPlayerDeckItemLinearBinding((MaterialCardView) rootView, adBadge,
          contentCard, contentContainer, liveBadge, pipCover, playIcon, playerViewContainer,
          productPanelBinding, productPanelContainer, showProductList, tapToPlay, thumbnail);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; this line
    // is reached only by a break, never after the lookups all succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
