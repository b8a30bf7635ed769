/*
 * Binds a layout with a single required child, the tapToEnter text, inside a FrameLayout root.
 * Both inflate overloads end in bind. bind returns the holder or throws a NullPointerException
 * naming tapToEnter when that child is absent.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerEnterLivestreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tapToEnter;

  private FwLivestreamPlayerEnterLivestreamBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tapToEnter) {
    this.rootView = rootView;
    this.tapToEnter = tapToEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerEnterLivestreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerEnterLivestreamBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added to parent only when attachToParent is true.
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fw_livestream_player__enter_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerEnterLivestreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names tapToEnter.
      id = R.id.tapToEnter;
      AppCompatTextView tapToEnter =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tapToEnter == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after the child is found. Another root type raises
      // ClassCastException instead of the missing-view error.
      return new FwLivestreamPlayerEnterLivestreamBinding((FrameLayout) rootView, tapToEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
