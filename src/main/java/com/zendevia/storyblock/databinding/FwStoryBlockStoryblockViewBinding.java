/*
 * Inflates the storyblock view layout and binds its FrameLayout root plus the container, loader
 * and pipCover children to final fields. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere. bind looks each child up by id and reaches the private
 * constructor only when all three exist; otherwise it throws, naming the first id it could not
 * find.
 */
package com.zendevia.storyblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.storyblock.R;
import com.zendevia.uikit.widget.FwProgressBar;


public final class FwStoryBlockStoryblockViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FwProgressBar loader;

  @NonNull
  public final View pipCover;

  private FwStoryBlockStoryblockViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FwProgressBar loader, @NonNull View pipCover) {
    this.rootView = rootView;
    this.container = container;
    this.loader = loader;
    this.pipCover = pipCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwStoryBlockStoryblockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwStoryBlockStoryblockViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params while still returning
    // the inflated root. Attaching in a separate step keeps that root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fw_story_block__storyblock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwStoryBlockStoryblockViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the one that failed. For
    // example, with loader absent the message names loader, and pipCover is never searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loader;
      FwProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pip_cover;
      View pipCover = ViewBindings.findChildViewById(rootView, id);
      if (pipCover == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a FrameLayout.
      return new FwStoryBlockStoryblockViewBinding((FrameLayout) rootView, container, loader,
          pipCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
