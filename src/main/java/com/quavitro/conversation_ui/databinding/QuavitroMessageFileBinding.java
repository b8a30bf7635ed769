/*
 * Wraps the inflated quavitro_message_file layout: a nested avatar binding, a barrier, two
 * containers and the file text view. Both inflate overloads end in bind, which can also be called
 * on a view inflated elsewhere. bind checks five ids under the root in a fixed order and builds
 * the binding only when each one is found. If any is missing, it throws naming the first one. The
 * root must be a LinearLayout, since the constructor call casts it to one.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed references to the views of quavitro_message_file. bind either fills every field or throws,
 * so no field is ever null.
 */
public final class QuavitroMessageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  /**
   * The view found under quavitro_message_file must be an AppCompatTextView or a subclass, or bind
   * fails on its cast.
   */
  @NonNull
  public final AppCompatTextView quavitroMessageFile;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageFileBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull AppCompatTextView quavitroMessageFile,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageFile = quavitroMessageFile;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the result is a detached view tree that the caller must
    // add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which is what bind expects. addView does the attaching afterwards, so parent cannot
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its id is reported.
    int id;
    // Success returns from inside the block, so falling out of it always means a lookup failed.
    // For example, a layout lacking the file text view breaks with id set to
    // R.id.quavitro_message_file.
    missingId: {
      // id is set before each lookup. Moving an assignment after its findViewById would make the
      // error name the previous view instead.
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
      // The raw avatar view is turned into its own binding at once, and only that binding is
      // stored in this object.
      QuavitroMessageAvatarBinding binditadvizeMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = (FrameLayout) rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_file;
      AppCompatTextView quavitroMessageFile = (AppCompatTextView) rootView.findViewById(id);
      if (quavitroMessageFile == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast of the root happens here, after
      // the lookups.
      return new QuavitroMessageFileBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binditadvizeMessageAvatar, quavitroMessageContentLayout, quavitroMessageFile,
          quavitroMessageLayout);
    }
    // The resource name rather than the integer id makes the failure readable, for example
    // package:id/quavitro_message_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
