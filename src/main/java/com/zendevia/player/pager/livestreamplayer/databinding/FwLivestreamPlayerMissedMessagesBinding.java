package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

/**
 * A view binding class for the fw_livestream_player__missed_messages.xml layout file.
 * Contains references to views that are used in the layout.
 */
public final class FwLivestreamPlayerMissedMessagesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FwLivestreamPlayerMissedMessagesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FwLivestreamPlayerMissedMessagesBinding the views} for the given {@code LayoutInflater}.
   * @param inflater used to inflate views.
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FwLivestreamPlayerMissedMessagesBinding the views} for the given {@code LayoutInflater} assigning it to the {@code parent} {@code ViewGroup}.
   * @param inflater used to inflate views.
   * @param parent view to assign the inflated views to.
   * @param attachToParent whether the inflated layout should be attached to the
   *     parent (true) or not (false).
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view to parent. Attaching is done only by the addView call
    // below.
    View root = inflater.inflate(R.layout.fw_livestream_player__missed_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views into a {@link FwLivestreamPlayerMissedMessagesBinding} instance.
   * @param rootView whose children have to be bound.
   * @return the bound views.
   */
  @NonNull
  public static FwLivestreamPlayerMissedMessagesBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, instead of a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This layout has no child views bound by id, so the binding exposes only its root. A root
    // that is not a TextView throws ClassCastException.
    return new FwLivestreamPlayerMissedMessagesBinding((TextView) rootView);
  }
}
