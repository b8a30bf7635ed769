/*
 * Binds two caption toggle images that sit under a container into which the layout's views are
 * added directly, so the container itself acts as the root. The lookups run in a fixed order, and
 * the thrown exception names the first ID that is absent.
 */
package com.zendevia.player.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.R;

@SuppressWarnings("unchecked")
public final class FwPlayerCommonViewCaptionControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subtitleOff;

  @NonNull
  public final ImageView subtitleOn;

  private FwPlayerCommonViewCaptionControlBinding(@NonNull View rootView,
      @NonNull ImageView subtitleOff, @NonNull ImageView subtitleOn) {
    this.rootView = rootView;
    this.subtitleOff = subtitleOff;
    this.subtitleOn = subtitleOn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FwPlayerCommonViewCaptionControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // inflated result, is handed to bind.
    inflater.inflate(R.layout.fw_player_common__view_caption_control, parent);
    return bind(parent);
  }

  @NonNull
  public static FwPlayerCommonViewCaptionControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last ID tried, so breaking out of this block leaves it pointing at the missing
    // view; for example, if subtitle_off is found but subtitle_on is not, the message names
    // subtitle_on.
    missingId: {
      id = R.id.subtitle_off;
      ImageView subtitleOff = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOff == null) {
        break missingId;
      }

      id = R.id.subtitle_on;
      ImageView subtitleOn = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOn == null) {
        break missingId;
      }

      return new FwPlayerCommonViewCaptionControlBinding(rootView, subtitleOff, subtitleOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
