/*
 * Binds the option menu sheet: a ConstraintLayout root holding a back button, two guidelines, logo
 * images, a caption, a card with a RecyclerView, and inner containers. Callers get an instance
 * either through inflate, which builds the layout detached and passes it to bind, or through bind
 * directly on an already inflated root. bind resolves twelve child views in a fixed order and
 * stops at the first one it cannot find. It turns that ID into a resource name inside a
 * NullPointerException, so every public field is non-null once construction succeeds.
 */
package com.zendevia.player.pager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zendevia.uikit.widget.LiveBadgeLogoView;

public final class FwPlayerPagerFragmentOptionMenuSheetBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * Unlike the root, this is a descendant found by ID, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LiveBadgeLogoView imgLogoWithBadge;

  @NonNull
  public final ImageView ivPoweredBy;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ConstraintLayout moreOptionsContainer;

  @NonNull
  public final TextView tvCaption;

  /**
   * Stores the views as given. Only bind calls this private constructor, after it has checked each
   * argument for null.
   */
  private FwPlayerPagerFragmentOptionMenuSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline15, @NonNull Guideline guideline90,
      @NonNull FrameLayout imageContainer, @NonNull ImageView imgLogo,
      @NonNull LiveBadgeLogoView imgLogoWithBadge, @NonNull ImageView ivPoweredBy,
      @NonNull CardView menuCard, @NonNull RecyclerView menuRecyclerView,
      @NonNull ConstraintLayout moreOptionsContainer, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.guideline15 = guideline15;
    this.guideline90 = guideline90;
    this.imageContainer = imageContainer;
    this.imgLogo = imgLogo;
    this.imgLogoWithBadge = imgLogoWithBadge;
    this.ivPoweredBy = ivPoweredBy;
    this.menuCard = menuCard;
    this.menuRecyclerView = menuRecyclerView;
    this.moreOptionsContainer = moreOptionsContainer;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fw_player_pager__fragment_option_menu_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwPlayerPagerFragmentOptionMenuSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves the labeled block with id still set to the lookup that failed. Falling
    // through to the return means all twelve views were found.
    missingId: {
      // Lookup order decides which ID is reported. With both btn_back and tv_caption absent, the
      // method stops at btn_back and never checks tv_caption.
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

      id = R.id.guideline_15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline_90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoWithBadge;
      LiveBadgeLogoView imgLogoWithBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWithBadge == null) {
        break missingId;
      }

      id = R.id.iv_powered_by;
      ImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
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

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type can pass
      // every check and then throw a ClassCastException here.
      return new FwPlayerPagerFragmentOptionMenuSheetBinding((ConstraintLayout) rootView, btnBack,
          container, guideline15, guideline90, imageContainer, imgLogo, imgLogoWithBadge,
          ivPoweredBy, menuCard, menuRecyclerView, moreOptionsContainer, tvCaption);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle layout errors
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
