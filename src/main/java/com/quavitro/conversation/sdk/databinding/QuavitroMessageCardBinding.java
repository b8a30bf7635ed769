/*
 * Binds the message card layout: under a LinearLayout root it finds an avatar barrier, a
 * GenericCardView, the included avatar view, a content frame and a message ConstraintLayout, and
 * it binds the avatar view through QuavitroMessageAvatarBinding. The lookup order and error
 * handling match the bundle binding. The only difference is that quavitro_generic_card is checked
 * second, where the bundle checks its pager.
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
import com.quavitro.conversation_ui.views.GenericCardView;

/**
 * The message layout places one GenericCardView beside the avatar. It uses the same avatar,
 * barrier, content and layout IDs as QuavitroMessageBundleBinding, with the card in place of the
 * pager.
 */
public final class QuavitroMessageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * Found by ID, so the card can sit at any depth under the root. If the view carrying this ID is
   * of another class, the assignment in bind throws ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final GenericCardView quavitroGenericCard;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull GenericCardView quavitroGenericCard,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroGenericCard = quavitroGenericCard;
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
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after an unattached inflate keeps the returned binding on the LinearLayout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card;
      GenericCardView quavitroGenericCard = rootView.findViewById(id);
      if (quavitroGenericCard == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      // Only its presence is checked here. The nested bind checks its class by casting it to
      // ConstraintLayout.
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // If this nested bind throws, the content frame and message layout lookups after it never
      // run. For example, a layout lacking the avatar image reports
      // quavitro_conversation_item_avatar even when quavitro_message_layout is also absent.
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

      // The root cast comes after all lookups, so a wrong root class surfaces only once every
      // required ID has been found.
      return new QuavitroMessageCardBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          quavitroGenericCard, binding_quavitroMessageAvatar, quavitroMessageContentLayout,
          quavitroMessageLayout);
    }
    // Names the first missing ID among the five outer lookups. Failures inside the nested avatar
    // bind throw earlier and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
