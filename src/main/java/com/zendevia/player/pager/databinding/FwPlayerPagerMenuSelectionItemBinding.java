/*
 * Binds one option menu selection row: a ConstraintLayout root carrying a right-arrow image, a
 * result text and a title text. inflate creates the row detached and passes it on. bind looks up
 * the arrow first, then takes the root as the row container, then finds the result and title
 * texts. It throws a NullPointerException naming the first missing ID, so a returned instance has
 * every field non-null.
 */
package com.zendevia.player.pager.databinding;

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

import com.zendevia.player.pager.R;

public final class FwPlayerPagerMenuSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * This is the same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSelectionItem;

  @NonNull
  public final AppCompatTextView tvOptionMenuSelectionResult;

  @NonNull
  public final AppCompatTextView tvOptionMenuSelectionTitle;

  private FwPlayerPagerMenuSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowRight, @NonNull ConstraintLayout layoutSelectionItem,
      @NonNull AppCompatTextView tvOptionMenuSelectionResult,
      @NonNull AppCompatTextView tvOptionMenuSelectionTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.layoutSelectionItem = layoutSelectionItem;
    this.tvOptionMenuSelectionResult = tvOptionMenuSelectionResult;
    this.tvOptionMenuSelectionTitle = tvOptionMenuSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView below does so only on request.
    View root = inflater.inflate(R.layout.fw_player_pager__menu_selection_item, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerMenuSelectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break exits this block with id set to the failing lookup. The return inside is reached
    // only when all three children exist.
    missingId: {
      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // This cast runs after the arrow lookup, so a missing arrow is reported before a wrong root
      // type would throw a ClassCastException.
      ConstraintLayout layoutSelectionItem = (ConstraintLayout) rootView;

      id = R.id.tv_option_menu_selection_result;
      AppCompatTextView tvOptionMenuSelectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuSelectionResult == null) {
        break missingId;
      }

      // If the result text is present but the title is absent, id ends as
      // R.id.tv_option_menu_selection_title and the message names the title.
      id = R.id.tv_option_menu_selection_title;
      AppCompatTextView tvOptionMenuSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuSelectionTitle == null) {
        break missingId;
      }

      return new FwPlayerPagerMenuSelectionItemBinding((ConstraintLayout) rootView, ivArrowRight,
          layoutSelectionItem, tvOptionMenuSelectionResult, tvOptionMenuSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
