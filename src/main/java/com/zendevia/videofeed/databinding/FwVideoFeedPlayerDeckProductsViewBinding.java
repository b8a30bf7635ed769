/*
 * Binds the products sheet layout, whose root is a CoordinatorLayout, to its sheet container,
 * close icon, close container and list, each held in a final field. inflate creates the tree and
 * delegates to bind, which finds each child by id and throws, naming the first id it cannot find.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.videofeed.R;

public final class FwVideoFeedPlayerDeckProductsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FwVideoFeedPlayerDeckProductsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull AppCompatImageView close,
      @NonNull FrameLayout closeContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.close = close;
    this.closeContainer = closeContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductsViewBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value as the new root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fw_video_feed_player_deck_products_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwVideoFeedPlayerDeckProductsViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // Lookups run in field order: bottomSheetContainer, close, closeContainer, recyclerView. A
    // null from any one of them jumps past the return.
    missingId: {
      id = R.id.bottomSheetContainer;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the root to be a
      // CoordinatorLayout.
      return new FwVideoFeedPlayerDeckProductsViewBinding((CoordinatorLayout) rootView,
          bottomSheetContainer, close, closeContainer, recyclerView);
    }
    // For example, a layout lacking only closeContainer passes the first two checks, breaks at the
    // third, and reports that id's resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
