/*
 * Holds the seek bar and two text views of the low-sound dialog, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind. bind requires three ids and throws, naming
 * the first one absent. Otherwise it returns an instance whose fields are all non-null.
 */
package com.zenvoria.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvoria.android.main.R;

public final class DialogLowSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textVolumeTitle;

  private DialogLowSoundBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekVolume,
      @NonNull TextView textVolume, @NonNull TextView textVolumeTitle) {
    this.rootView = rootView;
    this.seekVolume = seekVolume;
    this.textVolume = textVolume;
    this.textVolumeTitle = textVolumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off, so this returns the layout root that bind expects, while the parent only
    // supplies layout parameters; attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_low_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Layout ids here use underscores, so seek_volume feeds the seekVolume field; renaming an id
      // in the layout changes the R.id name this line must use.
      id = R.id.seek_volume;
      SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.text_volume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.text_volume_title;
      TextView textVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVolumeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogLowSoundBinding((LinearLayout) rootView, seekVolume, textVolume,
          textVolumeTitle);
    }
    // Converts the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
