package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;
import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.close.PlayerControlView;
import com.zendevia.player.common.widget.enhance.CloseView;
import com.zendevia.player.common.widget.more.MoreView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleView;

/**
 * Binding for the player title bar. titleBarContainer and the root are the same ConstraintLayout,
 * so changes made through either field affect one view.
 */
public final class FwPlayerCommonLayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView close;

  @NonNull
  public final CloseView enhanceClose;

  @NonNull
  public final MoreView more;

  @NonNull
  public final MuteToggleView muteToggle;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView sponsorAdLabel;

  @NonNull
  public final AppCompatImageView sponsorIcon;

  @NonNull
  public final LinearLayout sponsorInfoContainer;

  @NonNull
  public final TextView sponsorLink;

  @NonNull
  public final LinearLayout sponsorLinkContainer;

  @NonNull
  public final SubtitleToggleView subtitleToggle;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  private FwPlayerCommonLayoutTitleBarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView close,
      @NonNull CloseView enhanceClose,
      @NonNull MoreView more,
      @NonNull MuteToggleView muteToggle,
      @NonNull ImageView shareButton,
      @NonNull View spacer,
      @NonNull TextView sponsorAdLabel,
      @NonNull AppCompatImageView sponsorIcon,
      @NonNull LinearLayout sponsorInfoContainer,
      @NonNull TextView sponsorLink,
      @NonNull LinearLayout sponsorLinkContainer,
      @NonNull SubtitleToggleView subtitleToggle,
      @NonNull TitleView title,
      @NonNull ConstraintLayout titleBarContainer) {
    this.rootView = rootView;
    this.close = close;
    this.enhanceClose = enhanceClose;
    this.more = more;
    this.muteToggle = muteToggle;
    this.shareButton = shareButton;
    this.spacer = spacer;
    this.sponsorAdLabel = sponsorAdLabel;
    this.sponsorIcon = sponsorIcon;
    this.sponsorInfoContainer = sponsorInfoContainer;
    this.sponsorLink = sponsorLink;
    this.sponsorLinkContainer = sponsorLinkContainer;
    this.subtitleToggle = subtitleToggle;
    this.title = title;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // All thirteen child views are required. They are looked up in field order, and the first
      // one missing stops the bind and is the only one named in the exception. A view removed from
      // the layout therefore makes every bind of this layout fail.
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

      id = R.id.spacer;
      // spacer is typed as a plain View, so any view with this id is accepted.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sponsor_ad_label;
      TextView sponsorAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorAdLabel == null) {
        break missingId;
      }

      id = R.id.sponsor_icon;
      AppCompatImageView sponsorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsorIcon == null) {
        break missingId;
      }

      id = R.id.sponsor_info_container;
      LinearLayout sponsorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorInfoContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_link;
      TextView sponsorLink = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLink == null) {
        break missingId;
      }

      id = R.id.sponsor_link_container;
      LinearLayout sponsorLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLinkContainer == null) {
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

      // The container is the root itself, not found by id. A root that is not a ConstraintLayout
      // throws ClassCastException here, after every child was found.
      ConstraintLayout titleBarContainer = (ConstraintLayout) rootView;

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as the two TextViews and the two LinearLayouts,
      // so a swap would still compile.
      return new FwPlayerCommonLayoutTitleBarBinding((ConstraintLayout) rootView, close,
          enhanceClose, more, muteToggle, shareButton, spacer, sponsorAdLabel, sponsorIcon,
          sponsorInfoContainer, sponsorLink, sponsorLinkContainer, subtitleToggle, title,
          titleBarContainer);
    }
    // getResourceName turns the numeric id into a readable name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerCommonLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps the title bar as the root while parent supplies its
    // layout params. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fw_player_common__layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
