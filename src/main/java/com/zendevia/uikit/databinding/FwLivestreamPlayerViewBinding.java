/*
 * Inflates the livestream player layout straight into a caller-supplied parent and binds its
 * debugText, progress and scene views. The parent itself serves as the binding root. inflate
 * therefore requires a non-null parent, and getRoot returns that parent rather than a separately
 * inflated view. bind can also be used alone on any view that already contains the three children.
 */
package com.zendevia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.R;
import com.zendevia.uikit.widget.FwProgressBar;


public final class FwLivestreamPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final FwProgressBar progress;

  @NonNull
  public final FrameLayout scene;

  private FwLivestreamPlayerViewBinding(@NonNull View rootView, @NonNull TextView debugText,
                                        @NonNull FwProgressBar progress, @NonNull FrameLayout scene) {
    this.rootView = rootView;
    this.debugText = debugText;
    this.progress = progress;
    this.scene = scene;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check raises a NullPointerException
    // with the message "parent" before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      // With a non-null root and no attach flag, the inflater attaches the layout's views to
      // parent. bind therefore searches parent itself.
      inflater.inflate(R.layout.fw__livestream_player_view, parent);
      return bind(parent);
    }
  }

  @NonNull
  public static FwLivestreamPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_text;
      TextView debugText = ViewBindings.findChildViewById(rootView, id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.progress;
      // Lookups go debugText, then progress, then scene; the first that fails decides which id the
      // exception names.
      FwProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scene;
      FrameLayout scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view holding these three children is accepted,
      // including the parent passed to inflate.
      return new FwLivestreamPlayerViewBinding(rootView, debugText, progress, scene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
