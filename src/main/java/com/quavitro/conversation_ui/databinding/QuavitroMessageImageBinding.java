/*
 * Wraps the inflated quavitro_message_image layout: a nested avatar binding, a barrier, the
 * content container, the image view and the message layout. Callers inflate through either inflate
 * overload, both of which finish in bind, or pass an existing view to bind. bind searches the
 * root's tree for each of five ids in a fixed order and throws on the first one it cannot find, so
 * a binding is built only with all views present. The root itself must be a LinearLayout for the
 * final cast.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Typed references to the views of quavitro_message_image. All fields are non-null, since a missing
 * view makes bind throw instead of build.
 */
public final class QuavitroMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  /**
   * Must be a ShapeableImageView or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView quavitroMessageImage;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ShapeableImageView quavitroMessageImage,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageImage = quavitroMessageImage;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent. A
    // non-null parent still provides layout params, and when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.quavitro_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // On success the block returns, so the lines after it run only after a break, with id naming
    // the failed lookup. For example, a missing image view leaves id at
    // R.id.quavitro_message_image.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = (Barrier) rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // The avatar view is wrapped in its own binding before the content, image and layout lookups
      // run.
      QuavitroMessageAvatarBinding binditadvizeMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = (FrameLayout) rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_image;
      ShapeableImageView quavitroMessageImage = (ShapeableImageView) rootView.findViewById(id);
      if (quavitroMessageImage == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root is cast to LinearLayout only now.
      return new QuavitroMessageImageBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binditadvizeMessageAvatar, quavitroMessageContentLayout, quavitroMessageImage,
          quavitroMessageLayout);
    }
    // Only the first missing id is reported, since later lookups never run after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
