/*
 * Inflates an expandable layout's default header, a LinearLayout root holding an icon and a title.
 * These children use the platform ids android.R.id.icon and android.R.id.title rather than ids
 * declared in this module. Each inflate passes through bind, and bind is the only path to the
 * private constructor, so a binding exists only once both children were found.
 */
package com.zendevia.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.uikit.R;


public final class FwExpandableLayoutDefaultHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private FwExpandableLayoutDefaultHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwExpandableLayoutDefaultHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwExpandableLayoutDefaultHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. This lets the parent supply
    // layout params while bind still receives the inflated root; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fw__expandable_layout_default_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwExpandableLayoutDefaultHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, so if both are missing the exception reports the icon
    // id.
    missingId: {
      id = android.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FwExpandableLayoutDefaultHeaderLayoutBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
