/*
 * Binds the livestream player's title bar layout. Its ConstraintLayout root holds close and
 * enhance-close controls, a live badge, a more view, mute and subtitle toggles, a share image, a
 * title and a viewer count. The inflate methods inflate that layout and pass the root to bind,
 * which looks up nine children by ID in a fixed order and takes titleBarContainer from the root
 * itself. Construction happens only when every lookup succeeds, so all ten public fields are
 * non-null on a built instance. The first missing child stops binding with a NullPointerException
 * that names its ID.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.close.PlayerControlView;
import com.zendevia.player.common.widget.enhance.CloseView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.common.widget.more.MoreView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleView;
import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountView;

public final class FwLivestreamPlayerLayoutTitleBarBinding implements ViewBinding {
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
  public final TitleView title;

  /**
   * This is the same object as the root, so it and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final ViewerCountView viewerCount;

  private FwLivestreamPlayerLayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView close, @NonNull CloseView enhanceClose,
      @NonNull LiveBadgeView liveBadge, @NonNull MoreView more, @NonNull MuteToggleView muteToggle,
      @NonNull ImageView shareButton, @NonNull SubtitleToggleView subtitleToggle,
      @NonNull TitleView title, @NonNull ConstraintLayout titleBarContainer,
      @NonNull ViewerCountView viewerCount) {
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

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The root is added by hand below when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fw_livestream_player__layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerLayoutTitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Order matters for the error: if both more and title were absent, binding stops at more and
      // the message names more.
      id = R.id.close;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this ID therefore throws ClassCastException rather than
      // breaking to missingId.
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
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The container comes from a cast of the root rather than a lookup, so id keeps R.id.title
      // here, and a root of another type throws ClassCastException.
      ConstraintLayout titleBarContainer = (ConstraintLayout) rootView;

      id = R.id.viewer_count;
      ViewerCountView viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      // rootView is passed both as the root and as titleBarContainer.
      return new FwLivestreamPlayerLayoutTitleBarBinding((ConstraintLayout) rootView, close,
          enhanceClose, liveBadge, more, muteToggle, shareButton, subtitleToggle, title,
          titleBarContainer, viewerCount);
    }
    // id holds the ID whose lookup just returned null. It is expanded to its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
