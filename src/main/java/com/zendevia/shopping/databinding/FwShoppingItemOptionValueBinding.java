/*
 * Binds the option value item layout, holding a title TextView and a tv_unavailable TextView under
 * a ConstraintLayout root. Callers get an instance either from inflate, which inflates detached,
 * optionally adds the view to the parent and calls bind, or from bind directly on an existing
 * view. bind requires both children and reports the first absent one by resource name in a
 * NullPointerException.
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

import com.zendevia.shopping.R;


public final class FwShoppingItemOptionValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Looked up second, so it is only searched once title has been found.
   */
  @NonNull
  public final TextView tvUnavailable;

  private FwShoppingItemOptionValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.title = title;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwShoppingItemOptionValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwShoppingItemOptionValueBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout params come from the parent; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fw_shopping__item_option_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwShoppingItemOptionValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked before tv_unavailable, so if both are missing the message names title.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      return new FwShoppingItemOptionValueBinding((ConstraintLayout) rootView, title,
          tvUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
