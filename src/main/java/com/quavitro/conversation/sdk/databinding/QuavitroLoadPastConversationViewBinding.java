/*
 * Binds the load past conversation layout and exposes its button. inflate leads into bind, which
 * requires the quavitro_load ID somewhere under the root and otherwise throws with that ID's
 * resource name.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * The root is a LinearLayout holding the button with ID quavitro_load.
 */
public final class QuavitroLoadPastConversationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID rather than by position, so the button may sit at any depth under the root.
   */
  @NonNull
  public final Button quavitroLoad;

  private QuavitroLoadPastConversationViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button quavitroLoad) {
    this.rootView = rootView;
    this.quavitroLoad = quavitroLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the LinearLayout root rather than
    // the parent. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.quavitro_load_past_conversation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required ID the labeled block has two exits. Success returns, and a missing
      // button breaks with id still set to quavitro_load.
      id = R.id.quavitro_load;
      Button quavitroLoad = rootView.findViewById(id);
      if (quavitroLoad == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported by ID
      // even when the root is not a LinearLayout.
      return new QuavitroLoadPastConversationViewBinding((LinearLayout) rootView, quavitroLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
