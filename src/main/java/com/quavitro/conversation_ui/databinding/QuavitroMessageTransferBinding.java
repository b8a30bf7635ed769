/*
 * Holds typed references to the views of the quavitro_message_transfer layout, so callers reach
 * them without doing their own lookups. Every instance comes from bind. bind is called either
 * directly on an existing view tree or from the inflate overloads, which inflate the layout and
 * then pass its root to bind. bind resolves each required child by ID in a fixed order and throws
 * on the first one absent. The private constructor then stores the views as final fields, so a
 * finished binding never holds a null view. The avatar sub-tree is kept as a nested binding rather
 * than as a bare view.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroMessageTransferBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot. bind casts the view it receives to LinearLayout and
   * stores it here, so this is the same object the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * A nested binding over the avatar sub-tree, not a view. Its children are reached through this
   * object's own fields, and its root is reached through its getRoot.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final ConstraintLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final AppCompatImageView quavitroTransferLogo;

  @NonNull
  public final Space quavitroTransferLogoSpace;

  @NonNull
  public final TextView quavitroTransferMessage;

  @NonNull
  public final TextView quavitroTransferReasonContent;

  @NonNull
  public final View quavitroTransferReasonDivider;

  /**
   * A ConstraintLayout Group. Changing its visibility applies that visibility to every view it
   * references, so the views it references can be shown or hidden together.
   */
  @NonNull
  public final Group quavitroTransferReasonLayout;

  private QuavitroMessageTransferBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull ConstraintLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull AppCompatImageView quavitroTransferLogo, @NonNull Space quavitroTransferLogoSpace,
      @NonNull TextView quavitroTransferMessage, @NonNull TextView quavitroTransferReasonContent,
      @NonNull View quavitroTransferReasonDivider, @NonNull Group quavitroTransferReasonLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroTransferLogo = quavitroTransferLogo;
    this.quavitroTransferLogoSpace = quavitroTransferLogoSpace;
    this.quavitroTransferMessage = quavitroTransferMessage;
    this.quavitroTransferReasonContent = quavitroTransferReasonContent;
    this.quavitroTransferReasonDivider = quavitroTransferReasonDivider;
    this.quavitroTransferReasonLayout = quavitroTransferReasonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent, which is what bind expects. The parent only supplies layout
    // parameters, and attaching is done afterwards with addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.quavitro_message_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageTransferBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. id is
    // reassigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // Runs as soon as the avatar view is found and before the remaining lookups. Anything it
      // throws propagates from here, and the later IDs are not checked.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      ConstraintLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_logo;
      AppCompatImageView quavitroTransferLogo = rootView.findViewById(id);
      if (quavitroTransferLogo == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_logo_space;
      Space quavitroTransferLogoSpace = rootView.findViewById(id);
      if (quavitroTransferLogoSpace == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_message;
      TextView quavitroTransferMessage = rootView.findViewById(id);
      if (quavitroTransferMessage == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_reason_content;
      TextView quavitroTransferReasonContent = rootView.findViewById(id);
      if (quavitroTransferReasonContent == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_reason_divider;
      View quavitroTransferReasonDivider = rootView.findViewById(id);
      if (quavitroTransferReasonDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_transfer_reason_layout;
      Group quavitroTransferReasonLayout = rootView.findViewById(id);
      if (quavitroTransferReasonLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other view type.
      return new QuavitroMessageTransferBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroTransferLogo, quavitroTransferLogoSpace, quavitroTransferMessage,
          quavitroTransferReasonContent, quavitroTransferReasonDivider, quavitroTransferReasonLayout);
    }
    // Turns the first missing ID into its full resource name for the message. For example, if the
    // logo image is absent, id still holds R.id.quavitro_transfer_logo, and the message ends with
    // id/quavitro_transfer_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
