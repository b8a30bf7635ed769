/*
 * Binds the image pager view layout: a ViewPager2 and a TextView under a ConstraintLayout root.
 * Callers either inflate through inflate, which delegates to bind, or call bind on an existing
 * root. bind looks up rv_image_pager first and tvPageIndicator second. It throws a
 * NullPointerException naming whichever of the two is missing first.
 */
package com.zendevia.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendevia.shopping.R;


public final class FwShoppingImagePagerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ViewPager2; a different widget under rv_image_pager fails the cast in bind with a
   * ClassCastException, not the missing-id exception.
   */
  @NonNull
  public final ViewPager2 rvImagePager;

  @NonNull
  public final TextView tvPageIndicator;

  private FwShoppingImagePagerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 rvImagePager, @NonNull TextView tvPageIndicator) {
    this.rootView = rootView;
    this.rvImagePager = rvImagePager;
    this.tvPageIndicator = tvPageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingImagePagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingImagePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params, then adds the view itself
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fw_shopping__image_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingImagePagerViewBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only rv_image_pager is reported, because the block breaks at
    // the first failure.
    missingId: {
      id = R.id.rv_image_pager;
      ViewPager2 rvImagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rvImagePager == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      return new FwShoppingImagePagerViewBinding((ConstraintLayout) rootView, rvImagePager,
          tvPageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
