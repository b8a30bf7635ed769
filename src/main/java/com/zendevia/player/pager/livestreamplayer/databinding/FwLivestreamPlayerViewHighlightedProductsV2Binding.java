/*
 * Wraps an inflated LinearLayout in an object that holds typed references to a RecyclerView, three
 * indicator ImageViews and the LinearLayout that contains them. Both inflate overloads end in
 * bind. bind looks up each child by resource id once and throws if any is absent, so every public
 * field of a built instance is non-null. Callers can then read views from the fields instead of
 * searching the tree again.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewHighlightedProductsV2Binding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which keeps the declared return type LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView highlightProductsView;

  /**
   * indicator0 to indicator2 are three separate fields rather than an array, so changing the
   * number of indicators means changing the layout, these fields, the constructor and bind
   * together.
   */
  @NonNull
  public final ImageView indicator0;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Private, so instances come only from bind, after every argument has been found in the same
   * view tree.
   */
  private FwLivestreamPlayerViewHighlightedProductsV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView highlightProductsView, @NonNull ImageView indicator0,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2,
      @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.highlightProductsView = highlightProductsView;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the new root and bind would search the wrong view. The parent is still passed so
    // that the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fw_livestream_player__view_highlighted_products_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwLivestreamPlayerViewHighlightedProductsV2Binding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed. For
    // example, if indicator_1 is missing, the first two checks pass, id holds R.id.indicator_1,
    // and the exception names it.
    missingId: {
      id = R.id.highlight_products_view;
      RecyclerView highlightProductsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightProductsView == null) {
        break missingId;
      }

      id = R.id.indicator_0;
      ImageView indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FwLivestreamPlayerViewHighlightedProductsV2Binding((LinearLayout) rootView,
          highlightProductsView, indicator0, indicator1, indicator2, indicatorContainer);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
