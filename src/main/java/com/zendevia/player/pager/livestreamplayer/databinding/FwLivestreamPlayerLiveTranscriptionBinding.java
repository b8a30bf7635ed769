package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zendevia.player.pager.livestreamplayer.R;

/**
 * A view binding class for the fw_livestream_player__live_transcription.xml layout file.
 * Contains references to views that are used in the layout.
 */
public final class FwLivestreamPlayerLiveTranscriptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView liveCaption;

  private FwLivestreamPlayerLiveTranscriptionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView liveCaption) {
    this.rootView = rootView;
    this.liveCaption = liveCaption;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FwLivestreamPlayerLiveTranscriptionBinding the views} for the given {@code LayoutInflater}.
   * @param inflater used to inflate views.
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerLiveTranscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FwLivestreamPlayerLiveTranscriptionBinding the views} for the given {@code LayoutInflater} assigning it to the {@code parent} {@code ViewGroup}.
   * @param inflater used to inflate views.
   * @param parent view to assign the inflated views to.
   * @param attachToParent whether the inflated layout should be attached to the
   *     parent (true) or not (false).
   * @return the inflated views.
   */
  @NonNull
  public static FwLivestreamPlayerLiveTranscriptionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The view is attached
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_livestream_player__live_transcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views into a {@link FwLivestreamPlayerLiveTranscriptionBinding} instance.
   * @param rootView whose children have to be bound.
   * @return the bound views.
   */
  @NonNull
  public static FwLivestreamPlayerLiveTranscriptionBinding bind(@NonNull View rootView) {
    // bind rejects a null root before the cast. Casting null would succeed and leave a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single text view, so liveCaption and the root are the same object. A root of
    // any other type fails here with ClassCastException.
    AppCompatTextView liveCaption = (AppCompatTextView) rootView;
    return new FwLivestreamPlayerLiveTranscriptionBinding((AppCompatTextView) rootView, liveCaption
        );
  }
}
