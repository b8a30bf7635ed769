/*
 * Binds the option menu selection sheet, a ConstraintLayout root holding a card and the
 * RecyclerView of choices. inflate builds the layout without attaching it and passes it to bind.
 * bind looks up the card and then the list, throwing a NullPointerException that names the first
 * one absent, so returned instances carry both views.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerOptionMenuSelectionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final RecyclerView menuRecyclerView;

  private FwPlayerPagerOptionMenuSelectionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView menuCard, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuCard = menuCard;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fw_player_pager__option_menu_selection_sheet, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuSelectionSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Leaving the block by break keeps id at the failing lookup. For example, id is
    // R.id.menu_recycler_view when the card exists but the list does not.
    missingId: {
      id = R.id.menu_card;
      CardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout but has both children
      // throws a ClassCastException here.
      return new FwPlayerPagerOptionMenuSelectionSheetBinding((ConstraintLayout) rootView, menuCard,
          menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
