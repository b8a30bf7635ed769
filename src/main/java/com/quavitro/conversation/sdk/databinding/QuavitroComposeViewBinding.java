/*
 * Inflates R.layout.quavitro_compose_view and wraps its ConstraintLayout root with the message
 * EditText, an inner compose zone and four ImageButtons for file, image, send and translate. Both
 * inflate overloads end in bind, which looks up six children by id in declaration order and builds
 * the binding only once all are found, so every public field is non-null. The layout field is not
 * looked up but is the root itself, making getRoot and quavitroComposeViewLayout the same object.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavitro.conversation.sdk.R;

/**
 * Binding for R.layout.quavitro_compose_view: the text field, the compose zone and four image
 * buttons, plus the root layout.
 */
public final class QuavitroComposeViewBinding {
  /**
   * Same object as quavitroComposeViewLayout; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText quavitroComposeEdit;

  @NonNull
  public final ConstraintLayout quavitroComposeViewLayout;

  @NonNull
  public final ConstraintLayout quavitroComposeZone;

  @NonNull
  public final ImageButton quavitroFileButton;

  @NonNull
  public final ImageButton quavitroImageButton;

  @NonNull
  public final ImageButton quavitroSendButton;

  @NonNull
  public final ImageButton quavitroTranslateButton;

  private QuavitroComposeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText quavitroComposeEdit,
      @NonNull ConstraintLayout quavitroComposeViewLayout,
      @NonNull ConstraintLayout quavitroComposeZone, @NonNull ImageButton quavitroFileButton,
      @NonNull ImageButton quavitroImageButton, @NonNull ImageButton quavitroSendButton,
      @NonNull ImageButton quavitroTranslateButton) {
    this.rootView = rootView;
    this.quavitroComposeEdit = quavitroComposeEdit;
    this.quavitroComposeViewLayout = quavitroComposeViewLayout;
    this.quavitroComposeZone = quavitroComposeZone;
    this.quavitroFileButton = quavitroFileButton;
    this.quavitroImageButton = quavitroImageButton;
    this.quavitroSendButton = quavitroSendButton;
    this.quavitroTranslateButton = quavitroTranslateButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets it supply layout params while attachment stays under
    // attachToParent; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quavitro_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroComposeViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Each failed lookup leaves id set to the view sought; for example, with the send and
      // translate buttons absent, the exception names quavitro_send_button since it is checked
      // first.
      id = R.id.quavitro_compose_edit;
      EditText quavitroComposeEdit = rootView.findViewById(id);
      if (quavitroComposeEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-ConstraintLayout root throws
      // ClassCastException here before any button is checked.
      ConstraintLayout quavitroComposeViewLayout = (ConstraintLayout) rootView;

      id = R.id.quavitro_compose_zone;
      ConstraintLayout quavitroComposeZone = rootView.findViewById(id);
      if (quavitroComposeZone == null) {
        break missingId;
      }

      id = R.id.quavitro_file_button;
      ImageButton quavitroFileButton = rootView.findViewById(id);
      if (quavitroFileButton == null) {
        break missingId;
      }

      id = R.id.quavitro_image_button;
      ImageButton quavitroImageButton = rootView.findViewById(id);
      if (quavitroImageButton == null) {
        break missingId;
      }

      id = R.id.quavitro_send_button;
      ImageButton quavitroSendButton = rootView.findViewById(id);
      if (quavitroSendButton == null) {
        break missingId;
      }

      id = R.id.quavitro_translate_button;
      ImageButton quavitroTranslateButton = rootView.findViewById(id);
      if (quavitroTranslateButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new QuavitroComposeViewBinding((ConstraintLayout) rootView, quavitroComposeEdit,
          quavitroComposeViewLayout, quavitroComposeZone, quavitroFileButton, quavitroImageButton,
          quavitroSendButton, quavitroTranslateButton);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
