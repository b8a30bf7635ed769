/*
 * Binds a layout whose ConstraintLayout root also serves as the container field, and gives typed
 * references to a pin image, an up-arrow image and the message text. Instances are built through
 * inflate and then bind. bind looks up the three children in order and throws with the resource
 * name of the first one missing, so every field of a built instance is non-null.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewPinnedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPinImage;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FwLivestreamPlayerViewPinnedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivPinImage,
      @NonNull ImageView ivUpArrow, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.container = container;
    this.ivPinImage = ivPinImage;
    this.ivUpArrow = ivUpArrow;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays this layout's root, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_pinned_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // Lookups run in the order pin image, up arrow, message. If both iv_up_arrow and tv_message
    // are missing, only iv_up_arrow is reported, because the block exits on the first failure.
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_pin_image;
      ImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewPinnedMessageBinding((ConstraintLayout) rootView, container,
          ivPinImage, ivUpArrow, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
