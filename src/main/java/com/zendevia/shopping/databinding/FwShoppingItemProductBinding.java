/*
 * Binds the product item layout, which holds eleven child views, including a ProductKeyMomentView,
 * under a ConstraintLayout root. An instance comes either from inflate, which inflates detached,
 * adds the view to the parent only when asked and then calls bind, or from bind on an already
 * inflated root. bind looks the children up in field declaration order and stops at the first one
 * that is absent, throwing a NullPointerException that names its resource. Each result is cast to
 * its field's type, so a layout element of another class fails with a ClassCastException.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.shopping.R;
import com.zendevia.shopping.view.ProductKeyMomentView;


public final class FwShoppingItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once bind returns, so callers can use them
   * without null checks.
   */
  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  /**
   * The layout element must be a ProductKeyMomentView or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ProductKeyMomentView keyMoment;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final AppCompatImageView soldOutOverlay;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvSort is an AppCompatTextView, unlike the other text fields, so the layout must declare that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order as the lookups in bind; adding a view means changing the
   * fields, this signature and the constructor call at the end of bind together.
   */
  private FwShoppingItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPinned, @NonNull AppCompatImageView ivProductIcon,
      @NonNull ProductKeyMomentView keyMoment, @NonNull LinearLayout layoutPrice,
      @NonNull AppCompatImageView soldOutOverlay, @NonNull TextView tvDiscount,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvSort, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPinned = ivPinned;
    this.ivProductIcon = ivProductIcon;
    this.keyMoment = keyMoment;
    this.layoutPrice = layoutPrice;
    this.soldOutOverlay = soldOutOverlay;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingItemProductBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; passing a true
    // attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.fw_shopping__item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if ivPinned and ivProductIcon exist but
    // keyMoment is missing, the break leaves id at R.id.keyMoment and the remaining eight views
    // are never searched.
    missingId: {
      id = R.id.ivPinned;
      ImageView ivPinned = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.ivProductIcon;
      AppCompatImageView ivProductIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.keyMoment;
      ProductKeyMomentView keyMoment =
          (ProductKeyMomentView) ViewBindings.findChildViewById(rootView, id);
      if (keyMoment == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.soldOutOverlay;
      AppCompatImageView soldOutOverlay =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (soldOutOverlay == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new FwShoppingItemProductBinding((ConstraintLayout) rootView, ivPinned, ivProductIcon,
          keyMoment, layoutPrice, soldOutOverlay, tvDiscount, tvOriginalPrice, tvPrice, tvSort,
          tvSubTitle, tvTitle);
    }
    // Resolves the failing id to its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
