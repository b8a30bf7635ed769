/*
 * Binds the compose layout's views into final fields, so callers reach the edit field, the input
 * zone and the four image buttons without repeated lookups. Instances come only from bind, called
 * directly or through either inflate overload. bind looks each view up by id and throws on the
 * first one missing, so a returned binding never holds a null view.
 */
package com.quavitro.conversation_ui.databinding;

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
 * View binding for quavitro_compose_view. The layout root doubles as quavitroComposeViewLayout, so
 * both fields hold the same object.
 */
public final class QuavitroComposeViewBinding {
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

   /**
    * Private so that every instance is built by bind, after each view has been found.
    */
   private QuavitroComposeViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText quavitroComposeEdit, @NonNull ConstraintLayout quavitroComposeViewLayout, @NonNull ConstraintLayout quavitroComposeZone, @NonNull ImageButton quavitroFileButton, @NonNull ImageButton quavitroImageButton, @NonNull ImageButton quavitroSendButton, @NonNull ImageButton quavitroTranslateButton) {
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
      return this.rootView;
   }

   @NonNull
   public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and no attachment, so the inflated root gets no layout params from
      // any parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, while the parent still supplies layout params; attachment
      // happens through addView below, so attachToParent true with a null parent throws
      // NullPointerException.
      View root = inflater.inflate(R.layout.quavitro_compose_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroComposeViewBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup so that, when one returns null, the code after the
      // nested checks reports that exact view's id.
      int id = R.id.quavitro_compose_edit;
      EditText quavitroComposeEdit = (EditText)rootView.findViewById(id);
      if (quavitroComposeEdit != null) {
         // The root is cast rather than looked up; a root that is not a ConstraintLayout fails
         // here with ClassCastException, not with the missing-view error.
         ConstraintLayout quavitroComposeViewLayout = (ConstraintLayout)rootView;
         id = R.id.quavitro_compose_zone;
         ConstraintLayout quavitroComposeZone = (ConstraintLayout)rootView.findViewById(id);
         if (quavitroComposeZone != null) {
            id = R.id.quavitro_file_button;
            ImageButton quavitroFileButton = (ImageButton)rootView.findViewById(id);
            if (quavitroFileButton != null) {
               id = R.id.quavitro_image_button;
               ImageButton quavitroImageButton = (ImageButton)rootView.findViewById(id);
               if (quavitroImageButton != null) {
                  id = R.id.quavitro_send_button;
                  ImageButton quavitroSendButton = (ImageButton)rootView.findViewById(id);
                  if (quavitroSendButton != null) {
                     id = R.id.quavitro_translate_button;
                     ImageButton quavitroTranslateButton = (ImageButton)rootView.findViewById(id);
                     if (quavitroTranslateButton != null) {
                        return new QuavitroComposeViewBinding(quavitroComposeViewLayout, quavitroComposeEdit, quavitroComposeViewLayout, quavitroComposeZone, quavitroFileButton, quavitroImageButton, quavitroSendButton, quavitroTranslateButton);
                     }
                  }
               }
            }
         }
      }

      // Only reached after a failed lookup; getResourceName turns the id into a package:type/name
      // string for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
