/*
 * Binds the option menu view: a ConstraintLayout root with a back button, a guideline, a card
 * holding the menu RecyclerView, and two inner containers. An instance comes either from inflate,
 * which builds the layout detached and calls bind, or from bind on an existing root. bind checks
 * six children in a fixed order and stops at the first missing one. It throws a
 * NullPointerException with that view's resource name, so every field of a returned instance is
 * set.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.R;

public final class FwPlayerPagerOptionMenuViewBinding implements ViewBinding {
  /**
   * This is what getRoot returns; the public fields are descendants found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ConstraintLayout moreOptionsContainer;

  /**
   * The constructor is private so that instances come only from bind, after each view has passed
   * its null check.
   */
  private FwPlayerPagerOptionMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline90, @NonNull CardView menuCard,
      @NonNull RecyclerView menuRecyclerView,
      @NonNull ConstraintLayout moreOptionsContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.guideline90 = guideline90;
    this.menuCard = menuCard;
    this.menuRecyclerView = menuRecyclerView;
    this.moreOptionsContainer = moreOptionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.fw_player_pager__option_menu_view, parent, false);
    if (attachToParent) {
      // Calling with attachToParent set to true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerOptionMenuViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break exits with id naming the lookup that failed. The return is reached only when all
    // six lookups succeed.
    missingId: {
      // Order matters for the report: if btn_back and more_options_container are both absent, only
      // btn_back is named.
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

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

      id = R.id.more_options_container;
      ConstraintLayout moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the lookups, so a root of another type throws a
      // ClassCastException here.
      return new FwPlayerPagerOptionMenuViewBinding((ConstraintLayout) rootView, btnBack, container,
          guideline90, menuCard, menuRecyclerView, moreOptionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
