/*
 * Binds the message bundle layout: under a LinearLayout root it finds an avatar barrier, a
 * WrapContentViewPager, the included avatar view, a content frame and a message ConstraintLayout.
 * bind checks these IDs in a fixed order. It hands the view found under quavitro_message_avatar to
 * QuavitroMessageAvatarBinding.bind, so the avatar's own checks run in the middle of this
 * sequence.
 */
package com.quavitro.conversation.sdk.databinding;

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

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.WrapContentViewPager;

/**
 * The message layout places a WrapContentViewPager beside the avatar. The avatar, barrier, content
 * and layout IDs are the same ones QuavitroMessageCardBinding uses.
 */
public final class QuavitroMessageBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final WrapContentViewPager quavitroBundleViewPager;

  /**
   * Holds a whole nested binding rather than a view. Reach the included root through
   * quavitroMessageAvatar.getRoot() and its images through that binding's fields.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageBundleBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull WrapContentViewPager quavitroBundleViewPager,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroBundleViewPager = quavitroBundleViewPager;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so the binding wraps the LinearLayout root rather than
    // the parent. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.quavitro_message_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageBundleBinding bind(@NonNull View rootView) {
    // id tracks only this binding's own lookups. A failure inside the nested avatar bind throws
    // from there with its own ID and never reaches the message at the end of this method.
    int id;
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_bundle_view_pager;
      WrapContentViewPager quavitroBundleViewPager = rootView.findViewById(id);
      if (quavitroBundleViewPager == null) {
        break missingId;
      }

      // Typed as View because only its presence is checked here. The nested bind then casts it to
      // ConstraintLayout.
      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // Runs before the content frame and message layout are checked. If both the presence image
      // and the content frame are missing, the exception names
      // quavitro_conversation_item_presence, not quavitro_message_content_layout.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so every missing ID is reported before a wrong root
      // class would be.
      return new QuavitroMessageBundleBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          quavitroBundleViewPager, binding_quavitroMessageAvatar, quavitroMessageContentLayout,
          quavitroMessageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
