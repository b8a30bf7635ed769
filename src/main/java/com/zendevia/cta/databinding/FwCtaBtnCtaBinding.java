/*
 * View binding for the CTA button layout. inflate merges the layout's MaterialButton into the
 * given parent, and bind then finds that button by its id under the parent. The parent itself is
 * therefore returned as the root.
 */
package com.zendevia.cta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zendevia.cta.R;

/**
 * The layout is a merge: its button goes straight into the parent given to inflate, which is the
 * root.
 */
public final class FwCtaBtnCtaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton cta;

  private FwCtaBtnCtaBinding(@NonNull View rootView, @NonNull MaterialButton cta) {
    this.rootView = rootView;
    this.cta = cta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FwCtaBtnCtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; null fails here, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fw_cta__btn_cta, parent);
    return bind(parent);
  }

  @NonNull
  public static FwCtaBtnCtaBinding bind(@NonNull View rootView) {
    int id = R.id.cta;
    MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
    // If no view with this id is found, binding fails with the id's resource name in the message.
    if (cta == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FwCtaBtnCtaBinding(rootView, cta);
  }
}
