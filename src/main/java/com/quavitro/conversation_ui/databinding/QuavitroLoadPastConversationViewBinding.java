/*
 * Binds the load-past-conversation layout, whose only required child is the load button. bind
 * looks it up by id and throws a NullPointerException naming the id if it is absent. Otherwise it
 * casts the root and returns the pair.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitro.conversation.sdk.R;

/**
 * View binding for quavitro_load_past_conversation_view. The root must be a LinearLayout holding a
 * Button with id quavitro_load.
 */
public final class QuavitroLoadPastConversationViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Button quavitroLoad;

   private QuavitroLoadPastConversationViewBinding(@NonNull LinearLayout rootView, @NonNull Button quavitroLoad) {
      this.rootView = rootView;
      this.quavitroLoad = quavitroLoad;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attachment, so no parent layout params are applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false defers attachment to the addView below, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.quavitro_load_past_conversation_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static QuavitroLoadPastConversationViewBinding bind(@NonNull View rootView) {
      int id = R.id.quavitro_load;
      Button quavitroLoad = (Button)rootView.findViewById(id);
      if (quavitroLoad != null) {
         // The root is cast only after the button is found, so a wrong root class surfaces as
         // ClassCastException, not as the missing-view message.
         return new QuavitroLoadPastConversationViewBinding((LinearLayout)rootView, quavitroLoad);
      } else {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
