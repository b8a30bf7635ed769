/*
 * Binds the message bundle layout: the avatar barrier, the bundle pager, the content frame, the
 * message layout and the included avatar. bind checks these in a fixed order and reports the first
 * missing id through a NullPointerException. The avatar is located by its include id and handed to
 * QuavitroMessageAvatarBinding.bind, so its inner views are validated there. The root is cast to
 * LinearLayout only after everything else succeeds.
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

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.WrapContentViewPager;

/**
 * View binding for quavitro_message_bundle. The avatar is an included layout, exposed as its own
 * nested binding.
 */
public final class QuavitroMessageBundleBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Barrier quavitroAvatarBarrier;
   @NonNull
   public final WrapContentViewPager quavitroBundleViewPager;
   @NonNull
   public final QuavitroMessageAvatarBinding quavitroMessageAvatar;
   @NonNull
   public final FrameLayout quavitroMessageContentLayout;
   @NonNull
   public final ConstraintLayout quavitroMessageLayout;

   /**
    * Private so that only bind builds an instance, after every check passes.
    */
   private QuavitroMessageBundleBinding(@NonNull LinearLayout rootView, @NonNull Barrier quavitroAvatarBarrier, @NonNull WrapContentViewPager quavitroBundleViewPager, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar, @NonNull FrameLayout quavitroMessageContentLayout, @NonNull ConstraintLayout quavitroMessageLayout) {
      this.rootView = rootView;
      this.quavitroAvatarBarrier = quavitroAvatarBarrier;
      this.quavitroBundleViewPager = quavitroBundleViewPager;
      this.quavitroMessageAvatar = quavitroMessageAvatar;
      this.quavitroMessageContentLayout = quavitroMessageContentLayout;
      this.quavitroMessageLayout = quavitroMessageLayout;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is left to the addView below; a true attachToParent with a null parent throws
      // NullPointerException there.
      View root = inflater.inflate(R.layout.quavitro_message_bundle, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroMessageBundleBinding bind(@NonNull View rootView) {
      // id always holds the id being looked up, which the error path after the nested checks turns
      // into a name.
      int id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = (Barrier)rootView.findViewById(id);
      if (quavitroAvatarBarrier != null) {
         id = R.id.quavitro_bundle_view_pager;
         WrapContentViewPager quavitroBundleViewPager = (WrapContentViewPager)rootView.findViewById(id);
         if (quavitroBundleViewPager != null) {
            id = R.id.quavitro_message_avatar;
            // The include's id is looked up as a plain View because the avatar is wrapped in its
            // own binding below.
            View avatarView = rootView.findViewById(id);
            if (avatarView != null) {
               // The nested bind casts avatarView to ConstraintLayout and throws its own
               // missing-view error naming an avatar child id, so such failures never reach the
               // error path in this method.
               QuavitroMessageAvatarBinding quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(avatarView);
               id = R.id.quavitro_message_content_layout;
               FrameLayout quavitroMessageContentLayout = (FrameLayout)rootView.findViewById(id);
               if (quavitroMessageContentLayout != null) {
                  id = R.id.quavitro_message_layout;
                  ConstraintLayout quavitroMessageLayout = (ConstraintLayout)rootView.findViewById(id);
                  if (quavitroMessageLayout != null) {
                     // A root that is not a LinearLayout fails here with ClassCastException, only
                     // after every child check has passed.
                     return new QuavitroMessageBundleBinding((LinearLayout)rootView, quavitroAvatarBarrier, quavitroBundleViewPager, quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
