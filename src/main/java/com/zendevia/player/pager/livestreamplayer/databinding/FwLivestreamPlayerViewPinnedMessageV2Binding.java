/*
 * Binds a layout whose ConstraintLayout root is reused as the container field, and gives typed
 * views for a copy image, the message text and a use-code text. inflate creates the tree and
 * passes it to bind. bind finds the three children by id in that order and throws naming the first
 * one missing; otherwise every field is set and non-null.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewPinnedMessageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as AppCompatImageView, so the view with id copy must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView useCode;

  private FwLivestreamPlayerViewPinnedMessageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView copy,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView useCode) {
    this.rootView = rootView;
    this.container = container;
    this.copy = copy;
    this.tvMessage = tvMessage;
    this.useCode = useCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_pinned_message_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewPinnedMessageV2Binding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      // The root doubles as container, so no lookup is needed and there is no missing-view case
      // for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.copy;
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means copy, tv_message and useCode were
      // all found.
      id = R.id.useCode;
      AppCompatTextView useCode = ViewBindings.findChildViewById(rootView, id);
      if (useCode == null) {
        break missingId;
      }

      return new FwLivestreamPlayerViewPinnedMessageV2Binding((ConstraintLayout) rootView,
          container, copy, tvMessage, useCode);
    }
    // id holds whichever of the three ids was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
