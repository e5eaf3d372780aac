package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Text and video views of the first screen, set once at construction.
 */
public final class FragmentFirstScreenBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final VideoView videoView;

  public FragmentFirstScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull VideoView videoView) {
    this.textView = textView;
    this.videoView = videoView;
  }
}
