/*
 * Holds typed references to the views of the livestream player's title bar layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout without attaching it, add it to the
 * parent only when asked, and pass the root to bind. bind looks up each required child by id in a
 * fixed order. It fails with a NullPointerException naming the first id it cannot find, so a
 * returned instance always has every field set.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.close.PlayerControlView;
import com.zendevia.player.common.widget.enhance.CloseView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.common.widget.more.MoreView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleViewV2;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountViewV2;

/**
 * A view binding class for the fw_livestream_player__layout_title_bar_v2.xml layout file.
 * Contains references to views that are used in the layout.
 */
public final class FwLivestreamPlayerLayoutTitleBarV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as titleBarContainer, since bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView close;

  @NonNull
  public final CloseView enhanceClose;

  @NonNull
  public final LiveBadgeView liveBadge;

  @NonNull
  public final MoreView more;

  @NonNull
  public final MuteToggleView muteToggle;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SubtitleToggleView subtitleToggle;

  @NonNull
  public final TitleViewV2 title;

  /**
   * Bound without an id lookup, so it cannot trigger the missing-view error; a root that is not a
   * ConstraintLayout fails at the cast with ClassCastException instead.
   */
  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final ViewerCountViewV2 viewerCount;

  private FwLivestreamPlayerLayoutTitleBarV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView close, @NonNull CloseView enhanceClose,
      @NonNull LiveBadgeView liveBadge, @NonNull MoreView more, @NonNull MuteToggleView muteToggle,
      @NonNull ImageView shareButton, @NonNull SubtitleToggleView subtitleToggle,
      @NonNull TitleViewV2 title, @NonNull ConstraintLayout titleBarContainer,
      @NonNull ViewerCountViewV2 viewerCount) {
    this.rootView = rootView;
    this.close = close;
    this.enhanceClose = enhanceClose;
    this.liveBadge = liveBadge;
    this.more = more;
    this.muteToggle = muteToggle;
    this.shareButton = shareButton;
    this.subtitleToggle = subtitleToggle;
    this.title = title;
    this.titleBarContainer = titleBarContainer;
    this.viewerCount = viewerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FwLivestreamPlayerLayoutTitleBarV2Binding the views} for the given {@code LayoutInflater}.
   * @param inflater used to inflate views.
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated with no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FwLivestreamPlayerLayoutTitleBarV2Binding the views} for the given {@code LayoutInflater} assigning it to the {@code parent} {@code ViewGroup}.
   * @param inflater used to inflate views.
   * @param parent view to assign the inflated views to.
   * @param attachToParent whether the inflated layout should be attached to the
   *     parent (true) or not (false).
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // attaching is done by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__layout_title_bar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Binds views into a {@link FwLivestreamPlayerLayoutTitleBarV2Binding} instance.
   * @param rootView whose children have to be bound.
   * @return the bound views.
   */
  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarV2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block; falling through to the code after it
    // is the only error path, and normal completion always returns from inside.
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // was not found.
      id = R.id.close;
      PlayerControlView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enhance_close;
      CloseView enhanceClose = ViewBindings.findChildViewById(rootView, id);
      if (enhanceClose == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.more;
      MoreView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mute_toggle;
      MuteToggleView muteToggle = ViewBindings.findChildViewById(rootView, id);
      if (muteToggle == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subtitle_toggle;
      SubtitleToggleView subtitleToggle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TitleViewV2 title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout titleBarContainer = (ConstraintLayout) rootView;

      // viewer_count is looked up last; for example, if only it is missing, all eight earlier
      // lookups succeed and the error names viewer_count.
      id = R.id.viewer_count;
      ViewerCountViewV2 viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      return new FwLivestreamPlayerLayoutTitleBarV2Binding((ConstraintLayout) rootView, close,
          enhanceClose, liveBadge, more, muteToggle, shareButton, subtitleToggle, title,
          titleBarContainer, viewerCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/close, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
