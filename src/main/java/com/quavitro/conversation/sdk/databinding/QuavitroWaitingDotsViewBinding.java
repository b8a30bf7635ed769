/*
 * Binds the three-dot waiting layout. inflate builds the tree, optionally attaches it, and passes
 * the root to bind, which resolves three ImageViews by id in order and stops at the first one
 * missing. The root is cast to LinearLayout only after all three lookups succeed.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the three dot ImageViews of the quavitro_waiting_dots_view layout.
 */
public final class QuavitroWaitingDotsViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quavitroWaitingDot1;

  @NonNull
  public final ImageView quavitroWaitingDot2;

  @NonNull
  public final ImageView quavitroWaitingDot3;

  private QuavitroWaitingDotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView quavitroWaitingDot1, @NonNull ImageView quavitroWaitingDot2,
      @NonNull ImageView quavitroWaitingDot3) {
    this.rootView = rootView;
    this.quavitroWaitingDot1 = quavitroWaitingDot1;
    this.quavitroWaitingDot2 = quavitroWaitingDot2;
    this.quavitroWaitingDot3 = quavitroWaitingDot3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so addView is the only place attaching happens; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.quavitro_waiting_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroWaitingDotsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The dots are checked in order 1, 2, 3. If dots 2 and 3 are both missing, id still holds
    // R.id.quavitro_waiting_dot2 when the break leaves the block.
    missingId: {
      id = R.id.quavitro_waiting_dot1;
      // findViewById searches all descendants, so each dot may sit at any depth under the root.
      ImageView quavitroWaitingDot1 = rootView.findViewById(id);
      if (quavitroWaitingDot1 == null) {
        break missingId;
      }

      id = R.id.quavitro_waiting_dot2;
      ImageView quavitroWaitingDot2 = rootView.findViewById(id);
      if (quavitroWaitingDot2 == null) {
        break missingId;
      }

      id = R.id.quavitro_waiting_dot3;
      ImageView quavitroWaitingDot3 = rootView.findViewById(id);
      if (quavitroWaitingDot3 == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all three dots were found.
      return new QuavitroWaitingDotsViewBinding((LinearLayout) rootView, quavitroWaitingDot1,
          quavitroWaitingDot2, quavitroWaitingDot3);
    }
    // Builds the message from the id's resource name, so the missing dot is named rather than
    // given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
